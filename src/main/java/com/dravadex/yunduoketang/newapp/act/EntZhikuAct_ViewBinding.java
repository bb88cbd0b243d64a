/*
 * Connects an EntZhikuAct screen to its layout: the constructor looks up the back button, title,
 * tab strip, pager and sort overlay in the given root view and stores them in the screen's fields.
 * It also wires the back button and the sort overlay to the screen's back() and sortHide()
 * methods. unbind() reverses all of this once, clearing the fields and listeners so the views are
 * no longer held.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class EntZhikuAct_ViewBinding implements Unbinder {
  private EntZhikuAct target;

  private View view7f0908aa;

  private View view7f0907fb;

  /**
   * Uses the window's decor view as the search root, so this form only works once the activity's
   * content view has been set.
   */
  public EntZhikuAct_ViewBinding(EntZhikuAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails at once if the id is absent or the view has the wrong type; the
   * quoted text names the field in that error.
   */
  public EntZhikuAct_ViewBinding(final EntZhikuAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    // The clickable views are kept so unbind() can detach their listeners later.
    view7f0908aa = view;
    // The debouncing listener drops repeat taps that come in quick succession, so back() is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortHide'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    view7f0907fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortHide();
      }
    });
  }

  @Override
  public void unbind() {
    EntZhikuAct target = this.target;
    // A second unbind() throws instead of silently passing, since target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;
    target.mSortLayout = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0907fb.setOnClickListener(null);
    view7f0907fb = null;
  }
}
