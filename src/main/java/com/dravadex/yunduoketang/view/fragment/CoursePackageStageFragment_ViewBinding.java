/*
 * ButterKnife binding for CoursePackageStageFragment: after the base class binds its views, the
 * constructor finds the empty image and the RecyclerView in the inflated layout and assigns them
 * to the fragment's fields. unbind clears them and then the base bindings.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class CoursePackageStageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CoursePackageStageFragment target;

  public CoursePackageStageFragment_ViewBinding(CoursePackageStageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if either view is missing or of another type, so the fragment
    // layout must hold both ids.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CoursePackageStageFragment target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.recyclerview = null;

    super.unbind();
  }
}
