/*
 * Connects WebActivity's title, text and back button to the layout and routes back-button clicks
 * to back(). unbind() clears them again.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View toolbarLeftView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the search root for the views.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such view; the message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // Rapid repeat taps are dropped by the debouncing listener before they reach back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.destext = Utils.findRequiredViewAsType(source, R.id.mdes, "field 'destext'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.destext = null;

    // Detaching the listener stops the button from keeping the activity reachable.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
