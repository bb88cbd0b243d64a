/*
 * Connects DMTShareAct's annotated fields and click methods to the views under a root view, and
 * undoes this in unbind. The constructor looks up each required view and assigns it to the
 * matching activity field. For each clickable view it installs a debouncing listener that calls
 * back, gotocenter, close or click, and it keeps that view in a private field. unbind clears all
 * target fields, detaches those listeners, and may run only once.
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

public class DMTShareAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; null afterwards marks the bindings as released.
   */
  private DMTShareAct target;

  /**
   * Each of these view fields holds one clickable view so that unbind can remove its listener.
   */
  private View view7f0908aa;

  private View view7f09009f;

  private View view7f0900a0;

  private View view7f0906a7;

  private View view7f090a86;

  private View view7f09069b;

  private View view7f0906a1;

  private View view7f0900a1;

  private View view7f090a85;

  public DMTShareAct_ViewBinding(DMTShareAct target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DMTShareAct_ViewBinding(final DMTShareAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws on a wrong type; the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    // Debounced listener, so a rapid repeat tap does not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // content_bg and banner_bg are declared as plain View, so no cast is needed.
    target.content_bg = Utils.findRequiredView(source, R.id.content_bg, "field 'content_bg'");
    view = Utils.findRequiredView(source, R.id.banner_bg, "field 'banner_bg' and method 'gotocenter'");
    target.banner_bg = view;
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotocenter();
      }
    });
    target.content_bg0 = Utils.findRequiredView(source, R.id.content_bg0, "field 'content_bg0'");
    target.content_bg1 = Utils.findRequiredView(source, R.id.content_bg1, "field 'content_bg1'");
    target.content_bg2 = Utils.findRequiredView(source, R.id.content_bg2, "field 'content_bg2'");
    target.headpic0 = Utils.findRequiredViewAsType(source, R.id.headpic0, "field 'headpic0'", ImageView.class);
    target.xueke0 = Utils.findRequiredViewAsType(source, R.id.xueke0, "field 'xueke0'", TextView.class);
    target.miaoshu0 = Utils.findRequiredViewAsType(source, R.id.miaoshu0, "field 'miaoshu0'", TextView.class);
    target.mingtipic = Utils.findRequiredViewAsType(source, R.id.mingtipic, "field 'mingtipic'", ImageView.class);
    target.headpic1 = Utils.findRequiredViewAsType(source, R.id.headpic1, "field 'headpic1'", ImageView.class);
    target.xueke1 = Utils.findRequiredViewAsType(source, R.id.xueke1, "field 'xueke1'", TextView.class);
    target.miaoshu1 = Utils.findRequiredViewAsType(source, R.id.miaoshu1, "field 'miaoshu1'", TextView.class);
    target.erweima1 = Utils.findRequiredViewAsType(source, R.id.erweima1, "field 'erweima1'", ImageView.class);
    target.logo1 = Utils.findRequiredViewAsType(source, R.id.logo1, "field 'logo1'", ImageView.class);
    target.headpic2 = Utils.findRequiredViewAsType(source, R.id.headpic2, "field 'headpic2'", ImageView.class);
    target.xueke2 = Utils.findRequiredViewAsType(source, R.id.xueke2, "field 'xueke2'", TextView.class);
    target.miaoshu2 = Utils.findRequiredViewAsType(source, R.id.miaoshu2, "field 'miaoshu2'", TextView.class);
    target.erweima2 = Utils.findRequiredViewAsType(source, R.id.erweima2, "field 'erweima2'", ImageView.class);
    target.logo2 = Utils.findRequiredViewAsType(source, R.id.logo2, "field 'logo2'", ImageView.class);
    target.dmtname0 = Utils.findRequiredViewAsType(source, R.id.dmtname0, "field 'dmtname0'", TextView.class);
    target.dmtname1 = Utils.findRequiredViewAsType(source, R.id.dmtname1, "field 'dmtname1'", TextView.class);
    target.dmtname2 = Utils.findRequiredViewAsType(source, R.id.dmtname2, "field 'dmtname2'", TextView.class);
    // banner_close has no field in the activity; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.banner_close, "method 'close'");
    view7f0900a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // quxiao is also fieldless and shares back with toolbar_left.
    view = Utils.findRequiredView(source, R.id.quxiao, "method 'back'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // All five share buttons call the same click method and pass the tapped view, which click
    // tells apart by id.
    view = Utils.findRequiredView(source, R.id.weixin, "method 'click'");
    view7f090a86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pyq, "method 'click'");
    view7f09069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
    view7f0906a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baocun, "method 'click'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo, "method 'click'");
    view7f090a85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DMTShareAct target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method after the field is
    // dropped.
    this.target = null;

    // Nulling the view fields lets the views be released even while the activity object lives on.
    target.mBack = null;
    target.mTitle = null;
    target.content_bg = null;
    target.banner_bg = null;
    target.content_bg0 = null;
    target.content_bg1 = null;
    target.content_bg2 = null;
    target.headpic0 = null;
    target.xueke0 = null;
    target.miaoshu0 = null;
    target.mingtipic = null;
    target.headpic1 = null;
    target.xueke1 = null;
    target.miaoshu1 = null;
    target.erweima1 = null;
    target.logo1 = null;
    target.headpic2 = null;
    target.xueke2 = null;
    target.miaoshu2 = null;
    target.erweima2 = null;
    target.logo2 = null;
    target.dmtname0 = null;
    target.dmtname1 = null;
    target.dmtname2 = null;

    // Removing each listener breaks its link to the activity, because the anonymous listeners hold
    // target.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f090a86.setOnClickListener(null);
    view7f090a86 = null;
    view7f09069b.setOnClickListener(null);
    view7f09069b = null;
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090a85.setOnClickListener(null);
    view7f090a85 = null;
  }
}
