/*
 * Binds the one LinearLayout that NewTopicFrag needs by id and nulls it on unbind. The lookup is
 * required, so a layout without that id fails when binding.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class NewTopicFrag_ViewBinding extends BaseFragment_ViewBinding {
  private NewTopicFrag target;

  public NewTopicFrag_ViewBinding(NewTopicFrag target, View source) {
    super(target, source);

    this.target = target;

    target.case_topic_bg = Utils.findRequiredViewAsType(source, R.id.case_topic_bg, "field 'case_topic_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewTopicFrag target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case_topic_bg = null;

    super.unbind();
  }
}
