/*
 * ButterKnife binding that extends the base search binding. It wires the clear-history control to
 * clearHistory and the search field's editor action to onEditorAction. unbind removes both
 * listeners before the base unbind runs.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class EntSearchAct_ViewBinding extends BaseSearchActivity_ViewBinding {
    private EntSearchAct target;

    /**
     * Views kept only so unbind can remove their listeners.
     */
    private View view7f0907a0;

    private View view7f0908b0;

    public EntSearchAct_ViewBinding(EntSearchAct target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public EntSearchAct_ViewBinding(final EntSearchAct target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks this view; clicks are passed through a
        // DebouncingOnClickListener.
        view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
        view7f0907a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
        view7f0908b0 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The activity's return value decides whether the editor action is consumed.
                return target.onEditorAction(p0, p1, p2);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here instead of touching views that were already cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f0907a0.setOnClickListener(null);
        view7f0907a0 = null;
        ((TextView) view7f0908b0).setOnEditorActionListener(null);
        view7f0908b0 = null;

        super.unbind();
    }
}
