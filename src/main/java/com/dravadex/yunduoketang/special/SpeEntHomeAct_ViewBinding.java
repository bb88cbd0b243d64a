/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up the
 * list and the refresh layout by id, failing if either view is absent or of the wrong type, and
 * attaches debounced listeners on back and search. Those listeners call the activity's methods.
 * unbind nulls the fields and detaches the listeners; it can be called once, and a second call
 * throws.
 */
package com.dravadex.yunduoketang.special;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;

public class SpeEntHomeAct_ViewBinding implements Unbinder {
  private SpeEntHomeAct target;

  /**
   * Holds the search view so unbind can detach its listener.
   */
  private View view2131298202;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296403;

  public SpeEntHomeAct_ViewBinding(SpeEntHomeAct target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SpeEntHomeAct_ViewBinding(final SpeEntHomeAct target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    view2131298202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SpeEntHomeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call fail.
    this.target = null;

    target.recyclerview = null;
    target.swipeToLoadLayout = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131298202.setOnClickListener(null);
    view2131298202 = null;
  }
}
