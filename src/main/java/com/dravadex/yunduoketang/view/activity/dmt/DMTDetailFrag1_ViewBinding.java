/*
 * Binds the fragment's annotated fields to views looked up by id in the inflated layout, and
 * routes the enrol button's clicks to the fragment's baoming method through a debouncing listener.
 * Each lookup fails with an exception if the view is missing or has the wrong type. unbind clears
 * every field and the click listener, and refuses a second call.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

public class DMTDetailFrag1_ViewBinding extends BaseFragment_ViewBinding {
  private DMTDetailFrag1 target;

  /**
   * Holds the clicked view separately so unbind can remove its listener after target.baoming has
   * been cleared.
   */
  private View baomingView;

  public DMTDetailFrag1_ViewBinding(final DMTDetailFrag1 target, View source) {
    super(target, source);
    this.target = target;

    target.radar1 = Utils.findRequiredViewAsType(source, R.id.radar1, "field 'radar1'", TextView.class);
    target.radar2 = Utils.findRequiredViewAsType(source, R.id.radar2, "field 'radar2'", TextView.class);
    target.radar3 = Utils.findRequiredViewAsType(source, R.id.radar3, "field 'radar3'", TextView.class);
    target.radar4 = Utils.findRequiredViewAsType(source, R.id.radar4, "field 'radar4'", TextView.class);
    target.radar5 = Utils.findRequiredViewAsType(source, R.id.radar5, "field 'radar5'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.examtime = Utils.findRequiredViewAsType(source, R.id.examtime, "field 'examtime'", TextView.class);
    target.submittime = Utils.findRequiredViewAsType(source, R.id.submittime, "field 'submittime'", TextView.class);
    target.submittime2 = Utils.findRequiredViewAsType(source, R.id.submittime2, "field 'submittime2'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", X5WebView.class);
    target.sub_table = Utils.findRequiredViewAsType(source, R.id.sub_table, "field 'sub_table'", RecyclerView.class);
    target.bottom_price = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'bottom_price'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both in case
    // the view is missing.
    View view = Utils.findRequiredView(source, R.id.bottom_baoming, "field 'baoming' and method 'baoming'");
    target.baoming = Utils.castView(view, R.id.bottom_baoming, "field 'baoming'", TextView.class);
    baomingView = view;
    // The debouncing listener drops clicks that arrive too close together, which keeps rapid taps
    // from opening the submission screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoming();
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.radarbg, "field 'chart'", ExRadarChart.class);
  }

  /**
   * Nulls every bound field so the fragment stops holding views after they are destroyed, then
   * lets the base class clear its own bindings.
   */
  @Override
  public void unbind() {
    DMTDetailFrag1 target = this.target;
    // target is set to null below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radar1 = null;
    target.radar2 = null;
    target.radar3 = null;
    target.radar4 = null;
    target.radar5 = null;
    target.price = null;
    target.examtime = null;
    target.submittime = null;
    target.submittime2 = null;
    target.rule = null;
    target.webView = null;
    target.sub_table = null;
    target.bottom_price = null;
    target.baoming = null;
    target.chart = null;

    // Removing the listener drops the inner class's reference to the fragment held by the view.
    baomingView.setOnClickListener(null);
    baomingView = null;

    super.unbind();
  }
}
