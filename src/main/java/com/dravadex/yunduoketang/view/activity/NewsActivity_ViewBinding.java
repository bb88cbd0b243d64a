/*
 * Wires a NewsActivity to its layout. Each view is looked up by id under a root view, cast to its
 * field's type and stored on the activity, and six of the views get click listeners that call the
 * matching activity method. The lookups are required and fail on a missing id, so the binding must
 * be built after the layout is in place. unbind reverses the work only once: it clears the
 * activity's view fields and detaches every listener.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private NewsActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can detach them, including the
   * shaixuan view, which has no matching field on the activity.
   */
  private View zuixinClick;
  private View zuireClick;
  private View mSearchClick;
  private View mBackClick;
  private View sortLayoutClick;
  private View shaixuanClick;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error thrown when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.zuixin, "field 'zuixin' and method 'zuixinclick'");
    target.zuixin = Utils.castView(view, R.id.zuixin, "field 'zuixin'", TextView.class);
    zuixinClick = view;
    // The debouncing listener drops a click that arrives before the previous one has been fully
    // processed on the main thread, so a quick double tap calls zuixinclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zuixinclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zuire, "field 'zuire' and method 'zuireclick'");
    target.zuire = Utils.castView(view, R.id.zuire, "field 'zuire'", TextView.class);
    zuireClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zuireclick();
      }
    });
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
    mSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // mSpace is stored as a plain View, with no cast to a narrower type.
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    // Only the click is bound here; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuanclick'");
    shaixuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuanclick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing, because target is null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zuixin = null;
    target.zuire = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.mSearch = null;
    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;
    target.mSpace = null;
    target.mSortLayout = null;

    // Removing the listeners drops their references to the activity, so these views can no longer
    // call back into it.
    zuixinClick.setOnClickListener(null);
    zuixinClick = null;
    zuireClick.setOnClickListener(null);
    zuireClick = null;
    mSearchClick.setOnClickListener(null);
    mSearchClick = null;
    mBackClick.setOnClickListener(null);
    mBackClick = null;
    sortLayoutClick.setOnClickListener(null);
    sortLayoutClick = null;
    shaixuanClick.setOnClickListener(null);
    shaixuanClick = null;
  }
}
