/*
 * Connects HomeModeOneFragment's header, back-to-top and list views to its fields and click
 * handlers when the binding is built, and undoes both on unbind. The icon, name and jiyu views all
 * call gotoEntDetail, backtopimg calls backtop, home_new_nav_msg calls gotomsg and the search view
 * calls gotosearch. Each clickable view is also kept in a field of its own so unbind can remove
 * its listener. The base binding is set up first in the constructor and released last in unbind.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeModeOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeModeOneFragment target;

  private View iconClickableView;
  private View nameClickableView;
  private View jiyuClickableView;
  private View backtopClickableView;
  private View msgClickableView;
  private View searchClickableView;

  /**
   * findRequiredView and castView throw if a view with the id is missing from source or has a
   * different type, so the layout must contain every id used here with the matching view class.
   */
  public HomeModeOneFragment_ViewBinding(final HomeModeOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_new_nav_icon, "field 'home_new_nav_icon' and method 'gotoEntDetail'");
    target.home_new_nav_icon = Utils.castView(view, R.id.home_new_nav_icon, "field 'home_new_nav_icon'", ImageView.class);
    iconClickableView = view;
    // DebouncingOnClickListener ignores a click that follows another within a brief window, so a
    // fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEntDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_nav_name, "field 'home_new_nav_name' and method 'gotoEntDetail'");
    target.home_new_nav_name = Utils.castView(view, R.id.home_new_nav_name, "field 'home_new_nav_name'", TextView.class);
    nameClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEntDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_nav_jiyu, "field 'home_new_nav_jiyu' and method 'gotoEntDetail'");
    target.home_new_nav_jiyu = Utils.castView(view, R.id.home_new_nav_jiyu, "field 'home_new_nav_jiyu'", TextView.class);
    jiyuClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoEntDetail();
      }
    });
    target.home_new_nav_search_txt = Utils.findRequiredViewAsType(source, R.id.home_new_nav_search_txt, "field 'home_new_nav_search_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backtopimg, "field 'backtopimg' and method 'backtop'");
    target.backtopimg = Utils.castView(view, R.id.backtopimg, "field 'backtopimg'", ImageView.class);
    backtopClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backtop();
      }
    });
    // The view with id home_new_nav_msg is stored in the field named mavmsg.
    view = Utils.findRequiredView(source, R.id.home_new_nav_msg, "field 'mavmsg' and method 'gotomsg'");
    target.mavmsg = Utils.castView(view, R.id.home_new_nav_msg, "field 'mavmsg'", ImageView.class);
    msgClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomsg();
      }
    });
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // The search container gets only a click handler; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'gotosearch'");
    searchClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotosearch();
      }
    });
  }

  /**
   * Fields are cleared first, then each stored clickable view drops its listener so it no longer
   * holds the fragment, and the base binding is released last; calling unbind a second time
   * throws.
   */
  @Override
  public void unbind() {
    HomeModeOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_new_nav_icon = null;
    target.home_new_nav_name = null;
    target.home_new_nav_jiyu = null;
    target.home_new_nav_search_txt = null;
    target.backtopimg = null;
    target.mavmsg = null;
    target.mCourseList = null;
    target.swipeToLoadLayout = null;

    iconClickableView.setOnClickListener(null);
    iconClickableView = null;
    nameClickableView.setOnClickListener(null);
    nameClickableView = null;
    jiyuClickableView.setOnClickListener(null);
    jiyuClickableView = null;
    backtopClickableView.setOnClickListener(null);
    backtopClickableView = null;
    msgClickableView.setOnClickListener(null);
    msgClickableView = null;
    searchClickableView.setOnClickListener(null);
    searchClickableView = null;

    super.unbind();
  }
}
