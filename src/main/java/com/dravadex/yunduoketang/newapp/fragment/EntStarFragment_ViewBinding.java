/*
 * Binds EntStarFragment's list and empty-hint views by id when constructed, and clears both fields
 * on unbind, which throws if it is called a second time.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntStarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EntStarFragment target;

  public EntStarFragment_ViewBinding(EntStarFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; if either id is missing, the error names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    EntStarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the layout's views.
    target.recyclerview = null;
    target.emptyView = null;

    super.unbind();
  }
}
