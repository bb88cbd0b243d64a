/*
 * Binds the grid list and empty image of SubjectSimulationOneFragment, checking each found view's
 * type, and nulls both fields on unbind before delegating to BaseFragment_ViewBinding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectSimulationOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectSimulationOneFragment target;

  public SubjectSimulationOneFragment_ViewBinding(SubjectSimulationOneFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or is not of the
    // requested class.
    target.mSimulateList = Utils.findRequiredViewAsType(source, R.id.subject_simulate_list, "field 'mSimulateList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectSimulationOneFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimulateList = null;
    target.emptyView = null;

    super.unbind();
  }
}
