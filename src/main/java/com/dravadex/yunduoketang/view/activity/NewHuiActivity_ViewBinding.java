/*
 * Binds NewHuiActivity's navigation bar, toolbar buttons, title, image and buy button from a root
 * view. Taps on the left and right toolbar buttons are routed to back() and share(). The
 * one-argument constructor searches the window's decor view. Every lookup is required, so a
 * missing id makes the constructor throw. unbind nulls the fields, removes both listeners and may
 * run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;

public class NewHuiActivity_ViewBinding implements Unbinder {
  private NewHuiActivity target;

  private View mBackView;

  private View mShareView;

  public NewHuiActivity_ViewBinding(NewHuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewHuiActivity_ViewBinding(final NewHuiActivity target, View source) {
    this.target = target;

    View view;
    // navBg is bound as a plain View, so a view of any type with this id is accepted.
    target.navBg = Utils.findRequiredView(source, R.id.tool_bar_double_layout, "field 'navBg'");
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The temporary variable is reused, and the view is kept in mShareView so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.toolbar_right2, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.kaitong = Utils.findRequiredViewAsType(source, R.id.kaitong, "field 'kaitong'", SuperButton.class);
  }

  @Override
  public void unbind() {
    NewHuiActivity target = this.target;
    // Clearing the target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBg = null;
    target.mBack = null;
    target.mShare = null;
    target.mTitle = null;
    target.img = null;
    target.kaitong = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
  }
}
