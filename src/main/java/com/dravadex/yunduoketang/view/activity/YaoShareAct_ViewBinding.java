/*
 * Binds YaoShareAct's toolbar, title and image views and attaches debounced click listeners. The
 * back view and quxiao call back(), and the five share buttons call click(v). Each clickable view
 * is kept in its own field so that unbind() can detach its listener.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class YaoShareAct_ViewBinding implements Unbinder {
  private YaoShareAct target;

  private View toolbarLeftView;

  private View baocunView;

  private View quxiaoView;

  private View weixinView;

  private View pyqView;

  private View qqView;

  private View copyView;

  public YaoShareAct_ViewBinding(YaoShareAct target) {
    // Uses the window's decor view as the root when looking up every view.
    this(target, target.getWindow().getDecorView());
  }

  public YaoShareAct_ViewBinding(final YaoShareAct target, View source) {
    this.target = target;

    View view;
    // navBg is a plain View field, so it is found without a type cast.
    target.navBg = Utils.findRequiredView(source, R.id.tool_bar_double_layout, "field 'navBg'");
    // Throws if the view is missing; the message names both the field and the method that depend
    // on it.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // quxiao has no field of its own. It is bound only so that its clicks call back(), the same as
    // the toolbar button.
    view = Utils.findRequiredView(source, R.id.quxiao, "method 'back'");
    quxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // All five share buttons call click(v) with the tapped view, and click tells them apart by id.
    view = Utils.findRequiredView(source, R.id.weixin, "method 'click'");
    weixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq, "method 'click'");
    pyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "method 'click'");
    baocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'click'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    YaoShareAct target = this.target;
    // Calling unbind a second time throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBg = null;
    target.mBack = null;
    target.mTitle = null;
    target.img = null;

    // Each of the seven stored views has its listener removed, so none of them keeps a reference
    // to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    quxiaoView.setOnClickListener(null);
    quxiaoView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
    pyqView.setOnClickListener(null);
    pyqView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    baocunView.setOnClickListener(null);
    baocunView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
