/*
 * Binds XunZhangFrag's grid and empty-hint views on top of the base fragment binding. unbind
 * clears both fields, throws if run a second time, and then calls the base unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class XunZhangFrag_ViewBinding extends BaseFragment_ViewBinding {
  private XunZhangFrag target;

  public XunZhangFrag_ViewBinding(XunZhangFrag target, View source) {
    super(target, source);

    this.target = target;

    // The view with id rv_table is stored in the baserc field; the field name and the view id
    // differ.
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    XunZhangFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baserc = null;
    target.emptyView = null;

    super.unbind();
  }
}
