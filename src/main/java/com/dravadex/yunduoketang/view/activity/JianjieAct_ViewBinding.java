/*
 * Connects JianjieAct's three view fields to their layout views by id and routes debounced clicks
 * on toolbar_left to back(). unbind() reverses all of this and can run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class JianjieAct_ViewBinding implements Unbinder {
  private JianjieAct target;

  private View mBackView;

  @UiThread
  public JianjieAct_ViewBinding(JianjieAct target) {
    // The one-argument form searches the window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JianjieAct_ViewBinding(final JianjieAct target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // The same view backs both the mBack field and the click method, so it is looked up once and
    // kept in mBackView for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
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
    JianjieAct target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.mBack = null;
    target.mTitle = null;

    // The listener is detached while mBackView still holds the view.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
