/*
 * Binds each of DetailResAct's @BindView fields to its id in the given view tree, under
 * ButterKnife's Unbinder contract. It also attaches click handlers that call back() for the
 * toolbar button and fenxiangclick() for the share text. The two clickable views are held here so
 * unbind can detach their listeners. unbind clears every bound field and may run only once.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class DetailResAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and a second unbind call throws when it sees that.
   */
  private DetailResAct target;

  /**
   * Held only so unbind can remove the toolbar button's listener.
   */
  private View toolbarLeftView;

  /**
   * Held only so unbind can remove the share text's listener.
   */
  private View fenxiangView;

  /**
   * Uses the window's decor view as the source, so every id must be in the activity's current
   * hierarchy. The activity therefore needs its content view set before this runs.
   */
  public DetailResAct_ViewBinding(DetailResAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailResAct_ViewBinding(final DetailResAct target, View source) {
    this.target = target;

    View view;
    // When the id is missing, findRequiredView throws, and the description names both the field
    // and the click method.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled, so
    // finish() is not requested twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.emptytxt = Utils.findRequiredViewAsType(source, R.id.emptytxt, "field 'emptytxt'", TextView.class);
    // result_bg is bound as a plain View, so no cast is made.
    target.result_bg = Utils.findRequiredView(source, R.id.result_bg, "field 'result_bg'");
    target.result_gx = Utils.findRequiredViewAsType(source, R.id.result_gx, "field 'result_gx'", TextView.class);
    target.result_gx2 = Utils.findRequiredViewAsType(source, R.id.result_gx2, "field 'result_gx2'", TextView.class);
    target.result_gx_img = Utils.findRequiredViewAsType(source, R.id.result_gx_img, "field 'result_gx_img'", ImageView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.idnum = Utils.findRequiredViewAsType(source, R.id.idnum, "field 'idnum'", TextView.class);
    target.result_logo = Utils.findRequiredViewAsType(source, R.id.result_logo, "field 'result_logo'", ImageView.class);
    target.renzheng_val = Utils.findRequiredViewAsType(source, R.id.renzheng_val, "field 'renzheng_val'", TextView.class);
    target.xueke_val = Utils.findRequiredViewAsType(source, R.id.xueke_val, "field 'xueke_val'", TextView.class);
    target.xinxi_val = Utils.findRequiredViewAsType(source, R.id.xinxi_val, "field 'xinxi_val'", TextView.class);
    target.xinxi_val2 = Utils.findRequiredViewAsType(source, R.id.xinxi_val2, "field 'xinxi_val2'", TextView.class);
    target.xinxi_val3 = Utils.findRequiredViewAsType(source, R.id.xinxi_val3, "field 'xinxi_val3'", TextView.class);
    target.chengjixianshang_val_title = Utils.findRequiredViewAsType(source, R.id.chengjixianshang_val_title, "field 'chengjixianshang_val_title'", TextView.class);
    target.chengjixianshang_val = Utils.findRequiredViewAsType(source, R.id.chengjixianshang_val, "field 'chengjixianshang_val'", TextView.class);
    target.chengjipro_val_title = Utils.findRequiredViewAsType(source, R.id.chengjipro_val_title, "field 'chengjipro_val_title'", TextView.class);
    target.chengjipro_val = Utils.findRequiredViewAsType(source, R.id.chengjipro_val, "field 'chengjipro_val'", TextView.class);
    target.chengjifinal_val = Utils.findRequiredViewAsType(source, R.id.chengjifinal_val, "field 'chengjifinal_val'", TextView.class);
    // The share text is both a field and a click target, so it is found once and reused for the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'fenxiangclick'");
    target.fenxiang = Utils.castView(view, R.id.fenxiang, "field 'fenxiang'", TextView.class);
    fenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenxiangclick();
      }
    });
  }

  @Override
  public void unbind() {
    DetailResAct target = this.target;
    // Guards against a second call by checking the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.emptytxt = null;
    target.result_bg = null;
    target.result_gx = null;
    target.result_gx2 = null;
    target.result_gx_img = null;
    target.head = null;
    target.name = null;
    target.idnum = null;
    target.result_logo = null;
    target.renzheng_val = null;
    target.xueke_val = null;
    target.xinxi_val = null;
    target.xinxi_val2 = null;
    target.xinxi_val3 = null;
    target.chengjixianshang_val_title = null;
    target.chengjixianshang_val = null;
    target.chengjipro_val_title = null;
    target.chengjipro_val = null;
    target.chengjifinal_val = null;
    target.fenxiang = null;

    // Clearing the listeners drops the views' references to the anonymous classes, which capture
    // the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    fenxiangView.setOnClickListener(null);
    fenxiangView = null;
  }
}
