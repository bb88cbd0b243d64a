/*
 * Binds ChoseLoginActivity's title and scan button and wires two click targets. jump_scan_btn
 * calls scan() and other_option_login calls login(), both through debouncing listeners. unbind
 * clears the fields and listeners, and throws on a second call since the target reference is
 * dropped the first time.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChoseLoginActivity_ViewBinding implements Unbinder {
  private ChoseLoginActivity target;

  private View view2131297373;

  private View view2131297784;

  /**
   * Root is the window's decor view, so views are looked up in the already set content.
   */
  public ChoseLoginActivity_ViewBinding(ChoseLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseLoginActivity_ViewBinding(final ChoseLoginActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.jump_scan_btn, "field 'jump_scan_btn' and method 'scan'");
    target.jump_scan_btn = Utils.castView(view, R.id.jump_scan_btn, "field 'jump_scan_btn'", Button.class);
    view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_option_login, "method 'login'");
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    ChoseLoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.jump_scan_btn = null;

    // Detaching the listeners keeps the views from holding the activity after unbind.
    view2131297373.setOnClickListener(null);
    view2131297373 = null;
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
  }
}
