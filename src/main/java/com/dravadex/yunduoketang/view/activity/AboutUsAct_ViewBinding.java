/*
 * Connects AboutUsAct's annotated fields and click methods to its views. The constructor looks up
 * each id in the source view, assigns the three fields, and attaches a debouncing listener that
 * calls the matching method. The clickable views are kept so unbind() can detach their listeners
 * and clear the activity's fields. After unbind the instance can't be bound again.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class AboutUsAct_ViewBinding implements Unbinder {
  private AboutUsAct target;

  private View backView;
  private View jianjieView;
  private View yinsiView;
  private View xieyiView;
  private View lianxiView;

  public AboutUsAct_ViewBinding(AboutUsAct target) {
    // This form searches the whole decor view, so it only works once setContentView has installed
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsAct_ViewBinding(final AboutUsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    backView = view;
    // The debouncing listener ignores a click that comes too soon after the last one, so a double
    // tap doesn't start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These are fields only, with no click handler, so no View is kept for unbinding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.banben = Utils.findRequiredViewAsType(source, R.id.li_banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_jianjie, "method 'jianjie'");
    jianjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jianjie();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_yinsi, "method 'yinsi'");
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsi();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_xieyi, "method 'xieyi'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_lianxi, "method 'lianxi'");
    lianxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lianxi();
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsAct target = this.target;
    // A null target marks bindings already cleared, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.banben = null;

    // Removing each listener drops the anonymous class, which holds the activity through the
    // captured final target.
    backView.setOnClickListener(null);
    backView = null;
    jianjieView.setOnClickListener(null);
    jianjieView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    lianxiView.setOnClickListener(null);
    lianxiView = null;
  }
}
