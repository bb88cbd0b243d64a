/*
 * Binds the order row's views to a MyOrderAdapter.Holder. The constructor looks up each required
 * view under the source view, stores it in the holder's fields, and attaches debounced click
 * listeners that call the holder's clickCancel and click methods. unbind reverses this by nulling
 * the holder fields and removing both listeners. It works only once: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MyOrderAdapter$Holder_ViewBinding implements Unbinder {
  private MyOrderAdapter.Holder target;

  /**
   * Kept so that unbind can detach the listener placed on the cancel button.
   */
  private View viewCancel;

  /**
   * The item root is a click target only and has no holder field, so this reference is the only
   * way unbind can reach it.
   */
  private View viewItemRoot;

  @UiThread
  public MyOrderAdapter$Holder_ViewBinding(final MyOrderAdapter.Holder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.order_course_name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.order_order_num, "field 'num'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_order_time, "field 'orderTime'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.order_order_money, "field 'cost'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'type'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.order_pay_status, "field 'status'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.order_pay_time, "field 'payTime'", TextView.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.order_pay_retry, "field 'retry'", Button.class);
    // The cancel view is both a holder field and a click target, so it is found once, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.order_pay_cancel, "field 'cancel' and method 'clickCancel'");
    target.cancel = Utils.castView(view, R.id.order_pay_cancel, "field 'cancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_layout, "field 'payLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_item_root, "method 'click'");
    viewItemRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as released, so a repeated unbind
    // hits the exception above.
    this.target = null;

    target.name = null;
    target.num = null;
    target.orderTime = null;
    target.cost = null;
    target.type = null;
    target.status = null;
    target.payTime = null;
    target.retry = null;
    target.cancel = null;
    target.payLayout = null;

    // The listeners are removed because each anonymous listener captures the holder, and would
    // otherwise keep it reachable from the views.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewItemRoot.setOnClickListener(null);
    viewItemRoot = null;
  }
}
