/*
 * Wires five clickable views of the login layout to LoginActivity's handlers on top of the
 * bindings made by ControlActivity_ViewBinding. Each view gets a DebouncingOnClickListener that
 * calls its handler. The constructor finds each required view and keeps a reference to it so that
 * unbind can detach the listener later. unbind clears the target, removes every listener, then
 * runs the parent unbind, and throws if it is called a second time.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LoginActivity_ViewBinding extends ControlActivity_ViewBinding {
  private LoginActivity target;

  private View choose1View;
  private View choose2View;
  private View registerView;
  private View loginEnterView;
  private View forgotPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the handler and is used in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.choose1, "method 'choose1'");
    choose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose1();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose2, "method 'choose2'");
    choose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose2();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'loginClick'");
    loginEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password_text, "method 'forgetPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    choose1View.setOnClickListener(null);
    choose1View = null;
    choose2View.setOnClickListener(null);
    choose2View = null;
    registerView.setOnClickListener(null);
    registerView = null;
    loginEnterView.setOnClickListener(null);
    loginEnterView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;

    super.unbind();
  }
}
