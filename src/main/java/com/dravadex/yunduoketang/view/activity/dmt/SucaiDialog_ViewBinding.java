/*
 * Binds SucaiDialog's two text views and connects its three click views to dizhicopy, macopy and
 * close. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content view must already be set. The two-argument form accepts any root view. unbind clears the
 * dialog's fields, detaches all three listeners, and throws if called a second time.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SucaiDialog_ViewBinding implements Unbinder {
  private SucaiDialog target;

  /**
   * These views are held only so unbind can remove their listeners; the dialog has no fields for
   * them.
   */
  private View dizhiCopyView;
  private View maCopyView;
  private View closeView;

  public SucaiDialog_ViewBinding(SucaiDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SucaiDialog_ViewBinding(final SucaiDialog target, View source) {
    this.target = target;

    View view;
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
    target.ma = Utils.findRequiredViewAsType(source, R.id.ma, "field 'ma'", TextView.class);
    // The dialog's handlers take no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.dizhi_copy, "method 'dizhicopy'");
    dizhiCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dizhicopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ma_copy, "method 'macopy'");
    maCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.macopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    SucaiDialog target = this.target;
    // A null target means unbind already ran, so a second call fails instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dizhi = null;
    target.ma = null;

    dizhiCopyView.setOnClickListener(null);
    dizhiCopyView = null;
    maCopyView.setOnClickListener(null);
    maCopyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
