/*
 * Binds PayFavourableFragment's history RecyclerView and its EmptyHintView by layout id after the
 * base binding has run. unbind() clears both fields and then lets the base class release its own
 * bindings.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class PayFavourableFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PayFavourableFragment target;

  public PayFavourableFragment_ViewBinding(PayFavourableFragment target, View source) {
    super(target, source);

    this.target = target;

    target.subject_history_view = Utils.findRequiredViewAsType(source, R.id.subject_history_view, "field 'subject_history_view'", RecyclerView.class);
    // findRequiredViewAsType throws if the view is missing or is not an EmptyHintView.
    target.myEmptyView = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'myEmptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    PayFavourableFragment target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_history_view = null;
    target.myEmptyView = null;

    super.unbind();
  }
}
