/*
 * Binds the views of a ZhuanjiaActivity. The two-argument constructor looks up the back button,
 * title and list inside the given root view, failing if a required view is missing or of the wrong
 * type. It also routes back-button clicks to back(). The one-argument form uses the window's decor
 * view as the root. unbind nulls the target's view fields and removes the click listener.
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

public class ZhuanjiaActivity_ViewBinding implements Unbinder {
  private ZhuanjiaActivity target;

  private View mBackView;

  public ZhuanjiaActivity_ViewBinding(ZhuanjiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanjiaActivity_ViewBinding(final ZhuanjiaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanjiaActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.recyclerview = null;

    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
