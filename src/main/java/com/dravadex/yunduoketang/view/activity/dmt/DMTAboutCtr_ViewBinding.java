/*
 * Binds DMTAboutCtr's back button, title, tab layout, pager and empty-state view from a source
 * view, by default the window's decor view, and routes back-button clicks to back. Every lookup is
 * required, so a missing id fails at bind time. unbind clears those fields and the back button's
 * listener, and works only once.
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
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class DMTAboutCtr_ViewBinding implements Unbinder {
  private DMTAboutCtr target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  private View view2131298474;

  public DMTAboutCtr_ViewBinding(DMTAboutCtr target) {
    this(target, target.getWindow().getDecorView());
  }

  public DMTAboutCtr_ViewBinding(final DMTAboutCtr target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    DMTAboutCtr target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewpager = null;
    target.emptyView = null;

    view2131298474.setOnClickListener(null);
    view2131298474 = null;
  }
}
