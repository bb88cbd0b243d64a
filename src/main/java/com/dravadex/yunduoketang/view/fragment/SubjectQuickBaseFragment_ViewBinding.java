/*
 * ButterKnife view binding for SubjectQuickBaseFragment: the constructor finds the required
 * my_favorite_empty ImageView in the source view and assigns it to emptyView. unbind throws if
 * called twice, otherwise nulls the field and then calls the base unbind.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class SubjectQuickBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectQuickBaseFragment target;

  public SubjectQuickBaseFragment_ViewBinding(SubjectQuickBaseFragment target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubjectQuickBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    super.unbind();
  }
}
