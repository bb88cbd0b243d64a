/*
 * Connects an EntNewsFragment to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the fragment's fields, and wires six views to the fragment's click
 * methods; unbind reverses all of this. The layout must exist before the binding is constructed.
 * The binding may be unbound only once, since a second unbind throws. The base class binding runs
 * first in the constructor and last in unbind.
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

public class EntNewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  private EntNewsFragment target;

  /**
   * Each of these six views keeps its click listener reference so unbind can detach it, and some
   * of them are never stored in the fragment.
   */
  private View moreXinView;

  private View moreReView;

  private View moreAllBgView;

  private View toolchooseDownView;

  private View searchView;

  private View shaixuanView;

  public EntNewsFragment_ViewBinding(final EntNewsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    target.more_ly = Utils.findRequiredView(source, R.id.more_ly, "field 'more_ly'");
    target.more_all = Utils.findRequiredViewAsType(source, R.id.more_all, "field 'more_all'", TextView.class);
    target.more_all_jiantou = Utils.findRequiredViewAsType(source, R.id.more_all_jiantou, "field 'more_all_jiantou'", ImageView.class);
    // more_xin is both a field and a click source. It is found once as a plain View, then cast for
    // the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.more_xin, "field 'more_xin' and method 'xinclick'");
    target.more_xin = Utils.castView(view, R.id.more_xin, "field 'more_xin'", TextView.class);
    moreXinView = view;
    // The debouncing listener drops rapid repeat taps within the same frame, so a double tap calls
    // xinclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xinclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_re, "field 'more_re' and method 'reclick'");
    target.more_re = Utils.castView(view, R.id.more_re, "field 'more_re'", TextView.class);
    moreReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reclick();
      }
    });
    target.toolchoose_layout = Utils.findRequiredView(source, R.id.toolchoose_layout, "field 'toolchoose_layout'");
    target.toolchoose_rv = Utils.findRequiredViewAsType(source, R.id.toolchoose_rv, "field 'toolchoose_rv'", RecyclerView.class);
    // From here on the views only trigger fragment methods and are not assigned to any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.more_all_bg, "method 'allclick'");
    moreAllBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolchoose_down, "method 'choosehideclick'");
    toolchooseDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosehideclick();
      }
    });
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
    EntNewsFragment target = this.target;
    // Reading and then clearing target makes a second unbind call throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer references these views.
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.more_ly = null;
    target.more_all = null;
    target.more_all_jiantou = null;
    target.more_xin = null;
    target.more_re = null;
    target.toolchoose_layout = null;
    target.toolchoose_rv = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    moreXinView.setOnClickListener(null);
    moreXinView = null;
    moreReView.setOnClickListener(null);
    moreReView = null;
    moreAllBgView.setOnClickListener(null);
    moreAllBgView = null;
    toolchooseDownView.setOnClickListener(null);
    toolchooseDownView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    shaixuanView.setOnClickListener(null);
    shaixuanView = null;

    // The base binding is released last, mirroring the constructor where it ran first.
    super.unbind();
  }
}
