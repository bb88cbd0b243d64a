/*
 * Binds NewsDetailActivity's back button, title, web view, share icon and menu icon from its
 * layout through ButterKnife. It routes clicks on the three toolbar views to onViewClicked, share
 * and shoucang through debounced listeners. unbind() may run only once: it clears the five fields
 * and removes the three listeners, and any later call throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  private NewsDetailActivity target;

  private View mBackView;

  private View mShareView;

  private View mMenuView;

  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view root lets an id anywhere in the window be found; a missing id makes
    // findRequiredView throw, with the description string in its message.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // title and webView have no click handler, so only the activity's fields are set and no View
    // reference is kept for unbind().
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mshare' and method 'share'");
    target.mshare = Utils.castView(view, R.id.toolbar_right, "field 'mshare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mMenu' and method 'shoucang'");
    target.mMenu = Utils.castView(view, R.id.toolbar_right2, "field 'mMenu'", ImageView.class);
    mMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.title = null;
    target.webView = null;
    target.mshare = null;
    target.mMenu = null;

    // The listeners are detached explicitly because each captures target; nulling the fields above
    // does not reach them.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mMenuView.setOnClickListener(null);
    mMenuView = null;
  }
}
