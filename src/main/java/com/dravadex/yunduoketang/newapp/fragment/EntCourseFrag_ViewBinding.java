/*
 * Binds an EntCourseFrag to its layout with ButterKnife, filling the six fields the fragment marks
 * with @BindView. It also routes the @OnClick search and shaixuan taps through debounced
 * listeners. The two clicked views are remembered so that unbind can remove their listeners.
 * unbind works once only: it nulls the fragment's fields and its own references, then defers to
 * BaseFragment_ViewBinding.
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

public class EntCourseFrag_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; finding it null is how a repeated unbind is detected.
   */
  private EntCourseFrag target;

  /**
   * Kept so that unbind can detach the search click listener; the next field does the same for
   * shaixuan.
   */
  private View view2131296996;

  private View view2131298245;

  public EntCourseFrag_ViewBinding(final EntCourseFrag target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has a different class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    View view;
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view2131296996 = view;
    // Repeated taps are dropped until the main thread re-enables clicks, so search starts one
    // activity per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuan'");
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuan();
      }
    });
  }

  @Override
  public void unbind() {
    EntCourseFrag target = this.target;
    // A second unbind call throws here instead of acting on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.more_ly = null;

    // Detaching the handlers stops these views from keeping the fragment reachable after unbind.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;

    // The base bindings are released last.
    super.unbind();
  }
}
