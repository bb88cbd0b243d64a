/*
 * Binds DMTHezuoFrag1's list view and empty-hint view after the base binding has run. unbind nulls
 * these two fields before calling the base unbind, and throws if called twice, because the target
 * has then already been cleared.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class DMTHezuoFrag1_ViewBinding extends BaseFragment_ViewBinding {
  private DMTHezuoFrag1 target;

  @UiThread
  public DMTHezuoFrag1_ViewBinding(DMTHezuoFrag1 target, View source) {
    // The base class binds first, so the base fragment's fields are set before these two.
    super(target, source);
    this.target = target;

    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    DMTHezuoFrag1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baserc = null;
    target.emptyView = null;

    // Runs last, so the base bindings are released only after this class has cleared its own
    // fields.
    super.unbind();
  }
}
