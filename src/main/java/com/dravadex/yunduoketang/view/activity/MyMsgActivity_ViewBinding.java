/*
 * Binds MyMsgActivity's four view fields from its layout and routes clicks on toolbar_back to
 * back(). unbind clears those fields, removes the click listener, and can run only once.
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
 * 消息中心列表
 * ButterKnife Activity绑定
 */

public class MyMsgActivity_ViewBinding implements Unbinder {

    private MyMsgActivity target;

    private View backClickView;

    public MyMsgActivity_ViewBinding(MyMsgActivity target) {
        // Using the decor view as the root lets the lookups reach every view set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type throws here, naming the field, so the ids must stay in
        // line with the @BindView annotations in MyMsgActivity.
        target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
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
    }

    @Override
    public void unbind() {
        MyMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slidingtablayout = null;
        target.mTitle = null;
        target.mBack = null;
        target.mVpContent = null;

        // Removing the listener drops its capture of target, so the view no longer keeps the
        // activity reachable.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
