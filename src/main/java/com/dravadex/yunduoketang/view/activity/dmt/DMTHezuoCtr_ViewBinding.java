/*
 * Connects DMTHezuoCtr's annotated fields and its back() handler to views in a layout. The
 * constructor looks up each required view under the source root, stores it in the activity's
 * field, and attaches a debounced click listener to toolbar_left that calls back(). unbind clears
 * those fields and detaches the listener, and it throws if it is called a second time.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class DMTHezuoCtr_ViewBinding implements Unbinder {
  private DMTHezuoCtr target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View toolbarLeftView;

  @UiThread
  public DMTHezuoCtr_ViewBinding(DMTHezuoCtr target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DMTHezuoCtr_ViewBinding(final DMTHezuoCtr target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found; the description string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DMTHezuoCtr target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
