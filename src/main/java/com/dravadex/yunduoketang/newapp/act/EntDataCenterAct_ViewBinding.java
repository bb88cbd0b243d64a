/*
 * Attaches EntDataCenterAct's annotated fields to views in its layout, wires the back button to
 * back, and undoes both in unbind.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;

public class EntDataCenterAct_ViewBinding implements Unbinder {
  private EntDataCenterAct target;

  private View backView;

  @UiThread
  public EntDataCenterAct_ViewBinding(EntDataCenterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntDataCenterAct_ViewBinding(final EntDataCenterAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named class, so a layout
    // change shows up here when the activity binds.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    backView = view;
    // Debounced, so rapid repeat taps on the back button call back once.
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
  @CallSuper
  public void unbind() {
    EntDataCenterAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTable = null;

    // Only backView needs its listener removed, since the other views got no listeners here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
