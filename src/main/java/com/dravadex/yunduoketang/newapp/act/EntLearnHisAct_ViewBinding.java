/*
 * Binds the views of an EntLearnHisAct from its layout and later releases them. The constructor
 * looks up each required view under the source view and stores it in the activity's fields. It
 * also wires the toolbar_left view to call back(). unbind() must run once afterward to null those
 * fields and detach the click listener.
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
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntLearnHisAct_ViewBinding implements Unbinder {
  private EntLearnHisAct target;

  /**
   * Holds the toolbar_left view so unbind() can remove the click listener set on it.
   */
  private View view7f0908aa;

  public EntLearnHisAct_ViewBinding(EntLearnHisAct target) {
    // With no source given, views are searched under the window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EntLearnHisAct_ViewBinding(final EntLearnHisAct target, View source) {
    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  @Override
  public void unbind() {
    EntLearnHisAct target = this.target;
    // A second unbind() call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTable = null;
    target.emptyView = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
  }
}
