/*
 * Connects a DMTDetailFrag2's rv_table field to the view with id rv_table when constructed. unbind
 * clears that field and then the base binding, and a second unbind throws IllegalStateException
 * because target has already been set to null.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class DMTDetailFrag2_ViewBinding extends BaseFragment_ViewBinding {
  private DMTDetailFrag2 target;

  public DMTDetailFrag2_ViewBinding(DMTDetailFrag2 target, View source) {
    super(target, source);

    this.target = target;

    // Required binding: construction fails if the layout has no view with this id.
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DMTDetailFrag2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_table = null;

    super.unbind();
  }
}
