/*
 * Binds ChooseInterestAct's views and clicks to a root view and later releases them. The
 * constructor looks up des and swipe_target into the target's fields, then wires the sure and skip
 * views to sure() and back() through debouncing click listeners. unbind clears those fields and
 * listeners and may run only once, because it drops the target reference.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChooseInterestAct_ViewBinding implements Unbinder {
  private ChooseInterestAct target;

  private View view2131298360;

  private View view2131298286;

  /**
   * Uses the window's decor view as root, so the layout must already be set, as onCreate does
   * before calling ButterKnife.bind.
   */
  public ChooseInterestAct_ViewBinding(ChooseInterestAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseInterestAct_ViewBinding(final ChooseInterestAct target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or of the wrong type, naming the field in the message.
    target.mdes = Utils.findRequiredViewAsType(source, R.id.des, "field 'mdes'", TextView.class);
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    view2131298360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'back'");
    view2131298286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseInterestAct target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdes = null;
    target.mCourseList = null;

    // Removing the listeners stops the views from calling back into the cleared activity.
    view2131298360.setOnClickListener(null);
    view2131298360 = null;
    view2131298286.setOnClickListener(null);
    view2131298286 = null;
  }
}
