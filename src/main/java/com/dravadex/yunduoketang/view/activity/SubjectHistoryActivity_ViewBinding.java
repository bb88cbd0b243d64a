/*
 * Binds SubjectHistoryActivity's tab layout, pager, toolbar buttons and title to its fields, and
 * wires only the back button to a click handler. Lookups throw an exception naming the field when
 * an id is missing or has the wrong type. unbind clears every bound field and the back button's
 * listener, and it may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.ViewPager;
import com.dravadex.yunduoketang.view.widget.YunduoSlidingTabLayout;

public class SubjectHistoryActivity_ViewBinding implements Unbinder {
  private SubjectHistoryActivity target;

  private View mBackView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * window.
   */
  public SubjectHistoryActivity_ViewBinding(SubjectHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectHistoryActivity_ViewBinding(final SubjectHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", YunduoSlidingTabLayout.class);
    target.mPaperViewPager = Utils.findRequiredViewAsType(source, R.id.subject_history_vp, "field 'mPaperViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // Clicks on toolbar_left go to back(), which finishes the activity, and a repeat click that
    // lands before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectHistoryActivity target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingtablayout = null;
    target.mPaperViewPager = null;
    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;

    // The back view is the only one given a listener, so it is the only view kept for detaching.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
