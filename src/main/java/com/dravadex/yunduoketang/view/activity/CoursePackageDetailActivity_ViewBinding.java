/*
 * Binds CoursePackageDetailActivity's view fields and click handlers to the views under a root
 * view, and undoes that binding in unbind. The constructor looks up each required view by id,
 * casts it to the field's declared type and stores it on the activity. Four clickable views are
 * also kept in this object so unbind can remove their listeners. unbind may run only once, because
 * the second call finds target null and throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class CoursePackageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CoursePackageDetailActivity target;

  /**
   * The clickable views are kept here as well as on the activity because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View view7f0908aa;

  private View view7f0908ac;

  private View view7f0908ae;

  private View view7f0901be;

  public CoursePackageDetailActivity_ViewBinding(CoursePackageDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public CoursePackageDetailActivity_ViewBinding(final CoursePackageDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes only into the error message raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    // A debouncing listener suppresses rapid repeat clicks, so back() is not run twice by a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'clickMenu'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", ImageView.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.toolbar_right2, "field 'mShare'", ImageView.class);
    view7f0908ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.free = Utils.findRequiredViewAsType(source, R.id.item_course_free, "field 'free'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.courseDetailStatus = Utils.findRequiredViewAsType(source, R.id.course_detail_status, "field 'courseDetailStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_detail_start, "field 'courseDetailStart' and method 'viewClick'");
    target.courseDetailStart = Utils.castView(view, R.id.course_detail_start, "field 'courseDetailStart'", TextView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other three handlers, viewClick receives the clicked view, so one activity
        // method can serve several views.
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePackageDetailActivity target = this.target;
    // A second unbind call fails here instead of working on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.vp_content = null;
    target.mMenu = null;
    target.mShare = null;
    target.free = null;
    target.imgCover = null;
    target.header = null;
    target.courseDetailStatus = null;
    target.courseDetailStart = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908ae.setOnClickListener(null);
    view7f0908ae = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
  }
}
