/*
 * Binds an XieYiDialog. The content text view and the confirm button go into the dialog's fields,
 * taps on confirm call confirmClick, and taps on the cancel view call cancelClick. Both clicked
 * views are also held here so that unbind can drop their listeners, and unbind throws if it is
 * called again.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class XieYiDialog_ViewBinding implements Unbinder {
  private XieYiDialog target;

  private View view7f09018e;

  private View view7f09018d;

  public XieYiDialog_ViewBinding(XieYiDialog target) {
    // The default root is the window's decor view, so the dialog's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public XieYiDialog_ViewBinding(final XieYiDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.confirm_dialog_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_dialog_configm, "field 'confirm' and method 'confirmClick'");
    target.confirm = Utils.castView(view, R.id.confirm_dialog_configm, "field 'confirm'", Button.class);
    view7f09018e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmClick();
      }
    });
    // The cancel view has no field in the dialog, so this field is its only stored reference.
    view7f09018d = Utils.findRequiredView(source, R.id.confirm_dialog_cancel, "method 'cancelClick'");
    view7f09018d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    XieYiDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.confirm = null;

    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f09018d.setOnClickListener(null);
    view7f09018d = null;
  }
}
