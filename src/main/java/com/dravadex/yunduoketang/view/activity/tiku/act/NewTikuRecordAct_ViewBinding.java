/*
 * Binds NewTikuRecordAct's toolbar button, title, tab layout and pager from a root view, and
 * routes taps on the toolbar button to back() through a debouncing listener. unbind clears all of
 * them and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewTikuRecordAct_ViewBinding implements Unbinder {
  private NewTikuRecordAct target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View toolbarLeftView;

  public NewTikuRecordAct_ViewBinding(NewTikuRecordAct target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewTikuRecordAct_ViewBinding(final NewTikuRecordAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The tab layout and the pager are field-only bindings; a missing id throws an exception that
    // names the field.
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewTikuRecordAct target = this.target;
    // Throws on a second unbind, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.slidingtablayout = null;
    target.mViewPager = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
