/*
 * Connects EntToolFragment's fields and click handlers to the views in the content view passed to
 * ButterKnife.bind. The constructor looks up each required view, stores it in the matching
 * fragment field, and sets debouncing click listeners that call onconfirm, shaixuan, hideshaixuan
 * and search. unbind reverses this, so the fragment holds no views afterwards.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntToolFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EntToolFragment target;

  /**
   * Views that were given click listeners are kept here so unbind can detach those listeners.
   */
  private View view2131296652;

  private View view2131298245;

  private View view2131298495;

  private View view2131296996;

  public EntToolFragment_ViewBinding(final EntToolFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout or the view has another type.
    target.shaixuanicon = Utils.findRequiredViewAsType(source, R.id.shaixuanicon, "field 'shaixuanicon'", ImageView.class);
    target.shaixuanname = Utils.findRequiredViewAsType(source, R.id.shaixuanname, "field 'shaixuanname'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", ListView.class);
    target.tooltag_layout = Utils.findRequiredView(source, R.id.tooltag_layout, "field 'tooltag_layout'");
    target.tag1 = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'tag1'", FlexboxLayout.class);
    view2131296652 = Utils.findRequiredView(source, R.id.confirm, "method 'onconfirm'");
    // The debouncing listener ignores quick repeat clicks, so a double tap on confirm does not
    // start two loads.
    view2131296652.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onconfirm();
      }
    });
    view2131298245 = Utils.findRequiredView(source, R.id.shaixuan, "method 'shaixuan'");
    view2131298245.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shaixuan();
      }
    });
    view2131298495 = Utils.findRequiredView(source, R.id.tooltag_layout_left, "method 'hideshaixuan'");
    view2131298495.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideshaixuan();
      }
    });
    view2131296996 = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view2131296996.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    EntToolFragment target = this.target;
    // A second unbind is an error because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shaixuanicon = null;
    target.shaixuanname = null;
    target.emptyView = null;
    target.tag_list = null;
    target.tooltag_layout = null;
    target.tag1 = null;

    // Both the listeners and the references are removed, because each listener holds the fragment
    // and would keep it reachable from its view.
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
    view2131298495.setOnClickListener(null);
    view2131298495 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
