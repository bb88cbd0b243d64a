/*
 * Fills NewRecordFrag's list and empty-hint fields from the given view by id, and nulls them again
 * on unbind. findRequiredViewAsType fails when an id is missing or the view has another type, so
 * the layout must contain both views.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class NewRecordFrag_ViewBinding extends BaseFragment_ViewBinding {
  private NewRecordFrag target;

  public NewRecordFrag_ViewBinding(NewRecordFrag target, View source) {
    super(target, source);

    this.target = target;

    target.mSubjectHistoryView = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'mSubjectHistoryView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    NewRecordFrag target = this.target;
    // unbind works once per binding; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what lets a repeated unbind be detected above.
    this.target = null;

    target.mSubjectHistoryView = null;
    target.emptyView = null;

    super.unbind();
  }
}
