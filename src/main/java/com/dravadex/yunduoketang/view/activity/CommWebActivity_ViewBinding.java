/*
 * Binds CommWebActivity's back button, title and X5WebView to a root view and routes back-button
 * clicks to onViewClicked through a debouncing listener. unbind nulls the three fields and the
 * listener, and throws if called again after the target has been cleared.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class CommWebActivity_ViewBinding implements Unbinder {
  private CommWebActivity target;

  private View view2131298474;

  public CommWebActivity_ViewBinding(CommWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommWebActivity_ViewBinding(final CommWebActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_left is both the mBack field and the click target, so one lookup serves both;
    // castView checks it is a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The web view must be an X5WebView, or the lookup throws naming the webView field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    CommWebActivity target = this.target;
    // A second unbind throws rather than touching the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.title = null;
    target.webView = null;

    view2131298474.setOnClickListener(null);
    view2131298474 = null;
  }
}
