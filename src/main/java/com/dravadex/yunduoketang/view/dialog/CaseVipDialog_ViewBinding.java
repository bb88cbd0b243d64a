/*
 * Connects the CaseVipDialog image field to its view and routes clicks on the image and on the
 * cancel view to confirmClick and cancelClick through debouncing listeners. The one-argument
 * constructor looks up views under the dialog window's decor view. unbind clears the field and
 * both listeners once.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CaseVipDialog_ViewBinding implements Unbinder {
  private CaseVipDialog target;

  private View viewCancel;
  private View viewConfirm;

  public CaseVipDialog_ViewBinding(CaseVipDialog target) {
    // The dialog's content view must already be set so its ids can be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CaseVipDialog_ViewBinding(final CaseVipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm_dialog_configm' and method 'confirmClick'");
    target.confirm_dialog_configm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm_dialog_configm'", ImageView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    // The cancel view gets a click handler only and is not stored in any dialog field.
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "method 'cancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CaseVipDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_dialog_configm = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
