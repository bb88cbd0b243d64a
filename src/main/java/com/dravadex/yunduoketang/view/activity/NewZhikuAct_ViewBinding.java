/*
 * Binds the toolbar buttons, title, tab strip and pager of the two-tab screen from a root view
 * onto the activity's fields, and sends clicks on the two toolbar buttons to back and toSearch.
 * The two View fields keep the clicked views so unbind can remove their listeners after clearing
 * the activity's fields. A second unbind throws, because the first sets target to null.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class NewZhikuAct_ViewBinding implements Unbinder {
  private NewZhikuAct target;

  private View view7f0908aa;

  private View view7f0908ac;

  public NewZhikuAct_ViewBinding(NewZhikuAct target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewZhikuAct_ViewBinding(final NewZhikuAct target, View source) {
    this.target = target;

    View view;
    // The view is both stored in mBack and given a click listener, so the untyped copy is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'toSearch'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSearch();
      }
    });
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewZhikuAct target = this.target;
    // target works as the bound flag: it is cleared first so a repeated unbind fails instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSearch = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    // Listeners are removed through the saved views because the activity's button fields are
    // already null at this point.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
  }
}
