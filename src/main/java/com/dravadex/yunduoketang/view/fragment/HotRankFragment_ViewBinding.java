/*
 * Binds the fragment's single view. After the base binding runs, the constructor looks up the
 * RecyclerView with id rv_table in the source view and stores it in baserc, throwing if it is
 * missing or not a RecyclerView. unbind nulls that field, then runs the base unbind, and throws if
 * called twice.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class HotRankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private HotRankFragment target;

  public HotRankFragment_ViewBinding(HotRankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baserc = null;

    super.unbind();
  }
}
