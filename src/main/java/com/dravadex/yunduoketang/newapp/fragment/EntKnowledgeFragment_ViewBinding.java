/*
 * Connects EntKnowledgeFragment to its layout. The constructor looks up every required view,
 * assigns it to the fragment's field, and attaches click listeners that call the fragment's four
 * click handlers. Each clicked view is also kept in a field of this binding, so unbind can remove
 * its listener after clearing the fragment's fields. Construction needs every id to be present in
 * source, because required lookups fail rather than leave a field null.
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

public class EntKnowledgeFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EntKnowledgeFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can detach those listeners.
   */
  private View view7f0a05eb;

  private View view7f0a05e9;

  private View view7f0a05ec;

  private View view7f0a05ea;

  public EntKnowledgeFragment_ViewBinding(final EntKnowledgeFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clicked view; it is copied to its own field before the next
    // lookup overwrites it.
    View view;
    target.choose_fen1 = Utils.findRequiredViewAsType(source, R.id.choose_fen1, "field 'choose_fen1'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.choose_xia1 = Utils.findRequiredViewAsType(source, R.id.choose_xia1, "field 'choose_xia1'", ImageView.class);
    target.choose_shang2 = Utils.findRequiredViewAsType(source, R.id.choose_shang2, "field 'choose_shang2'", ImageView.class);
    target.choose_xia2 = Utils.findRequiredViewAsType(source, R.id.choose_xia2, "field 'choose_xia2'", ImageView.class);
    target.choose_shang3 = Utils.findRequiredViewAsType(source, R.id.choose_shang3, "field 'choose_shang3'", ImageView.class);
    target.choose_xia3 = Utils.findRequiredViewAsType(source, R.id.choose_xia3, "field 'choose_xia3'", ImageView.class);
    // The panel is bound as a plain View because the fragment only changes its visibility.
    target.toolchoose_layout = Utils.findRequiredView(source, R.id.toolchoose_layout, "field 'toolchoose_layout'");
    target.toolchoose_rv = Utils.findRequiredViewAsType(source, R.id.toolchoose_rv, "field 'toolchoose_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolchoose_down, "method 'choosehideclick'");
    view7f0a05eb = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap doesn't toggle a sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosehideclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ly1, "method 'fenleiclick'");
    view7f0a05e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenleiclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ly2, "method 'nameclick'");
    view7f0a05ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ly3, "method 'timeclick'");
    view7f0a05ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeclick();
      }
    });
  }

  /**
   * Throws if called twice, because target is cleared first. Fields are nulled and listeners
   * removed so the views no longer call into the fragment, and then the base binding is released.
   */
  @Override
  public void unbind() {
    EntKnowledgeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_fen1 = null;
    target.swipeToLoadLayout = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.choose_xia1 = null;
    target.choose_shang2 = null;
    target.choose_xia2 = null;
    target.choose_shang3 = null;
    target.choose_xia3 = null;
    target.toolchoose_layout = null;
    target.toolchoose_rv = null;

    view7f0a05eb.setOnClickListener(null);
    view7f0a05eb = null;
    view7f0a05e9.setOnClickListener(null);
    view7f0a05e9 = null;
    view7f0a05ec.setOnClickListener(null);
    view7f0a05ec = null;
    view7f0a05ea.setOnClickListener(null);
    view7f0a05ea = null;

    super.unbind();
  }
}
