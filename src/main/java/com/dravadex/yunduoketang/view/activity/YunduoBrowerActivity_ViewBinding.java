/*
 * Binds YunduoBrowerActivity's title, top view and X5WebView from its layout and routes clicks on
 * the toolbar back view to viewClick. unbind() clears the fields and the listener.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class YunduoBrowerActivity_ViewBinding implements Unbinder {
  private YunduoBrowerActivity target;

  private View toolbarBackView;

  public YunduoBrowerActivity_ViewBinding(YunduoBrowerActivity target) {
    // Searches for the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YunduoBrowerActivity_ViewBinding(final YunduoBrowerActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // fl_top_view is a plain View field, so it is looked up without a cast.
    target.fl_top_view = Utils.findRequiredView(source, R.id.fl_top_view, "field 'fl_top_view'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    // No field holds this view. Only its listener is set, and it calls viewClick with the tapped
    // view.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'viewClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YunduoBrowerActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fl_top_view = null;
    target.webView = null;

    // Clearing the listener keeps the back view from referencing the activity after unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
