/*
 * Binds a TypeHolder's views from its inflated row: it finds the name label and the grid by id,
 * stores them in the holder's fields, and sends debounced clicks on the label to the holder's
 * click method. unbind undoes this once by clearing both fields and the label's listener.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.LinesRadioGroup;

public class CourseTypeActAdapter$TypeHolder_ViewBinding implements Unbinder {
  private CourseTypeActAdapter.TypeHolder target;

  private View nameView;

  public CourseTypeActAdapter$TypeHolder_ViewBinding(final CourseTypeActAdapter.TypeHolder target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.item_course_type_name, "field 'name' and method 'click'");
    target.name = Utils.castView(view, R.id.item_course_type_name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click();
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.item_course_type_gird, "field 'grid'", LinesRadioGroup.class);
  }

  @Override
  public void unbind() {
    CourseTypeActAdapter.TypeHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.grid = null;

    nameView.setOnClickListener(null);
    nameView = null;
  }
}
