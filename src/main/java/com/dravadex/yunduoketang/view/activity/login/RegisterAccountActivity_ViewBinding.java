/*
 * Connects RegisterAccountActivity's enter button and toolbar back view to registerClick and back,
 * on top of ControlActivity_ViewBinding's bindings, and removes them in unbind.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class RegisterAccountActivity_ViewBinding extends ControlActivity_ViewBinding {
  private RegisterAccountActivity target;

  private View loginEnterBtnView;

  private View toolbarBackView;

  public RegisterAccountActivity_ViewBinding(RegisterAccountActivity target) {
    // Uses the window's decor view as the root in which both views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'registerClick'");
    loginEnterBtnView = view;
    // The debouncing listener ignores a second click that arrives right after the first, in
    // addition to the disabled-button guard in registerClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'back'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null. Both listeners are cleared before the
    // base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginEnterBtnView.setOnClickListener(null);
    loginEnterBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
