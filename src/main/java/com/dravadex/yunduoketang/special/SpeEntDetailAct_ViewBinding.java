/*
 * Binds views from the SpeEntDetailAct layout to that activity's fields and routes their clicks to
 * its methods, using ButterKnife helpers. The constructor looks up each required id under a root
 * view and casts it to the field's declared type. For clickable ids it also installs a debouncing
 * listener that calls a method on the activity, and keeps that view in a private field of this
 * binding. unbind() reverses this: it nulls every bound field on the activity, then removes each
 * listener and drops the kept view. Construction must come before unbind(), and unbind() may run
 * only once.
 */
package com.dravadex.yunduoketang.special;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xxf.roundcomponent.XXFCompatImageView;
import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.qbsdk.X5WebView;

/**
 * Holds the bound activity until unbind(); a null value marks the bindings as cleared.
 */
public class SpeEntDetailAct_ViewBinding implements Unbinder {
  private SpeEntDetailAct target;

  /**
   * These views are kept only so unbind() can remove their click listeners; back, error, share and
   * qingjia have no activity field and are reachable only through them.
   */
  private View guanzhuClick;

  private View guanzhu2Click;

  private View lookwendangbgClick;

  private View rongShou1Click;

  private View rongShou2Click;

  private View rongShou3Click;

  private View backClick;

  private View errorClick;

  private View shareClick;

