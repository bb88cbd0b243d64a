/*
 * Connects MeetLiveFragment to its layout: the constructor finds the scroll view, recycler view
 * and hint view by id, checks each type and assigns them to the fragment's fields. unbind nulls
 * those fields once and then lets the base class release its own bindings.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MeetLiveFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MeetLiveFragment target;

  public MeetLiveFragment_ViewBinding(MeetLiveFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Bound as EmptyHintView to match the field type, since setData calls setHintContent on it.
    target.tv_hint_msg = Utils.findRequiredViewAsType(source, R.id.tv_hint_msg, "field 'tv_hint_msg'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    MeetLiveFragment target = this.target;
    // A second unbind throws here because the first cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.recyclerView = null;
    target.tv_hint_msg = null;

    super.unbind();
  }
}
