/*
 * Assigns ChengNuoAct's back button and title from views looked up by id and routes taps on the
 * button to back(). The button is also kept in backView, so unbind can remove its listener after
 * the activity's fields are cleared. A second unbind throws.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ChengNuoAct_ViewBinding implements Unbinder {
  private ChengNuoAct target;

  private View backView;

  @UiThread
  public ChengNuoAct_ViewBinding(ChengNuoAct target) {
    // The decor view is the search root here, so this needs the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChengNuoAct_ViewBinding(final ChengNuoAct target, View source) {
    this.target = target;

    View view;
    // Throws when the toolbar_left view is absent; the message lists the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    // Debouncing keeps a quick double tap from calling back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChengNuoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
