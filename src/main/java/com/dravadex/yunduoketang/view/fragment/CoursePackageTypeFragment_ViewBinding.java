/*
 * Wires CoursePackageTypeFragment's three more buttons to moreA, moreB and moreC, after the base
 * binding has bound the shared views. Each button is kept in a field so unbind can remove its
 * click listener, and unbind may run only once.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CoursePackageTypeFragment_ViewBinding extends BaseCourseTypeFragment_ViewBinding {
  private CoursePackageTypeFragment target;

  private View viewMoreA;
  private View viewMoreB;
  private View viewMoreC;

  public CoursePackageTypeFragment_ViewBinding(final CoursePackageTypeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks type_moreA, with the method name in the message.
    view = Utils.findRequiredView(source, R.id.type_moreA, "method 'moreA'");
    viewMoreA = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on bound views until the main
    // thread has finished handling the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreA();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreB, "method 'moreB'");
    viewMoreB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreB();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_moreC, "method 'moreC'");
    viewMoreC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreC();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is rejected; target is cleared before the listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewMoreA.setOnClickListener(null);
    viewMoreA = null;
    viewMoreB.setOnClickListener(null);
    viewMoreB = null;
    viewMoreC.setOnClickListener(null);
    viewMoreC = null;

    // The base bindings are released last.
    super.unbind();
  }
}
