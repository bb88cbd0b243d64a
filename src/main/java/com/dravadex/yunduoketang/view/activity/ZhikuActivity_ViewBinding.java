/*
 * Finds this activity's views inside a root view, stores them in the activity's fields, and
 * attaches click listeners that forward taps to the activity's back, toSearch, sortCancel, filter
 * and zkchoose methods. The constructor does every lookup at once, and any required view that is
 * missing or has the wrong type makes Utils throw. Each clickable view is also kept in a field
 * here so that unbind can detach its listener. unbind clears the activity's fields and listeners
 * and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class ZhikuActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means unbind has already run.
   */
  private ZhikuActivity target;

  /**
   * This and the other view fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f0908aa;

  private View view7f0908ac;

  private View view7f0908b0;

  private View view7f0907fb;

  private View view7f0908b3;

  private View view7f0905c5;

  private View view7f090447;

  private View view7f0902c3;

  private View view7f0904db;

  /**
   * Searches from the window's decor view, so the activity's layout must already be in the window
   * or the required lookups throw.
   */
  public ZhikuActivity_ViewBinding(ZhikuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root that every lookup below searches under.
   */
  public ZhikuActivity_ViewBinding(final ZhikuActivity target, View source) {
    this.target = target;

    View view;
    target.nianfen = Utils.findRequiredViewAsType(source, R.id.nianfen, "field 'nianfen'", TextView.class);
    target.nianfenicon = Utils.findRequiredViewAsType(source, R.id.nianfenicon, "field 'nianfenicon'", ImageView.class);
    target.jiangxiang = Utils.findRequiredViewAsType(source, R.id.jiangxiang, "field 'jiangxiang'", TextView.class);
    target.jiangxiangicon = Utils.findRequiredViewAsType(source, R.id.jiangxiangicon, "field 'jiangxiangicon'", ImageView.class);
    target.hangye = Utils.findRequiredViewAsType(source, R.id.hangye, "field 'hangye'", TextView.class);
    target.hangyeicon = Utils.findRequiredViewAsType(source, R.id.hangyeicon, "field 'hangyeicon'", ImageView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.lingyu, "field 'lingyu'", TextView.class);
    target.lingyuicon = Utils.findRequiredViewAsType(source, R.id.lingyuicon, "field 'lingyuicon'", ImageView.class);
    // A single lookup serves both the mBack field and the click handler, and castView then checks
    // that the view is a Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    // Each listener captures the final target and calls it directly, and the debouncing base class
    // drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSearch' and method 'toSearch'");
    target.mSearch = Utils.castView(view, R.id.toolbar_right, "field 'mSearch'", Button.class);
    view7f0908ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    // Both the search text view and the toolbar_right button lead to toSearch, so tapping either
    // one starts the same search action.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'toolbar_search_edit' and method 'toSearch'");
    target.toolbar_search_edit = Utils.castView(view, R.id.toolbar_search_edit, "field 'toolbar_search_edit'", TextView.class);
    view7f0908b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The recyclerview field is filled from the swipe_target id, not from an id named after the
    // field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // A tap anywhere on the sort layout calls sortCancel, while the toolbar_sort checkbox below
    // calls filter.
    view = Utils.findRequiredView(source, R.id.sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.sort_layout, "field 'mSortLayout'", FrameLayout.class);
    view7f0907fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    view7f0908b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    // The four row views bound from here on get no field on the activity, only a listener. Each
    // passes the clicked view p0 to the shared zkchoose, which must tell the rows apart from that
    // argument.
    view = Utils.findRequiredView(source, R.id.nianfenly, "method 'zkchoose'");
    view7f0905c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangxiangly, "method 'zkchoose'");
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hangyely, "method 'zkchoose'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lingyuly, "method 'zkchoose'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zkchoose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be nulled before the activity's
    // fields are cleared.
    ZhikuActivity target = this.target;
    // A second unbind on the same binding throws here instead of failing later on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nianfen = null;
    target.nianfenicon = null;
    target.jiangxiang = null;
    target.jiangxiangicon = null;
    target.hangye = null;
    target.hangyeicon = null;
    target.lingyu = null;
    target.lingyuicon = null;
    target.mBack = null;
    target.mSearch = null;
    target.toolbar_search_edit = null;
    target.mTitle = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mSortLayout = null;
    target.mSortBox = null;

    // Removing the listeners drops the only references from these views to the anonymous listeners
    // that capture the activity.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0908ac.setOnClickListener(null);
    view7f0908ac = null;
    view7f0908b0.setOnClickListener(null);
    view7f0908b0 = null;
    view7f0907fb.setOnClickListener(null);
    view7f0907fb = null;
    view7f0908b3.setOnClickListener(null);
    view7f0908b3 = null;
    view7f0905c5.setOnClickListener(null);
    view7f0905c5 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
  }
}
