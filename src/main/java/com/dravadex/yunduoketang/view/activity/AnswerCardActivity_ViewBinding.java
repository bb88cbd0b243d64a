/*
 * Binds AnswerCardActivity's back button, title, two lists and two sliding containers from the
 * layout, and sends back-button clicks to viewClick together with the clicked view. unbind clears
 * those fields, detaches the listener and throws if it is called a second time.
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

import lib.homhomlib.design.SlidingLayout;

public class AnswerCardActivity_ViewBinding implements Unbinder {
  private AnswerCardActivity target;

  private View view7f0908a7;

  public AnswerCardActivity_ViewBinding(AnswerCardActivity target) {
    // The decor view is the lookup root, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerCardActivity_ViewBinding(final AnswerCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    view7f0908a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because viewClick switches on its id.
        target.viewClick(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rv_list_type = Utils.findRequiredViewAsType(source, R.id.rv_list_type, "field 'rv_list_type'", RecyclerView.class);
    target.slide1 = Utils.findRequiredViewAsType(source, R.id.slide1, "field 'slide1'", SlidingLayout.class);
    target.slide2 = Utils.findRequiredViewAsType(source, R.id.slide2, "field 'slide2'", SlidingLayout.class);
  }

  @Override
  public void unbind() {
    AnswerCardActivity target = this.target;
    // Because the first unbind nulls target, a repeat call fails here and not partway through the
    // clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_list = null;
    target.rv_list_type = null;
    target.slide1 = null;
    target.slide2 = null;

    // Detaching the listener releases the anonymous class's hold on the activity through this
    // view.
    view7f0908a7.setOnClickListener(null);
    view7f0908a7 = null;
  }
}
