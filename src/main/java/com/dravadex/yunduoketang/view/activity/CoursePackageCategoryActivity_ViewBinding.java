/*
 * Connects the views of the category activity's layout to its fields and wires the back button, in
 * the pattern ButterKnife generates. The constructor looks up each required view under the given
 * root, failing at once if one is missing or has the wrong type. It also keeps the back view so
 * that unbind can remove its listener later. unbind clears every bound field and may run only once
 * per binding.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CoursePackageCategoryActivity_ViewBinding implements Unbinder {
    private CoursePackageCategoryActivity target;

    private View backView;

    /**
     * Uses the window's decor view as the root, so this must run after setContentView has
     * installed the layout, or the lookups fail.
     */
    public CoursePackageCategoryActivity_ViewBinding(CoursePackageCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoursePackageCategoryActivity_ViewBinding(final CoursePackageCategoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
        backView = view;
        // The debouncing listener suppresses rapid repeated taps, so one burst of clicks calls
        // back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rv_left'", RecyclerView.class);
        target.rv_right = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rv_right'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CoursePackageCategoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.rv_left = null;
        target.rv_right = null;
        target.emptyView = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
