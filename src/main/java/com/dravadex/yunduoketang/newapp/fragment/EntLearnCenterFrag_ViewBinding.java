/*
 * Binds the views of an EntLearnCenterFrag layout to the fragment's fields, wires two click
 * handlers, and undoes all of it on unbind. The constructor first lets the base binding do its own
 * work, then looks up each view in source by id. unbind clears the target, nulls every field and
 * listener, and hands over to the base class last. After unbind the target is null, so a second
 * unbind throws.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class EntLearnCenterFrag_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set only between construction and unbind and null afterwards; unbind uses that null to detect
   * a repeated call.
   */
  private EntLearnCenterFrag target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on, since the
   * fragment has no field for these views.
   */
  private View zaixueMoreView;
  private View renwuMoreView;

  public EntLearnCenterFrag_ViewBinding(EntLearnCenterFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required: a missing id or a view of another class makes construction
    // fail with an exception rather than leave a null field.
    target.learncenterbg = Utils.findRequiredViewAsType(source, R.id.learncenterbg, "field 'learncenterbg'", ImageView.class);
    target.usertitle = Utils.findRequiredViewAsType(source, R.id.usertitle, "field 'usertitle'", TextView.class);
    target.jinrixuexi = Utils.findRequiredViewAsType(source, R.id.jinrixuexi, "field 'jinrixuexi'", TextView.class);
    target.lianxuxuexi = Utils.findRequiredViewAsType(source, R.id.lianxuxuexi, "field 'lianxuxuexi'", TextView.class);
    target.leijixuexi = Utils.findRequiredViewAsType(source, R.id.leijixuexi, "field 'leijixuexi'", TextView.class);
    target.xuefenly = Utils.findRequiredViewAsType(source, R.id.xuefenly, "field 'xuefenly'", LinearLayout.class);
    target.xuefen = Utils.findRequiredViewAsType(source, R.id.xuefen, "field 'xuefen'", TextView.class);
    target.userheadbg = Utils.findRequiredViewAsType(source, R.id.userheadbg, "field 'userheadbg'", LinearLayout.class);
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
    target.rv_table2 = Utils.findRequiredViewAsType(source, R.id.rv_table2, "field 'rv_table2'", RecyclerView.class);
    target.kecheng_bg = Utils.findRequiredViewAsType(source, R.id.kecheng_bg, "field 'kecheng_bg'", LinearLayout.class);
    target.renwu_bg = Utils.findRequiredViewAsType(source, R.id.renwu_bg, "field 'renwu_bg'", LinearLayout.class);
    // The field chart is bound from the view whose id is pic_chart, not from an id named after the
    // field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'chart'",LineChart.class);
    target.renwu_title = Utils.findRequiredViewAsType(source, R.id.renwu_title, "field 'renwu_title'", TextView.class);

    view = Utils.findRequiredView(source, R.id.zaixue_more, "method 'zaixue_more'");
    zaixueMoreView = view;
    // The debouncing listener drops taps that come in quick succession, so a rapid double tap
    // calls zaixue_more once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zaixue_more();
      }
    });

    view = Utils.findRequiredView(source, R.id.renwu_more, "method 'renwu_more'");
    renwuMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renwu_more();
      }
    });
  }

  @Override
  public void unbind() {
    EntLearnCenterFrag target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learncenterbg = null;
    target.usertitle = null;
    target.jinrixuexi = null;
    target.lianxuxuexi = null;
    target.leijixuexi = null;
    target.xuefenly = null;
    target.xuefen = null;
    target.userheadbg = null;
    target.rv_table = null;
    target.rv_table2 = null;
    target.kecheng_bg = null;
    target.renwu_bg = null;
    target.chart = null;
    target.renwu_title = null;

    zaixueMoreView.setOnClickListener(null);
    zaixueMoreView = null;
    renwuMoreView.setOnClickListener(null);
    renwuMoreView = null;

    // Runs after this class's own cleanup, so the base binding clears its part last.
    super.unbind();
  }
}
