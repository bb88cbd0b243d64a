/*
 * Binds one row holder of the subject list. The data_item_name text view becomes the holder's
 * mName, and its clicks go to the holder's click method. The binding also keeps that view so that
 * unbind can remove its listener, and a second unbind throws.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ZhikuTypeOneDialog$DataBaseAdapter$DataHolder_ViewBinding implements Unbinder {
  private ZhikuTypeOneDialog.DataBaseAdapter.DataHolder target;

  private View view7f0901db;

  /**
   * Only a root-view constructor exists because a row holder has no window of its own; the root is
   * the row's item view passed to ButterKnife.bind.
   */
  public ZhikuTypeOneDialog$DataBaseAdapter$DataHolder_ViewBinding(
      final ZhikuTypeOneDialog.DataBaseAdapter.DataHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.data_item_name, "field 'mName' and method 'click'");
    target.mName = Utils.castView(view, R.id.data_item_name, "field 'mName'", TextView.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhikuTypeOneDialog.DataBaseAdapter.DataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;

    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
  }
}
