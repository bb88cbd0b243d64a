/*
 * Binds EntLeanTaskDetailAct's view fields to views in its layout and wires the back button. The
 * constructor looks up each required view by id under source, casting it to the field's type. It
 * keeps the toolbar_left view in view7f0908aa so unbind can remove its click listener. unbind
 * nulls every bound field and the listener, and can succeed only once per binding.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

public class EntLeanTaskDetailAct_ViewBinding implements Unbinder {
  private EntLeanTaskDetailAct target;

  private View view7f0908aa;

  public EntLeanTaskDetailAct_ViewBinding(EntLeanTaskDetailAct target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public EntLeanTaskDetailAct_ViewBinding(final EntLeanTaskDetailAct target, View source) {
    this.target = target;

    View view;
    target.mNavBg = Utils.findRequiredView(source, R.id.tool_bar_double_layout, "field 'mNavBg'");
    // One lookup serves both the mBack field and the click binding, so the same view object gets
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    view7f0908aa = view;
    // The debouncing listener forwards the click to back(), which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.xuefen_ly = Utils.findRequiredView(source, R.id.xuefen_ly, "field 'xuefen_ly'");
    target.jindu = Utils.findRequiredViewAsType(source, R.id.jindu, "field 'jindu'", TextView.class);
    target.shuliang = Utils.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    target.xuefen = Utils.findRequiredViewAsType(source, R.id.xuefen, "field 'xuefen'", TextView.class);
    target.shijan = Utils.findRequiredViewAsType(source, R.id.shijan, "field 'shijan'", TextView.class);
    target.slidingtablayout = Utils.findRequiredViewAsType(source, R.id.slidingtablayout, "field 'slidingtablayout'", SlidingTabLayout.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    target.pic_chart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'pic_chart'", PieChart.class);
  }

  @Override
  public void unbind() {
    EntLeanTaskDetailAct target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBg = null;
    target.mBack = null;
    target.mTitle = null;
    target.des = null;
    target.xuefen_ly = null;
    target.jindu = null;
    target.shuliang = null;
    target.xuefen = null;
    target.shijan = null;
    target.slidingtablayout = null;
    target.vp_content = null;
    target.pic_chart = null;

    // Detaches the listener so the view no longer holds a reference back to the activity through
    // it.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
  }
}
