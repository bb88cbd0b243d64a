/*
 * Assigns CompDetail2's RecyclerView from the view with id rv_table after the base binding runs,
 * and clears it on unbind before the base class unbinds. A missing view or a view of the wrong
 * type makes construction throw.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class CompDetail2_ViewBinding extends BaseFragment_ViewBinding {
  private CompDetail2 target;

  @UiThread
  public CompDetail2_ViewBinding(CompDetail2 target, View source) {
    super(target, source);

    this.target = target;

    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompDetail2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target nulled first, a second unbind throws.
    this.target = null;

    target.baserc = null;

    super.unbind();
  }
}
