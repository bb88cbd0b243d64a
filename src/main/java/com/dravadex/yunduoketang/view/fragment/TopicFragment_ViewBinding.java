/*
 * Assigns the BridgeWebView with id R.id.webview to the fragment's webview field. unbind nulls
 * that field before the base unbind runs.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class TopicFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicFragment target;

  public TopicFragment_ViewBinding(TopicFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the view is missing or is not a BridgeWebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // target is nulled on the first unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
