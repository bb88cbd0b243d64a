/*
 * Connects ToolActivity to its layout. The constructor finds the back and search buttons, title,
 * tab layout and view pager in a source view, assigns them to the activity's fields and sends the
 * two buttons' clicks to back() and search(). The two button views are kept in fields so unbind()
 * can remove their listeners after clearing the activity's fields. unbind() works once and throws
 * on a second call.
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

public class ToolActivity_ViewBinding implements Unbinder {
  private ToolActivity target;

  private View view7f0908aa;

  private View view7f0908ac;

  public ToolActivity_ViewBinding(ToolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolActivity_ViewBinding(final ToolActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when its id is missing from source, and the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The local view variable is reused, so the back button must be saved in view7f0908aa before
    // this lookup replaces it.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ToolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearch = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
  }
}
