/*
 * Binds the four views that EntFindFragment uses, a refresh layout, a title, a list and an empty
 * hint, from the inflated layout into its fields after the base binding has run. unbind clears
 * them in reverse and then lets the base clear its own.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntFindFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EntFindFragment target;

  public EntFindFragment_ViewBinding(EntFindFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
  }

  /**
   * Clears the target first, so a second call throws instead of nulling fields twice. The fragment
   * fields are nulled before super.unbind so the base releases its views last.
   */
  @Override
  public void unbind() {
    EntFindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mTitle = null;
    target.mTable = null;
    target.emptyView = null;

    super.unbind();
  }
}
