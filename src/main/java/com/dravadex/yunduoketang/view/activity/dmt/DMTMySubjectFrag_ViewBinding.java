/*
 * Binds DMTMySubjectFrag's empty-state text and RecyclerView on top of the base fragment's
 * bindings, and routes a tap on the empty text to emptyclick().
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class DMTMySubjectFrag_ViewBinding extends BaseFragment_ViewBinding {
  private DMTMySubjectFrag target;

  private View viewEmpty;

  public DMTMySubjectFrag_ViewBinding(final DMTMySubjectFrag target, View source) {
    // The base bindings are set up first, and unbind releases them last, after this class's own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rv_empty, "field 'rv_empty' and method 'emptyclick'");
    target.rv_empty = Utils.castView(view, R.id.rv_empty, "field 'rv_empty'", TextView.class);
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.emptyclick();
      }
    });
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DMTMySubjectFrag target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_empty = null;
    target.baserc = null;

    // The saved view lets the listener be removed after target.rv_empty has been cleared.
    viewEmpty.setOnClickListener(null);
    viewEmpty = null;

    super.unbind();
  }
}
