/*
 * Connects SelectSchoolDialog to its views: it looks up the background frame and the list by id,
 * stores them in the dialog's fields, and routes clicks on the background and the close icon to
 * onViewClick. unbind reverses this once, clearing the fields and listeners; a second call throws.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SelectSchoolDialog_ViewBinding implements Unbinder {
  private SelectSchoolDialog target;

  private View fl_allView;

  private View imgCloseView;

  public SelectSchoolDialog_ViewBinding(SelectSchoolDialog target) {
    // Uses the window's decor view as the root that the lookups search.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSchoolDialog_ViewBinding(final SelectSchoolDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field or method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all' and method 'onViewClick'");
    target.fl_all = view;
    fl_allView = view;
    // A debounced listener, so a quick second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_all = null;
    target.mRecyclerView = null;

    fl_allView.setOnClickListener(null);
    fl_allView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
