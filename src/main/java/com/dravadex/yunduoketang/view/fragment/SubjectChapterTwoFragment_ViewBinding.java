/*
 * ButterKnife view binding: the constructor looks up multiple_status_view in the source view and
 * fails if it is missing. unbind clears that field and then calls the base unbind.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.dravadex.yunduoketang.R;

public class SubjectChapterTwoFragment_ViewBinding extends SubjectChapterBaseFragment_ViewBinding {
  private SubjectChapterTwoFragment target;

  public SubjectChapterTwoFragment_ViewBinding(SubjectChapterTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.multiple_status_view = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multiple_status_view'", MultipleStatusView.class);
  }

  @Override
  public void unbind() {
    SubjectChapterTwoFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.multiple_status_view = null;

    super.unbind();
  }
}
