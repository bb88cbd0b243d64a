/*
 * Assigns CompDetail1's web view, name text and logo image from views found by id, after the base
 * fragment binding has run. unbind clears these three fields and then hands over to the base
 * class.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class CompDetail1_ViewBinding extends BaseFragment_ViewBinding {
  private CompDetail1 target;

  @UiThread
  public CompDetail1_ViewBinding(CompDetail1 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CompDetail1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw rather than clear fields twice.
    this.target = null;

    target.webView = null;
    target.name = null;
    target.logo = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
