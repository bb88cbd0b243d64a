/*
 * Connects MeetLive2Fragment to its layout by finding the scroll view, recycler view and hint text
 * view by id, checking their types and assigning them to its fields. unbind clears those fields
 * and releases the target.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class MeetLive2Fragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetLive2Fragment target;

  public MeetLive2Fragment_ViewBinding(MeetLive2Fragment target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The hint view is bound as a plain TextView here, unlike MeetLiveFragment where the same id
    // is bound as EmptyHintView.
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetLive2Fragment target = this.target;
    // Guards against a second unbind, since the first sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.recyclerView = null;
    target.tv_hint_msg = null;

    super.unbind();
  }
}
