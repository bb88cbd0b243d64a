/*
 * Connects LianxiAct's back button and title fields to their views and sends debounced clicks on
 * toolbar_left to the activity's back(). unbind clears both fields and removes the listener.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LianxiAct_ViewBinding implements Unbinder {
  private LianxiAct target;

  private View mBackView;

  @UiThread
  public LianxiAct_ViewBinding(LianxiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LianxiAct_ViewBinding(final LianxiAct target, View source) {
    this.target = target;

    View view;
    // One view serves both the mBack field and the click method, so it is found once, cast, and
    // kept in mBackView.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // DebouncingOnClickListener suppresses quick repeated taps, so back() is not run twice in a
    // row.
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
    LianxiAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    this.target = null;

    target.mBack = null;
    target.mTitle = null;

    // The listener is removed through mBackView before that reference is dropped.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
