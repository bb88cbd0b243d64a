/*
 * Binds HomeModeThreeFragment's mCourseList to the swipe_target view and swipeToLoadLayout to the
 * view of the same id, after the base binding has been set up.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HomeModeThreeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HomeModeThreeFragment target;

  public HomeModeThreeFragment_ViewBinding(HomeModeThreeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears target first, so a second unbind throws; both fields are nulled before the base binding
   * is released.
   */
  @Override
  public void unbind() {
    HomeModeThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.swipeToLoadLayout = null;

    super.unbind();
  }
}
