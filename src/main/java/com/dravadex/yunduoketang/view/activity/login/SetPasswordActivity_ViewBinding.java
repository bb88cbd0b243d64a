/*
 * Connects SetPasswordActivity's enter button and toolbar back view to confirmClick and back, on
 * top of ControlActivity_ViewBinding's bindings, and removes them in unbind.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SetPasswordActivity_ViewBinding extends ControlActivity_ViewBinding {
  private SetPasswordActivity target;

  private View loginEnterBtnView;

  private View toolbarBackView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Looks up both views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "method 'confirmClick'");
    loginEnterBtnView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so a
    // quick double tap sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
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
    // A second unbind throws. Both listeners and references are cleared before the base class
    // releases its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginEnterBtnView.setOnClickListener(null);
    loginEnterBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

    super.unbind();
  }
}
