/*
 * Wires a TopicOptionDialog to its views. fl_all is stored in the dialog's field, and clicks on
 * both fl_all and sb_ks are forwarded to viewClick. The binding keeps its own reference to both
 * views so that unbind can detach their listeners.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class TopicOptionDialog_ViewBinding implements Unbinder {
  private TopicOptionDialog target;

  private View view7f09027b;

  private View view7f09076f;

  public TopicOptionDialog_ViewBinding(TopicOptionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicOptionDialog_ViewBinding(final TopicOptionDialog target, View source) {
    this.target = target;

    View view;
    // The same view ends up in the dialog field, in the local used for the listener and in
    // view7f09027b.
    target.fl_all = view = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all' and method 'viewClick'");
    view7f09027b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // sb_ks gets a listener only, and the dialog has no field for it, so view7f09076f is its only
    // stored reference.
    view = Utils.findRequiredView(source, R.id.sb_ks, "method 'viewClick'");
    view7f09076f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicOptionDialog target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_all = null;

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09076f.setOnClickListener(null);
    view7f09076f = null;
  }
}
