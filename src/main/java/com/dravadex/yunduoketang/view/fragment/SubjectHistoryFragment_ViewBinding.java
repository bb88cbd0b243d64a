/*
 * ButterKnife view binding for SubjectHistoryFragment: the constructor looks up the history
 * RecyclerView and the empty hint view in the source view and assigns them to the fragment,
 * failing if either is missing or has the wrong type. unbind nulls both fields, then calls the
 * base unbind.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class SubjectHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectHistoryFragment target;

  public SubjectHistoryFragment_ViewBinding(SubjectHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSubjectHistoryView = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'mSubjectHistoryView'", RecyclerView.class);
    // Both views are required; a layout without my_course_empty fails binding here.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    SubjectHistoryFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubjectHistoryView = null;
    target.emptyView = null;

    super.unbind();
  }
}
