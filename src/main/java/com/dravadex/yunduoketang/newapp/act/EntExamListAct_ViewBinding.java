/*
 * Connects EntExamListAct's five bound view fields and its back() click handler to views found
 * under a root view, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the root. Every lookup is required and throws if the id is missing or the
 * view has the wrong class. Only the back view keeps a listener, so it alone is held in this
 * object for unbind.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntExamListAct_ViewBinding implements Unbinder {
    private EntExamListAct target;

    private View view7f0908aa;

    public EntExamListAct_ViewBinding(EntExamListAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntExamListAct_ViewBinding(final EntExamListAct target, View source) {
        this.target = target;

        View view;
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        // toolbar_left is looked up once and serves both as the mBack field and as the view whose
        // click calls back().
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        // Held only so that unbind can detach the listener, which captures the activity.
        view7f0908aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EntExamListAct target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.emptyView = null;
        target.mBack = null;
        target.mTitle = null;
        target.mTable = null;

        // Removing the listener drops the listener's reference to the activity before the view
        // reference itself is released.
        view7f0908aa.setOnClickListener(null);
        view7f0908aa = null;
    }
}
