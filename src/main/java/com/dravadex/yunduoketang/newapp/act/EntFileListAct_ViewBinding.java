/*
 * Binds the views of the enterprise file list screen to fields of an EntFileListAct and wires two
 * click handlers: toolbar_left calls back() and home_new_nav_search calls search(). The
 * constructor looks up each required view and assigns it to the target. unbind() reverses this
 * once by clearing the target's fields and detaching both listeners, and a second call throws.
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

/**
 * 企业档案列表
 */
public class EntFileListAct_ViewBinding implements Unbinder {
  private EntFileListAct target;

  private View view2131298474;

  private View view2131296996;

  public EntFileListAct_ViewBinding(EntFileListAct target) {
    // Uses the window's decor view as the root for the view lookups, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EntFileListAct_ViewBinding(final EntFileListAct target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    // The clicked views are kept in these fields so that unbind can later remove their listeners.
    view2131298474 = view;
    // The debouncing listener only forwards a click to doClick when no other debounced click was
    // just handled, which prevents double taps from calling back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    EntFileListAct target = this.target;
    // Nulling target first makes unbind usable only once; a repeated call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.emptyView = null;
    target.mBack = null;
    target.mTitle = null;
    target.mTable = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so a view that
    // outlives the activity cannot call into it.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
  }
}
