/*
 * Attaches DMTAboutFrag's web view and RecyclerView from the inflated layout after the base
 * binding has run, and clears both again on unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DMTAboutFrag_ViewBinding extends BaseFragment_ViewBinding {
  private DMTAboutFrag target;

  public DMTAboutFrag_ViewBinding(DMTAboutFrag target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if either id is absent or has the wrong type,
    // before initView touches the views.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DMTAboutFrag target = this.target;
    // Unbinding works only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.baserc = null;

    super.unbind();
  }
}