  private View qingjiaClick;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity; any id missing from it makes a required lookup throw.
   */
  public SpeEntDetailAct_ViewBinding(SpeEntDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every anonymous listener below captures the final target, so the listeners keep the activity
   * reachable until unbind() detaches them.
   */
  public SpeEntDetailAct_ViewBinding(final SpeEntDetailAct target, View source) {
    this.target = target;

    // view is reused for each clickable id: it is looked up once, cast into the field if there is
    // one, remembered for unbind(), and given the listener.
    View view;
    // Each lookup passes a description string that ButterKnife puts into the exception when the id
    // is missing or the view has the wrong type, so a failing layout change names the field or
    // method involved.
    target.tip_scr_parent = Utils.findRequiredViewAsType(source, R.id.tip_scr_parent, "field 'tip_scr_parent'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.nav_bg = Utils.findRequiredViewAsType(source, R.id.nav_bg, "field 'nav_bg'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looking up and casting in two steps lets one reference serve both the typed field and the
    // listener; the cast throws if the view under this id is not an XXFSkinCompatTextView.
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'guanzhu'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", XXFSkinCompatTextView.class);
    guanzhuClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been processed, so a quick double tap runs guanzhu() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanzhu();
      }
    });
    target.tip_scro2_bg = Utils.findRequiredViewAsType(source, R.id.tip_scro2_bg, "field 'tip_scro2_bg'", LinearLayout.class);
    target.tip_bg2 = Utils.findRequiredViewAsType(source, R.id.tip_bg2, "field 'tip_bg2'", LinearLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", XXFCompatImageView.class);
    // guanzhu2 is a second view wired to the same guanzhu() method, so both views trigger the same
    // behaviour.
    view = Utils.findRequiredView(source, R.id.guanzhu2, "field 'guanzhu2' and method 'guanzhu'");
    target.guanzhu2 = Utils.castView(view, R.id.guanzhu2, "field 'guanzhu2'", XXFSkinCompatTextView.class);
    guanzhu2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanzhu();
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.guannum = Utils.findRequiredViewAsType(source, R.id.guannum, "field 'guannum'", TextView.class);
    target.fullname = Utils.findRequiredViewAsType(source, R.id.fullname, "field 'fullname'", TextView.class);
    target.loc = Utils.findRequiredViewAsType(source, R.id.loc, "field 'loc'", TextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.ling_rv = Utils.findRequiredViewAsType(source, R.id.ling_rv, "field 'ling_rv'", RecyclerView.class);
    target.hange_rv = Utils.findRequiredViewAsType(source, R.id.hange_rv, "field 'hange_rv'", RecyclerView.class);
    target.shu_rv = Utils.findRequiredViewAsType(source, R.id.shu_rv, "field 'shu_rv'", RecyclerView.class);
    target.tip_scro = Utils.findRequiredViewAsType(source, R.id.tip_scro, "field 'tip_scro'", HorizontalScrollView.class);
    target.tip_bg = Utils.findRequiredViewAsType(source, R.id.tip_bg, "field 'tip_bg'", LinearLayout.class);
    target.jieshaobg = Utils.findRequiredViewAsType(source, R.id.jieshaobg, "field 'jieshaobg'", LinearLayout.class);
    target.jieshao_web = Utils.findRequiredViewAsType(source, R.id.jieshao_web, "field 'jieshao_web'", X5WebView.class);
    target.rongyubg = Utils.findRequiredViewAsType(source, R.id.rongyubg, "field 'rongyubg'", LinearLayout.class);
    target.rong_rv1 = Utils.findRequiredViewAsType(source, R.id.rong_rv1, "field 'rong_rv1'", RecyclerView.class);
    target.rong_rv2 = Utils.findRequiredViewAsType(source, R.id.rong_rv2, "field 'rong_rv2'", RecyclerView.class);
    target.rong_rv3 = Utils.findRequiredViewAsType(source, R.id.rong_rv3, "field 'rong_rv3'", RecyclerView.class);
    target.fuwubg = Utils.findRequiredViewAsType(source, R.id.fuwubg, "field 'fuwubg'", LinearLayout.class);
    target.fuwu_web = Utils.findRequiredViewAsType(source, R.id.fuwu_web, "field 'fuwu_web'", X5WebView.class);
    target.lookwendang = Utils.findRequiredViewAsType(source, R.id.lookwendang, "field 'lookwendang'", XXFSkinCompatTextView.class);
    target.zhuanbg = Utils.findRequiredViewAsType(source, R.id.zhuanbg, "field 'zhuanbg'", LinearLayout.class);
    target.zhuan_rv = Utils.findRequiredViewAsType(source, R.id.zhuan_rv, "field 'zhuan_rv'", RecyclerView.class);
    target.xinxibg = Utils.findRequiredViewAsType(source, R.id.xinxibg, "field 'xinxibg'", LinearLayout.class);
    target.xinxi_rv = Utils.findRequiredViewAsType(source, R.id.xinxi_rv, "field 'xinxi_rv'", RecyclerView.class);
    target.otherbg = Utils.findRequiredViewAsType(source, R.id.otherbg, "field 'otherbg'", LinearLayout.class);
    target.other_rv = Utils.findRequiredViewAsType(source, R.id.other_rv, "field 'other_rv'", RecyclerView.class);
    target.ling_bg = Utils.findRequiredViewAsType(source, R.id.ling_bg, "field 'ling_bg'", LinearLayout.class);
    target.hang_bg = Utils.findRequiredViewAsType(source, R.id.hang_bg, "field 'hang_bg'", LinearLayout.class);
    target.cert_bg = Utils.findRequiredViewAsType(source, R.id.cert_bg, "field 'cert_bg'", LinearLayout.class);
    // Stored as a plain View with no cast, so any view type under this id satisfies the lookup;
    // its click calls lookwendang(), while the lookwendang field above is a separate text view.
    view = Utils.findRequiredView(source, R.id.lookwendangbg, "field 'lookwendangbg' and method 'lookwendang'");
    target.lookwendangbg = view;
    lookwendangbgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookwendang();
      }
    });
    // fuwuspace and the rong_bg views are also uncast Views, bound without listeners.
    target.fuwuspace = Utils.findRequiredView(source, R.id.fuwuspace, "field 'fuwuspace'");
    target.rong_bg1 = Utils.findRequiredView(source, R.id.rong_bg1, "field 'rong_bg1'");
    target.rong_num1 = Utils.findRequiredViewAsType(source, R.id.rong_num1, "field 'rong_num1'", TextView.class);
    // Each of the three rong_shou images calls its own numbered method, unlike the two guanzhu
    // views, which share one.
    view = Utils.findRequiredView(source, R.id.rong_shou1, "field 'rong_shou1' and method 'rong_shou1'");
    target.rong_shou1 = Utils.castView(view, R.id.rong_shou1, "field 'rong_shou1'", ImageView.class);
    rongShou1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rong_shou1();
      }
    });
    target.rong_bg2 = Utils.findRequiredView(source, R.id.rong_bg2, "field 'rong_bg2'");
    target.rong_num2 = Utils.findRequiredViewAsType(source, R.id.rong_num2, "field 'rong_num2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rong_shou2, "field 'rong_shou2' and method 'rong_shou2'");
    target.rong_shou2 = Utils.castView(view, R.id.rong_shou2, "field 'rong_shou2'", ImageView.class);
    rongShou2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rong_shou2();
      }
    });
    target.rong_bg3 = Utils.findRequiredView(source, R.id.rong_bg3, "field 'rong_bg3'");
    target.rong_num3 = Utils.findRequiredViewAsType(source, R.id.rong_num3, "field 'rong_num3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rong_shou3, "field 'rong_shou3' and method 'rong_shou3'");
    target.rong_shou3 = Utils.castView(view, R.id.rong_shou3, "field 'rong_shou3'", ImageView.class);
    rongShou3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rong_shou3();
      }
    });
    // From here on, ids are bound for clicks only: the activity gets no field for them, just the
    // back, error, share and qingjiao callbacks.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "method 'error'");
    errorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.error();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The id is qingjia while the callback is qingjiao(); renaming either means editing this
    // binding to match.
    view = Utils.findRequiredView(source, R.id.qingjia, "method 'qingjiao'");
    qingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qingjiao();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still reaches the
    // activity while this binding already counts as unbound.
    SpeEntDetailAct target = this.target;
    // A second unbind() finds target null and throws rather than calling methods on the
    // already-null click views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // After this nulling the activity no longer holds its views, and any later read of these
    // fields yields null rather than a detached view.
    target.tip_scr_parent = null;
    target.scroll = null;
    target.nav_bg = null;
    target.title = null;
    target.guanzhu = null;
    target.tip_scro2_bg = null;
    target.tip_bg2 = null;
    target.logo = null;
    target.guanzhu2 = null;
    target.name = null;
    target.guannum = null;
    target.fullname = null;
    target.loc = null;
    target.slogan = null;
    target.ling_rv = null;
    target.hange_rv = null;
    target.shu_rv = null;
    target.tip_scro = null;
    target.tip_bg = null;
    target.jieshaobg = null;
    target.jieshao_web = null;
    target.rongyubg = null;
    target.rong_rv1 = null;
    target.rong_rv2 = null;
    target.rong_rv3 = null;
    target.fuwubg = null;
    target.fuwu_web = null;
    target.lookwendang = null;
    target.zhuanbg = null;
    target.zhuan_rv = null;
    target.xinxibg = null;
    target.xinxi_rv = null;
    target.otherbg = null;
    target.other_rv = null;
    target.ling_bg = null;
    target.hang_bg = null;
    target.cert_bg = null;
    target.lookwendangbg = null;
    target.fuwuspace = null;
    target.rong_bg1 = null;
    target.rong_num1 = null;
    target.rong_shou1 = null;
    target.rong_bg2 = null;
    target.rong_num2 = null;
    target.rong_shou2 = null;
    target.rong_bg3 = null;
    target.rong_num3 = null;
    target.rong_shou3 = null;

    // Removing the listeners drops the anonymous instances that capture target, so the views no
    // longer keep the activity reachable; each kept view is then released too.
    guanzhuClick.setOnClickListener(null);
    guanzhuClick = null;
    guanzhu2Click.setOnClickListener(null);
    guanzhu2Click = null;
    lookwendangbgClick.setOnClickListener(null);
    lookwendangbgClick = null;
    rongShou1Click.setOnClickListener(null);
    rongShou1Click = null;
    rongShou2Click.setOnClickListener(null);
    rongShou2Click = null;
    rongShou3Click.setOnClickListener(null);
    rongShou3Click = null;
    backClick.setOnClickListener(null);
    backClick = null;
    errorClick.setOnClickListener(null);
    errorClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    qingjiaClick.setOnClickListener(null);
    qingjiaClick = null;
  }
}
