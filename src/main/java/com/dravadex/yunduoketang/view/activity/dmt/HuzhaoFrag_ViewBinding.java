/*
 * Wires HuzhaoFrag's views after the base fragment binding runs. It looks up views by id, stores
 * them in the fragment's fields, and sends clicks on four views to the one clickpass handler,
 * passing the clicked view. The four click views are kept here so unbind can detach their
 * listeners. unbind may run only once, because a second call throws, and it clears this class's
 * bindings before calling the base unbind.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class HuzhaoFrag_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set from construction until unbind, which nulls it so that a repeated unbind is detected.
   */
  private HuzhaoFrag target;

  private View huzhao1Click;
  private View huzhao2Click;
  private View huzhao11Click;
  private View huzhao22Click;

  public HuzhaoFrag_ViewBinding(final HuzhaoFrag target, View source) {
    super(target, source);

    this.target = target;

    target.huzhao_bg = Utils.findRequiredViewAsType(source, R.id.huzhao_bg, "field 'huzhao_bg'", LinearLayout.class);
    target.zhengshu_bg = Utils.findRequiredViewAsType(source, R.id.zhengshu_bg, "field 'zhengshu_bg'", LinearLayout.class);
    View view;
    // huzhao1 is both a field and a click source, so it is looked up once as a plain View, cast
    // for the field, and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.huzhao1, "field 'huzhao1' and method 'clickpass'");
    target.huzhao1 = Utils.castView(view, R.id.huzhao1, "field 'huzhao1'", ImageView.class);
    huzhao1Click = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has
    // finished dispatching, so rapid taps reach clickpass once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huzhao2, "field 'huzhao2' and method 'clickpass'");
    target.huzhao2 = Utils.castView(view, R.id.huzhao2, "field 'huzhao2'", ImageView.class);
    huzhao2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpass(p0);
      }
    });
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.content_bg = Utils.findRequiredView(source, R.id.content_bg, "field 'content_bg'");
    // huzhao11 and huzhao22 have no field and serve only as click sources; clickpass gets the view
    // itself, so it can tell all four sources apart by id.
    view = Utils.findRequiredView(source, R.id.huzhao11, "method 'clickpass'");
    huzhao11Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpass(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huzhao22, "method 'clickpass'");
    huzhao22Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickpass(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuzhaoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huzhao_bg = null;
    target.zhengshu_bg = null;
    target.huzhao1 = null;
    target.huzhao2 = null;
    target.rv_table = null;
    target.emptyView = null;
    target.content_bg = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    huzhao1Click.setOnClickListener(null);
    huzhao1Click = null;
    huzhao2Click.setOnClickListener(null);
    huzhao2Click = null;
    huzhao11Click.setOnClickListener(null);
    huzhao11Click = null;
    huzhao22Click.setOnClickListener(null);
    huzhao22Click = null;

    // The base unbind runs last, after this subclass has released its own bindings.
    super.unbind();
  }
}
