/*
 * Binds MyOrderActivity's title, back button, pager and tab strip from its layout and routes
 * clicks on toolbar_back to back(). unbind clears those fields, detaches the click listener, and
 * throws if called twice.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

/**
 * ButterKnife View绑定
 */

public class MyOrderActivity_ViewBinding implements Unbinder {

    private MyOrderActivity target;

    private View backClickView;

    public MyOrderActivity_ViewBinding(MyOrderActivity target) {
        // Searches from the window's decor view, the root that setContentView fills.
        this(target, target.getWindow().getDecorView());
    }

    public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
        // The tab strip is looked up under id tl_2, matching the @BindView on slidingtablayout. A
        // missing or wrongly typed view throws here.
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'slidingtablayout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        // target is nulled right after this check, which makes unbind one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBack = null;
        target.mVpContent = null;
        target.slidingtablayout = null;

        // Detaching the listener releases the reference to target that the view holds through it.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
