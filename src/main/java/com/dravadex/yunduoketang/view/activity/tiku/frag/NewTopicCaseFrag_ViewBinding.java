/*
 * Looks up the four views that NewTopicCaseFrag uses by id: a web view, a scroll view, a linear
 * layout and a plain view. It assigns them to the fragment's fields and nulls them on unbind. Each
 * lookup is required, so a layout missing any of these ids fails at bind time.
 */
package com.dravadex.yunduoketang.view.activity.tiku.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class NewTopicCaseFrag_ViewBinding extends BaseFragment_ViewBinding {
  private NewTopicCaseFrag target;

  public NewTopicCaseFrag_ViewBinding(NewTopicCaseFrag target, View source) {
    super(target, source);

    this.target = target;

    target.case_timu = Utils.findRequiredViewAsType(source, R.id.case_timu, "field 'case_timu'", X5WebView.class);
    target.case_scroll = Utils.findRequiredViewAsType(source, R.id.case_scroll, "field 'case_scroll'", ScrollView.class);
    target.case_topic_bg = Utils.findRequiredViewAsType(source, R.id.case_topic_bg, "field 'case_topic_bg'", LinearLayout.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.case_move = Utils.findRequiredView(source, R.id.case_move, "field 'case_move'");
  }

  @Override
  public void unbind() {
    NewTopicCaseFrag target = this.target;
    // The binding is single-use; calling unbind again after it has cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.case_timu = null;
    target.case_scroll = null;
    target.case_topic_bg = null;
    target.case_move = null;

    super.unbind();
  }
}
