/*
 * Connects EntReportFragment's annotated fields and click handlers to the views in its layout, and
 * disconnects them again. The constructor finds each required view by id and stores it in the
 * fragment, then attaches debounced click listeners that call search() and shaixuan(). unbind()
 * reverses all of this and may run only once.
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

public class EntReportFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EntReportFragment target;

  /**
   * Views that carry the click listeners, kept so that unbind can remove them.
   */
  private View view7f0902e4;

  private View view7f0907c5;

  public EntReportFragment_ViewBinding(final EntReportFragment target, View source) {
    super(target, source);

    this.target = target;

    // The quoted field description is used in the error raised when this id is missing from the
    // layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    view7f0902e4 = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // opens the search screen only once.
    view7f0902e4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view7f0907c5 = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuan'");
    view7f0907c5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuan();
      }
    });
  }

  @Override
  public void unbind() {
    EntReportFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.more_ly = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbind.
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
    view7f0907c5.setOnClickListener(null);
    view7f0907c5 = null;

    // The parent binding is released last.
    super.unbind();
  }
}
