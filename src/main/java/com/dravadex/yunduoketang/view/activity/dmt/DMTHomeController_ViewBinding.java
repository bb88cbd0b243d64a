/*
 * Connects a DMTHomeController to its layout views. The constructor looks up the back and share
 * buttons, the title and the list by id, and fails if a required view is missing or of the wrong
 * type. It sends the two buttons' clicks to back() and share() through debouncing listeners, which
 * ignore rapid repeat taps. The one-argument constructor searches from the activity window's decor
 * view. unbind clears the activity's four view fields and both listeners; a second call throws
 * IllegalStateException because target is already null.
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

public class DMTHomeController_ViewBinding implements Unbinder {
  private DMTHomeController target;

  /**
   * The button views are kept so unbind can remove their listeners after the activity's fields are
   * cleared.
   */
  private View toolbarLeftView;

  private View toolbarRightView;

  public DMTHomeController_ViewBinding(DMTHomeController target) {
    this(target, target.getWindow().getDecorView());
  }

  public DMTHomeController_ViewBinding(final DMTHomeController target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.toolbar_right, "field 'mShare'", Button.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DMTHomeController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mShare = null;
    target.mTitle = null;
    target.mTable = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
