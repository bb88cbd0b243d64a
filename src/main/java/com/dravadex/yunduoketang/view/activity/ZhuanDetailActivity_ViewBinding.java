/*
 * Connects the profile activity's toolbar back button, title and list to its fields, and routes
 * back-button clicks to back(). The constructor finds each required view in the given root and
 * casts it to the field's type. unbind clears those fields and the click listener, and may be
 * called only once.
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

public class ZhuanDetailActivity_ViewBinding implements Unbinder {
  private ZhuanDetailActivity target;

  private View viewToolbarLeft;

  public ZhuanDetailActivity_ViewBinding(ZhuanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanDetailActivity_ViewBinding(final ZhuanDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so the view is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // a later main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanDetailActivity target = this.target;
    // Clearing this.target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.baserc = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
