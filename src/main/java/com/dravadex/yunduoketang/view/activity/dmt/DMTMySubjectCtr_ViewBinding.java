/*
 * Connects DMTMySubjectCtr's fields and click handlers to its views. The constructor finds each
 * required view in the source tree, stores it in the activity's field, and wires the two toolbar
 * buttons to back() and bufa(). unbind reverses this once by clearing the fields and listeners.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class DMTMySubjectCtr_ViewBinding implements Unbinder {
  private DMTMySubjectCtr target;

  private View viewToolbarLeft;

  private View viewToolbarRight;

  public DMTMySubjectCtr_ViewBinding(DMTMySubjectCtr target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DMTMySubjectCtr_ViewBinding(final DMTMySubjectCtr target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    // The debouncing listener ignores further taps that arrive right after one has been handled,
    // so one press does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'bufa'");
    target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bufa();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DMTMySubjectCtr target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.toolbar_right = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    // The saved view references allow the listeners to be removed even though the activity's
    // fields were already nulled.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
