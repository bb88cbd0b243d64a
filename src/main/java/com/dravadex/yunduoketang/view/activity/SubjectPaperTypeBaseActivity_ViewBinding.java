/*
 * Connects six fields of SubjectPaperTypeBaseActivity to required views: the back and menu
 * buttons, the title, the tab strip, the view pager and the empty hint. unbind sets the fields
 * back to null. No click handlers are attached, so any behavior on these views must be set
 * elsewhere.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;
import com.dravadex.yunduoketang.view.widget.YunduoSlidingTabLayout;

public class SubjectPaperTypeBaseActivity_ViewBinding implements Unbinder {
  private SubjectPaperTypeBaseActivity target;

  public SubjectPaperTypeBaseActivity_ViewBinding(SubjectPaperTypeBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and cast to the field's type, so a missing view or a mismatched view
   * type fails during binding.
   */
  public SubjectPaperTypeBaseActivity_ViewBinding(SubjectPaperTypeBaseActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_left, "field 'mBack'", Button.class);
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingtablayout'", YunduoSlidingTabLayout.class);
    target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPaperViewPager'", NoScrollViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    SubjectPaperTypeBaseActivity target = this.target;
    // Clearing twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mPaperViewPager = null;
    target.emptyView = null;
  }
}
