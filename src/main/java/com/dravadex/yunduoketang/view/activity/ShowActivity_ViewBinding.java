/*
 * Binds ShowActivity's two images and its skip text. A click on the first image calls lookads and
 * a click on the skip text calls tiaoguo, each through a debouncing listener. unbind may run once;
 * it clears the three fields and detaches both listeners.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ShowActivity_ViewBinding implements Unbinder {
  private ShowActivity target;

  private View viewShowImage;

  private View viewShowTxtSkip;

  public ShowActivity_ViewBinding(ShowActivity target) {
    // Uses the window's decor view as the lookup root, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public ShowActivity_ViewBinding(final ShowActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_image, "field 'show' and method 'lookads'");
    target.show = Utils.castView(view, R.id.show_image, "field 'show'", ImageView.class);
    viewShowImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookads();
      }
    });
    // show2 only gets a field with no listener, so unbind has no stored view to detach for it.
    target.show2 = Utils.findRequiredViewAsType(source, R.id.show_image2, "field 'show2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showTxtSkip, "field 'showTxtSkip' and method 'tiaoguo'");
    target.showTxtSkip = Utils.castView(view, R.id.showTxtSkip, "field 'showTxtSkip'", TextView.class);
    viewShowTxtSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tiaoguo();
      }
    });
  }

  @Override
  public void unbind() {
    ShowActivity target = this.target;
    // A second unbind sees the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.show = null;
    target.show2 = null;
    target.showTxtSkip = null;

    viewShowImage.setOnClickListener(null);
    viewShowImage = null;
    viewShowTxtSkip.setOnClickListener(null);
    viewShowTxtSkip = null;
  }
}
