/*
 * Binds the detail screen's views into fields of a ZhikuDetailActivity and wires three toolbar
 * buttons to its back(), share() and shoucang() methods. The constructor looks up each view by id
 * under a root view and fails if any is missing or has the wrong type. unbind() later clears every
 * bound field and click listener, so the two run in that order and unbind() runs only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class ZhikuDetailActivity_ViewBinding implements Unbinder {
  private ZhikuDetailActivity target;

  /**
   * The clickable views are kept in their own fields because unbind() still needs them to detach
   * listeners after the activity's fields are nulled.
   */
  private View mBackView;

  private View mShareView;

  private View mShoucangView;

  public ZhikuDetailActivity_ViewBinding(ZhikuDetailActivity target) {
    // Uses the activity's window decor view as the root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhikuDetailActivity_ViewBinding(final ZhikuDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // Each click handler calls straight into the activity, so the target methods must accept being
    // called at any time after binding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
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
    mShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucang();
      }
    });
    target.conlinelayout = Utils.findRequiredViewAsType(source, R.id.conlinelayout, "field 'conlinelayout'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    ZhikuDetailActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.mshare = null;
    target.mMenu = null;
    target.conlinelayout = null;
    target.webView = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mShoucangView.setOnClickListener(null);
    mShoucangView = null;
  }
}
