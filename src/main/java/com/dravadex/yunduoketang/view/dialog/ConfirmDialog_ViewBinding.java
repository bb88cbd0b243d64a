/*
 * ButterKnife binding for ConfirmDialog: the constructor looks each view up by id under a source
 * view, stores it in the dialog's fields and hooks two debounced click listeners to the dialog's
 * methods, and unbind later clears those fields and listeners. The two clickable views are also
 * kept here so unbind can detach them.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds the title, content, both buttons and the spacer between them, and the two click handlers.
 */
public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  private View viewCancel;
  private View viewConfirm;

  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Uses the window's decor view, so the dialog's content must already be set or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "field 'cancel' and method 'cancelClick'");
    target.cancel = Utils.castView(view, R.id.confirm_dialog_cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a fast
    // double tap runs cancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmDialog target = this.target;
    // target doubles as the bound flag: it is cleared on the first call, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.cancel = null;
    target.view_space = null;
    target.confirm = null;

    // Removing the listeners drops their references to the dialog before the views are released.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
