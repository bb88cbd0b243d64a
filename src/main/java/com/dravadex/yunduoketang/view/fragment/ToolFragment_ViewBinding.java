/*
 * Connects the tag_list field of a ToolFragment to the R.id.tag_list view inside the given root.
 * unbind clears that field and then delegates to the base binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class ToolFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ToolFragment target;

  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    super(target, source);
    this.target = target;

    // Throws if the root has no view with this id or it is not a ListView.
    target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", ListView.class);
  }

  @Override
  public void unbind() {
    ToolFragment target = this.target;
    // target is nulled on the first unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_list = null;

    super.unbind();
  }
}
