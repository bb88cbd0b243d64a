/*
 * Binds the EntLearnTaskAct layout's views to the activity's fields, and forwards clicks on the
 * back button, the filter button and the dropdown's close view to back, fenleiclick and
 * choosehideclick. Every lookup is required, so a missing id or a view of the wrong type throws
 * while the constructor runs. The binding keeps the three clickable views so that unbind can
 * detach their listeners, and unbind works only once.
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

public class EntLearnTaskAct_ViewBinding implements Unbinder {
    private EntLearnTaskAct target;

    private View mBackView;

    private View toolchooseDownView;

    private View chooseLy1View;

    /**
     * Uses the decor view as the lookup root, so the activity's content view must already be set.
     */
    public EntLearnTaskAct_ViewBinding(EntLearnTaskAct target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntLearnTaskAct_ViewBinding(final EntLearnTaskAct target, View source) {
        this.target = target;

        View view;
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        // toolbar_left is looked up once, then serves both as the mBack field and as the click
        // target for back().
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.choose_name1 = Utils.findRequiredViewAsType(source, R.id.choose_name1, "field 'choose_name1'", TextView.class);
        target.choose_xia1 = Utils.findRequiredViewAsType(source, R.id.choose_xia1, "field 'choose_xia1'", ImageView.class);
        // toolchoose_layout is a plain View field, so no cast is needed.
        target.toolchoose_layout = Utils.findRequiredView(source, R.id.toolchoose_layout, "field 'toolchoose_layout'");
        target.toolchoose_rv = Utils.findRequiredViewAsType(source, R.id.toolchoose_rv, "field 'toolchoose_rv'", RecyclerView.class);
        target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
        view = Utils.findRequiredView(source, R.id.toolchoose_down, "method 'choosehideclick'");
        toolchooseDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choosehideclick();
            }
        });
        // choose_ly1 is bound only for clicks; the activity never stores it in a field.
        view = Utils.findRequiredView(source, R.id.choose_ly1, "method 'fenleiclick'");
        chooseLy1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fenleiclick();
            }
        });
    }

    @Override
    public void unbind() {
        EntLearnTaskAct target = this.target;
        // Clearing target first makes a repeated unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree.
        target.swipeToLoadLayout = null;
        target.mBack = null;
        target.mTitle = null;
        target.choose_name1 = null;
        target.choose_xia1 = null;
        target.toolchoose_layout = null;
        target.toolchoose_rv = null;
        target.mTable = null;
        target.emptyView = null;

        // Detaching the listeners stops the views from holding references to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        toolchooseDownView.setOnClickListener(null);
        toolchooseDownView = null;
        chooseLy1View.setOnClickListener(null);
        chooseLy1View = null;
    }
}
