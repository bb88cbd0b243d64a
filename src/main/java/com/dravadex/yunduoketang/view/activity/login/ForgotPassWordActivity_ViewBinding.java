/*
 * Extends the parent binding for the forgot-password screen. After the parent binds all form
 * views, it adds debounced click listeners that send the enter button to nextClick and the toolbar
 * back text to back. unbind detaches these two listeners first, then calls the parent's unbind.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ForgotPassWordActivity_ViewBinding extends ControlActivity_ViewBinding {
  private ForgotPassWordActivity target;

  private View view2131297618;

  private View view2131298471;

  public ForgotPassWordActivity_ViewBinding(ForgotPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPassWordActivity_ViewBinding(final ForgotPassWordActivity target, View source) {
    // super must run first so the inherited view fields are set before any click can reach
    // nextClick.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'nextClick'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This target field is separate from the parent's, so each class's unbind checks and clears
    // its own copy.
    target = null;

    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;

    super.unbind();
  }
}
