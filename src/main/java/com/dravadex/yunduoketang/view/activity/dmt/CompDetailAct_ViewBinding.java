/*
 * Connects CompDetailAct's fields to views found under a source view, by default the window's
 * decor view. It also wires the two toolbar clicks to back and rightclick. Every lookup is
 * required, so a layout missing one of these ids fails at bind time instead of leaving a null
 * field. The two clickable views are kept here so that unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class CompDetailAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind throws IllegalStateException.
   */
  private CompDetailAct target;

  private View view2131298474;

  private View view2131298476;

  public CompDetailAct_ViewBinding(CompDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompDetailAct_ViewBinding(final CompDetailAct target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View and then cast, because the same view is both the mBack field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131298474 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'rightclick'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    view2131298476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightclick();
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.toolbar_right = null;
    target.cover = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    // The saved view references let unbind remove the listeners even after the target's fields are
    // nulled.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
  }
}
