/*
 * Wires the quick_start view of SubjectQuickOneFragment: the constructor finds it, stores it both
 * in the fragment and in view7f0906a4, and routes debounced clicks to start; unbind undoes this
 * once, then delegates to the parent binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectQuickOneFragment_ViewBinding extends SubjectQuickBaseFragment_ViewBinding {
  private SubjectQuickOneFragment target;

  private View view7f0906a4;

  public SubjectQuickOneFragment_ViewBinding(SubjectQuickOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the quoted description in its message when the layout has no quick_start view.
    target.quick_start = Utils.findRequiredView(source, R.id.quick_start, "field 'quick_start' and method 'start'");
    view = target.quick_start;
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectQuickOneFragment target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quick_start = null;

    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;

    super.unbind();
  }
}
