/*
 * Connects VipAreaMoreActivity's annotated fields to views in its layout and sends back-button
 * clicks to back(). unbind() undoes all of this.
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

public class VipAreaMoreActivity_ViewBinding implements Unbinder {
  private VipAreaMoreActivity target;

  private View toolbarLeftView;

  public VipAreaMoreActivity_ViewBinding(VipAreaMoreActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  public VipAreaMoreActivity_ViewBinding(final VipAreaMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the view; the message names the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    VipAreaMoreActivity target = this.target;
    // A second unbind is an error, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mVpContent = null;
    target.slidingtablayout = null;

    // Removing the listener stops the button from holding a reference to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
