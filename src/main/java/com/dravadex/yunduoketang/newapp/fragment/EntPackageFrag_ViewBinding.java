/*
 * Connects an EntPackageFrag to its inflated layout: six views are stored in the fragment's
 * fields, and two more forward debounced clicks to search and shaixuan. unbind clears the fragment
 * reference first, so a second call throws. It then nulls the fields, detaches both listeners and
 * finally releases the base binding.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntPackageFrag_ViewBinding extends BaseFragment_ViewBinding {
  private EntPackageFrag target;

  /**
   * Kept only so unbind can remove their click listeners; neither view is stored in the fragment.
   */
  private View searchView;

  private View shaixuanView;

  public EntPackageFrag_ViewBinding(final EntPackageFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field or method in that message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    // more_ly is bound as a plain View, so no type check applies.
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuan'");
    shaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuan();
      }
    });
  }

  @Override
  public void unbind() {
    EntPackageFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.more_ly = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;

    super.unbind();
  }
}
