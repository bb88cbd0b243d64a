/*
 * Binding for DMTRankFrag that adds the required webview lookup on top of the base fragment
 * binding. It clears that field before handing unbind to the base class, and a second unbind
 * throws because target is set to null first.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DMTRankFrag_ViewBinding extends BaseFragment_ViewBinding {
  private DMTRankFrag target;

  public DMTRankFrag_ViewBinding(DMTRankFrag target, View source) {
    super(target, source);
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    DMTRankFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // The base class releases its own bindings after this subclass has cleared webView.
    super.unbind();
  }
}
