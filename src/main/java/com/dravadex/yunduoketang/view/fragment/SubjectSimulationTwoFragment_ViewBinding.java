/*
 * Binds the status view, pager, content container and pager indicator of
 * SubjectSimulationTwoFragment, type-checking all but the plain container, and clears those four
 * fields on unbind before delegating to BaseFragment_ViewBinding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.ViewPager;

public class SubjectSimulationTwoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectSimulationTwoFragment target;

  public SubjectSimulationTwoFragment_ViewBinding(SubjectSimulationTwoFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // li_content is looked up as a plain View, so a view of any type with that id passes.
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    target.recyclerview_pager_indicator = Utils.findRequiredViewAsType(source, R.id.recyclerview_pager_indicator, "field 'recyclerview_pager_indicator'", IndefinitePagerIndicator.class);
  }

  @Override
  public void unbind() {
    SubjectSimulationTwoFragment target = this.target;
    // unbind throws when already cleared, so it can run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiple_status_view = null;
    target.vp = null;
    target.li_content = null;
    target.recyclerview_pager_indicator = null;

    super.unbind();
  }
}
