/*
 * Connects EntFileDetailAct's annotated fields and its back click to views found under a root
 * view; unbind reverses this. The one-argument constructor uses the activity window's decor view
 * as that root.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;

public class EntFileDetailAct_ViewBinding implements Unbinder {
  private EntFileDetailAct target;

  private View toolbarLeftView;

  public EntFileDetailAct_ViewBinding(EntFileDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntFileDetailAct_ViewBinding(final EntFileDetailAct target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    View view;
    // One view serves both the mBack field and the back click. It is kept in toolbarLeftView so
    // unbind can detach the listener. A missing view throws, using the quoted description.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntFileDetailAct target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTable = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
