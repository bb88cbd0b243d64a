/*
 * Connects DMTSubjectCtr's views by id. The constructor finds the back button, the title and the
 * list, assigns them to the activity's fields, and sends back-button clicks to back() through a
 * debouncing listener. unbind() undoes all of this and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class DMTSubjectCtr_ViewBinding implements Unbinder {
  private DMTSubjectCtr target;

  private View mBackView;

  public DMTSubjectCtr_ViewBinding(DMTSubjectCtr target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DMTSubjectCtr_ViewBinding(final DMTSubjectCtr target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so
    // binding breaks right away instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    // The button is kept so unbind can remove its click listener.
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DMTSubjectCtr target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.baserc = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
