/*
 * Binds MeetCourseDetailActivity's toolbar, tabs, pager, header, image, bottom bar and live-status
 * views by id into the activity's fields. A single DebouncingOnClickListener is shared by the live
 * hint, back and menu views, and it hands the tapped view to viewClick. Those three views are also
 * kept in fields of this object. That lets unbind detach the listener after it has nulled all
 * fourteen activity fields; a second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottomView;
import com.flyco.tablayout.SlidingTabLayout;

public class MeetCourseDetailActivity_ViewBinding implements Unbinder {
  private MeetCourseDetailActivity target;

  private View liLiveHintView;

  private View toolbarLeftView;

  private View toolbarRightView;

  public MeetCourseDetailActivity_ViewBinding(MeetCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeetCourseDetailActivity_ViewBinding(final MeetCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Shared by all three clickable views; viewClick receives the tapped view to tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.li_live_hint, "field 'li_live_hint' and method 'viewClick'");
    // li_live_hint is stored as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.li_live_hint = view;
    liLiveHintView = view;
    view.setOnClickListener(click);
    // findRequiredView throws if toolbar_left is absent, and castView throws if it is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mMenu' and method 'viewClick'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right, "field 'mMenu'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(click);
    // The remaining views have no click handler. findRequiredViewAsType checks each one's type and
    // throws on a mismatch or a missing id.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.mShowLayout = Utils.findRequiredViewAsType(source, R.id.detail_show_view, "field 'mShowLayout'", FrameLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_double_layout, "field 'toolBar'", FrameLayout.class);
    target.mShow = Utils.findRequiredViewAsType(source, R.id.detail_show_image, "field 'mShow'", ImageView.class);
    target.meetbottomview = Utils.findRequiredViewAsType(source, R.id.meetbottomview, "field 'meetbottomview'", MeetCourseDetailBottomView.class);
    target.tv_live_state = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'tv_live_state'", TextView.class);
    target.tv_live_time = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tv_live_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.li_live_hint = null;
    target.mBack = null;
    target.mMenu = null;
    target.mViewPager = null;
    target.slidingtablayout = null;
    target.ll_root = null;
    target.title = null;
    target.header = null;
    target.mShowLayout = null;
    target.toolBar = null;
    target.mShow = null;
    target.meetbottomview = null;
    target.tv_live_state = null;
    target.tv_live_time = null;

    // The listener is removed through the views stored here, because the activity's fields were
    // already nulled above.
    liLiveHintView.setOnClickListener(null);
    liLiveHintView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
