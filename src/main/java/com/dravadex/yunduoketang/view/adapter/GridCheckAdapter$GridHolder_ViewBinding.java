/*
 * Binds the GridHolder's checkbox. The constructor looks the view up by id, stores it in
 * target.name, and attaches a debounced click listener that passes the checkbox to target.click;
 * unbind undoes both.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class GridCheckAdapter$GridHolder_ViewBinding implements Unbinder {
  private GridCheckAdapter.GridHolder target;

  private View view2131297140;

  public GridCheckAdapter$GridHolder_ViewBinding(GridCheckAdapter.GridHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_course_sort_checkbox, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.item_course_sort_checkbox, "field 'name'", CheckBox.class);
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(Utils.castParam(p0, "doClick", 0, "click", 0, CheckBox.class));
      }
    });
  }

  @Override
  public void unbind() {
    GridCheckAdapter.GridHolder target = this.target;
    // A second unbind call finds target already null and throws, so the bindings can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;

    // Removing the listener drops the anonymous listener's hold on the holder, which it reaches
    // through the captured constructor parameter.
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
  }
}
