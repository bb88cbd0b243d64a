/*
 * Connects MeetDirectoryFragment to its layout: the constructor looks up the scroll view, tab
 * strip and pager by id, checks each view's type, and stores it on the fragment. unbind clears
 * those references again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class MeetDirectoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetDirectoryFragment target;

  public MeetDirectoryFragment_ViewBinding(MeetDirectoryFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of the wrong type throws, and the quoted field name identifies which
    // binding failed.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.commontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'commontablayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MeetDirectoryFragment target = this.target;
    // A second unbind call fails here because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.commontablayout = null;
    target.mViewPager = null;

    // The base class clears its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
