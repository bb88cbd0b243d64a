/*
 * Connects the grouped specialist list activity's toolbar and list views to its fields, and sends
 * back and search button clicks to back() and search(). The constructor finds each required view
 * in the given root. It fails with a message naming the field or method if an id is missing or the
 * view has the wrong type. Both buttons are kept in their own fields so unbind can remove their
 * click listeners after clearing the activity's view fields; unbind can be called only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ZhuanGroupAct_ViewBinding implements Unbinder {
  private ZhuanGroupAct target;

  private View viewToolbarLeft;

  private View viewToolbarRight;

  /**
   * Uses the decor view as root, so every view must already be in the activity's content when this
   * runs.
   */
  public ZhuanGroupAct_ViewBinding(ZhuanGroupAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanGroupAct_ViewBinding(final ZhuanGroupAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // As with the back button, the view is found once, cast for the field and kept so its listener
    // can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'search'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
    viewToolbarRight = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanGroupAct target = this.target;
    // Clearing this.target first makes a repeat call throw; the activity's fields are then cleared
    // before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mSearch = null;
    target.recyclerview = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
