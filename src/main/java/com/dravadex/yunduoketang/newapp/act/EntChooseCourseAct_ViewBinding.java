/*
 * Connects EntChooseCourseAct's annotated fields and click handlers to views in its layout. The
 * constructor finds each required view by id, stores it into the activity, and wires the back
 * button and sort layout to back and sortHide. unbind reverses this, once only.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class EntChooseCourseAct_ViewBinding implements Unbinder {
  private EntChooseCourseAct target;

  private View backView;

  private View sortLayoutView;

  @UiThread
  public EntChooseCourseAct_ViewBinding(EntChooseCourseAct target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntChooseCourseAct_ViewBinding(final EntChooseCourseAct target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw instead of returning null, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has handled, so a
    // quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortHide'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortHide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntChooseCourseAct target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;
    target.mSortLayout = null;

    // backView and sortLayoutView are kept only so their listeners can be removed here, dropping
    // the listeners' hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
