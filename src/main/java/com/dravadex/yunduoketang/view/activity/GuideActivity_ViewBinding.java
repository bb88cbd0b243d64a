/*
 * Looks up the guide pager and background layout of a GuideActivity by id and stores them in its
 * fields. unbind sets both fields to null and throws if it is called a second time.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // When no root is given, the activity window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'mPager'", ViewPager.class);
    target.ydFLayoutBg = Utils.findRequiredViewAsType(source, R.id.ydFLayoutBg, "field 'ydFLayoutBg'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.ydFLayoutBg = null;
  }
}
