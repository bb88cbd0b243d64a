/*
 * Binds DMTDetailController's views and click handlers from a source view, and undoes both on
 * unbind. The two clickable views are also kept in fields so their listeners can be removed later.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.dravadex.yunduoketang.R;

public class DMTDetailController_ViewBinding implements Unbinder {
  private DMTDetailController target;

  private View mBackView;

  private View myrenzhengView;

  public DMTDetailController_ViewBinding(DMTDetailController target) {
    // With no source given, the activity's decor view is searched, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DMTDetailController_ViewBinding(final DMTDetailController target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, so a layout without the back button fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    mBackView = view;
    // The debouncing listener ignores rapid repeat clicks before it forwards to back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.myrenzheng, "field 'myrenzheng' and method 'rightclick'");
    target.myrenzheng = Utils.castView(view, R.id.myrenzheng, "field 'myrenzheng'", TextView.class);
    myrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rightclick();
      }
    });
    target.headpic = Utils.findRequiredViewAsType(source, R.id.headpic, "field 'headpic'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    DMTDetailController target = this.target;
    // Binding can be cleared only once; target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.myrenzheng = null;
    target.headpic = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;

    // Removing the listeners drops their references to the activity held by the views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    myrenzhengView.setOnClickListener(null);
    myrenzhengView = null;
  }
}
