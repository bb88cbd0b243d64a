/*
 * Connects MeetLiveModuleLessonFragment to its layout by finding the recycler view, hint text and
 * load-more text by id, checking their types and assigning them to its fields. unbind clears those
 * fields and fails if it is called twice.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MeetLiveModuleLessonFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetLiveModuleLessonFragment target;

  public MeetLiveModuleLessonFragment_ViewBinding(MeetLiveModuleLessonFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", TextView.class);
    // The field name tvModuleMoadMore differs from its id tv_module_load_more; the quoted field
    // name is what a missing-view error reports.
    target.tvModuleMoadMore = Utils.findRequiredViewAsType(source, R.id.tv_module_load_more, "field 'tvModuleMoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetLiveModuleLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_hint_msg = null;
    target.tvModuleMoadMore = null;

    // Base-class bindings are released last, after this class's own fields are nulled.
    super.unbind();
  }
}
