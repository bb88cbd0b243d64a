/*
 * Binds CompDetail3's web view and video area by id after the base binding and sends taps on the
 * area to play(). unbind clears both fields and detaches the listener, then lets the base class
 * unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class CompDetail3_ViewBinding extends BaseFragment_ViewBinding {
  private CompDetail3 target;

  private View look_bgView;

  @UiThread
  public CompDetail3_ViewBinding(CompDetail3 target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    View view;
    // The error message names both the field and the method, since both depend on this id.
    view = Utils.findRequiredView(source, R.id.look_bg, "field 'look_bg' and method 'play'");
    target.look_bg = view;
    // Kept apart from the target so the listener can still be removed after target.look_bg is
    // nulled.
    look_bgView = view;
    // Debouncing stops a quick double tap from starting the player activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
  }

  @Override
  public void unbind() {
    CompDetail3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marking the binding cleared first makes a repeated unbind throw.
    this.target = null;

    target.webView = null;
    target.look_bg = null;

    look_bgView.setOnClickListener(null);
    look_bgView = null;

    // The base binding is released only after this class's fields and listener.
    super.unbind();
  }
}
