/*
 * Binds QiyeAct's views and clicks from the layout by id. It sets the back button, title and both
 * lists on the activity, and it routes clicks on the back button and the search icon to back() and
 * search(). Each clickable view is kept in a field so unbind can remove its listener. Binding
 * fails if a required view is missing.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class QiyeAct_ViewBinding implements Unbinder {
  private QiyeAct target;

  private View view2131298471;

  private View view2131296996;

  public QiyeAct_ViewBinding(QiyeAct target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QiyeAct_ViewBinding(final QiyeAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view2131298471 = view;
    // The debouncing listener ignores a second click that follows too closely, so finish() is not
    // run twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.swipe_target1 = Utils.findRequiredViewAsType(source, R.id.swipe_target1, "field 'swipe_target1'", RecyclerView.class);
    target.swipe_target2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'swipe_target2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    QiyeAct target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.swipe_target1 = null;
    target.swipe_target2 = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
  }
}
