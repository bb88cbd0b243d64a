/*
 * Connects the views of a DMTSubmitController screen to that controller. The constructor looks up
 * each required view by id and stores it in the controller's field. It also attaches debounced
 * click listeners that call the controller's handler methods. Views that only carry a click
 * handler get no controller field and are held only in this object's own fields. unbind undoes
 * both halves and may run once, after which this object holds no views.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xxf.roundcomponent.XXFCompatImageView;
import com.xxf.roundcomponent.skin.XXFSkinCompatEditText;
import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.xxf.roundcomponent.skin.XXFSkinLinearLayout;
import com.dravadex.yunduoketang.R;

/**
 * Keeps the controller plus one reference per clickable view, so unbind can later detach exactly
 * the listeners attached here.
 */
public class DMTSubmitController_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private DMTSubmitController target;

  private View mBackView;

  private View mShareView;

  private View diquView;

  private View gouView;

  private View tankuangView;

  /**
   * From tankuangCancelView through querentijiaoView the views have no matching controller field,
   * so this reference is the only handle unbind has for removing their listeners.
   */
  private View tankuangCancelView;

  private View tankuangSureView;

  private View nanbgView;

  private View nvbgView;

  private View idtypelyView;

  private View schoollyView;

  private View birthlyView;

  private View choosebgView;

  private View chengnuoView;

  private View tijiaoView;

  private View xieyiView;

  private View querentijiaoView;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window content; the content view must already be set or the required lookups throw.
   */
  public DMTSubmitController_ViewBinding(DMTSubmitController target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source. Each findRequiredView or findRequiredViewAsType call throws
   * if its id is absent, and the quoted description names the field or method in that error
   * message.
   */
  public DMTSubmitController_ViewBinding(final DMTSubmitController target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same object is cast into
    // the controller field and also kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    // castView checks the found view against the given class and throws on a mismatch, so
    // R.id.toolbar_left must stay an ImageView in the layout.
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    mBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself through a
    // post to the main thread, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The title has no listener, so the single typed lookup is enough.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right2, "field 'mShare' and method 'share'");
    target.mShare = Utils.castView(view, R.id.toolbar_right2, "field 'mShare'", ImageView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // The step views and the step1ly scroll view with step2ly layout are bound as plain fields
    // with no listeners here.
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", XXFSkinCompatTextView.class);
    target.step1text = Utils.findRequiredViewAsType(source, R.id.step1text, "field 'step1text'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", XXFSkinCompatTextView.class);
    target.step2text = Utils.findRequiredViewAsType(source, R.id.step2text, "field 'step2text'", TextView.class);
    target.step1ly = Utils.findRequiredViewAsType(source, R.id.step1ly, "field 'step1ly'", ScrollView.class);
    target.step2ly = Utils.findRequiredViewAsType(source, R.id.step2ly, "field 'step2ly'", LinearLayout.class);
    // Each typed lookup passes the class the controller field is declared with; a view of a
    // different class under the same id makes binding throw here rather than fail later.
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", XXFSkinCompatEditText.class);
    target.nanly = Utils.findRequiredViewAsType(source, R.id.nanly, "field 'nanly'", XXFSkinLinearLayout.class);
    target.nvly = Utils.findRequiredViewAsType(source, R.id.nvly, "field 'nvly'", XXFSkinLinearLayout.class);
    target.idtype = Utils.findRequiredViewAsType(source, R.id.idtype, "field 'idtype'", TextView.class);
    target.zhengjian = Utils.findRequiredViewAsType(source, R.id.zhengjian, "field 'zhengjian'", XXFSkinCompatEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", XXFSkinCompatEditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", XXFSkinCompatEditText.class);
    target.birth = Utils.findRequiredViewAsType(source, R.id.birth, "field 'birth'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.yuanxi = Utils.findRequiredViewAsType(source, R.id.yuanxi, "field 'yuanxi'", XXFSkinCompatEditText.class);
    target.zhuanye = Utils.findRequiredViewAsType(source, R.id.zhuanye, "field 'zhuanye'", XXFSkinCompatEditText.class);
    target.banji = Utils.findRequiredViewAsType(source, R.id.banji, "field 'banji'", XXFSkinCompatEditText.class);
    target.xuehao = Utils.findRequiredViewAsType(source, R.id.xuehao, "field 'xuehao'", XXFSkinCompatEditText.class);
    target.picimg = Utils.findRequiredViewAsType(source, R.id.picimg, "field 'picimg'", XXFCompatImageView.class);
    target.picbg = Utils.findRequiredViewAsType(source, R.id.picbg, "field 'picbg'", XXFSkinLinearLayout.class);
    target.shoujianren = Utils.findRequiredViewAsType(source, R.id.shoujianren, "field 'shoujianren'", XXFSkinCompatEditText.class);
    target.shoujianphone = Utils.findRequiredViewAsType(source, R.id.shoujianphone, "field 'shoujianphone'", XXFSkinCompatEditText.class);
    // This view is both a field and a click target, so it takes the two-step lookup-then-cast path
    // like mBack.
    view = Utils.findRequiredView(source, R.id.shoujiandiqu, "field 'shoujiandiqu' and method 'diquclick'");
    target.shoujiandiqu = Utils.castView(view, R.id.shoujiandiqu, "field 'shoujiandiqu'", XXFSkinCompatTextView.class);
    diquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diquclick();
      }
    });
    target.shoujianaddress = Utils.findRequiredViewAsType(source, R.id.shoujianaddress, "field 'shoujianaddress'", XXFSkinCompatEditText.class);
    target.renzhengming = Utils.findRequiredViewAsType(source, R.id.renzhengming, "field 'renzhengming'", TextView.class);
    target.kemuming = Utils.findRequiredViewAsType(source, R.id.kemuming, "field 'kemuming'", TextView.class);
    target.xingmingming = Utils.findRequiredViewAsType(source, R.id.xingmingming, "field 'xingmingming'", TextView.class);
    target.feiyongming = Utils.findRequiredViewAsType(source, R.id.feiyongming, "field 'feiyongming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gou, "field 'gou' and method 'gouclick'");
    target.gou = Utils.castView(view, R.id.gou, "field 'gou'", ImageView.class);
    gouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gouclick();
      }
    });
    // The tankuang container gets its own handler, tankuangbgclick, separate from the cancel and
    // confirm handlers bound next.
    view = Utils.findRequiredView(source, R.id.tankuang, "field 'tankuang' and method 'tankuangbgclick'");
    target.tankuang = Utils.castView(view, R.id.tankuang, "field 'tankuang'", LinearLayout.class);
    tankuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tankuangbgclick();
      }
    });
    // Bound for its click only; the description names just the method because the controller has
    // no field for this view.
    view = Utils.findRequiredView(source, R.id.tankuangcancel, "method 'tankuangcancelclick'");
    tankuangCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tankuangcancelclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tankuangsure, "method 'tankuangsureclick'");
    tankuangSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tankuangsureclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nanbg, "method 'nanbgclick'");
    nanbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nanbgclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nvbg, "method 'nvbgclick'");
    nvbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nvbgclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.idtypely, "method 'idtypelyclick'");
    idtypelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idtypelyclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolly, "method 'schoollyclick'");
    schoollyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.schoollyclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.birthly, "method 'birthlyclick'");
    birthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.birthlyclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choosebg, "method 'choosebgclick'");
    choosebgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosebgclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.chengnuo, "method 'chengnuoclick'");
    chengnuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chengnuoclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'tijiaoclick'");
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tijiaoclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'xieyiclick'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyiclick();
      }
    });
    // The view id is querentijiao, but the handler called is querenclick.
    view = Utils.findRequiredView(source, R.id.querentijiao, "method 'querenclick'");
    querentijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.querenclick();
      }
    });
  }

  /**
   * Reads and clears target first, so a second call hits the guard and throws instead of nulling
   * fields on a controller that was already released.
   */
  @Override
  public void unbind() {
    DMTSubmitController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every controller view field set in the constructor, including the ones that also
    // received listeners.
    target.mBack = null;
    target.mTitle = null;
    target.mShare = null;
    target.step1 = null;
    target.step1text = null;
    target.step2 = null;
    target.step2text = null;
    target.step1ly = null;
    target.step2ly = null;
    target.xingming = null;
    target.nanly = null;
    target.nvly = null;
    target.idtype = null;
    target.zhengjian = null;
    target.phone = null;
    target.email = null;
    target.birth = null;
    target.school = null;
    target.yuanxi = null;
    target.zhuanye = null;
    target.banji = null;
    target.xuehao = null;
    target.picimg = null;
    target.picbg = null;
    target.shoujianren = null;
    target.shoujianphone = null;
    target.shoujiandiqu = null;
    target.shoujianaddress = null;
    target.renzhengming = null;
    target.kemuming = null;
    target.xingmingming = null;
    target.feiyongming = null;
    target.gou = null;
    target.tankuang = null;

    // Removing each listener detaches the anonymous listener, which captures the controller, from
    // its view; nulling the field then leaves this object holding no views.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    diquView.setOnClickListener(null);
    diquView = null;
    gouView.setOnClickListener(null);
    gouView = null;
    tankuangView.setOnClickListener(null);
    tankuangView = null;
    tankuangCancelView.setOnClickListener(null);
    tankuangCancelView = null;
    tankuangSureView.setOnClickListener(null);
    tankuangSureView = null;
    nanbgView.setOnClickListener(null);
    nanbgView = null;
    nvbgView.setOnClickListener(null);
    nvbgView = null;
    idtypelyView.setOnClickListener(null);
    idtypelyView = null;
    schoollyView.setOnClickListener(null);
    schoollyView = null;
    birthlyView.setOnClickListener(null);
    birthlyView = null;
    choosebgView.setOnClickListener(null);
    choosebgView = null;
    chengnuoView.setOnClickListener(null);
    chengnuoView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    querentijiaoView.setOnClickListener(null);
    querentijiaoView = null;
  }
}
