/*
 * Finds the quick_start view of SubjectQuickTwoFragment, keeps it only in view7f0906a4 and sends
 * debounced clicks to start; unbind removes the listener and the reference, then delegates to the
 * parent binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectQuickTwoFragment_ViewBinding extends SubjectQuickBaseFragment_ViewBinding {
  private SubjectQuickTwoFragment target;

  private View view7f0906a4;

  public SubjectQuickTwoFragment_ViewBinding(SubjectQuickTwoFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.quick_start, "method 'start'");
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
    // Calling unbind twice throws here; no fragment fields need clearing because this binding
    // assigned none.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;

    super.unbind();
  }
}
