/*
 * Connects ModifyUserInfoActivity's view fields to views in its layout and sends taps on those
 * views to the activity's handler methods. The constructor looks up each view by resource id and
 * stores it on the activity. For each clickable view it also installs a debouncing click listener
 * that calls the matching activity method, and it keeps its own reference to that view. unbind
 * reverses this by nulling the activity's view fields and detaching every listener, so each
 * binding is meant to be created once and unbound once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that it already ran
   * and throws.
   */
  private ModifyUserInfoActivity target;

  /**
   * Each m...View field keeps the raw view that received a click listener, so unbind can remove
   * that listener. This includes views such as the modifyLogo and other rows, which have no field
   * on the activity.
   */
  private View mBackView;

  private View mNickView;

  private View mSignView;

  private View mEmailView;

  private View mCardTypeView;

  private View mCardNumberView;

  private View mMobileView;

  private View mNameView;

  private View mAddressView;

  private View mShengriView;

  private View mXingbieView;

  private View mGangweiView;

  private View mChengshiView;

  private View mHangyeView;

  private View mGongsiView;

  private View mNianxianView;

  private View mShoujianView;

  private View mWxBindView;

  private View mModifyLogoView;

  private View mOtherView;

  /**
   * Binds against the activity's window decor view, so call this only after setContentView has
   * inflated the layout; otherwise the first required lookup fails.
   */
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws IllegalStateException, quoting the description string, when an
   * id is absent. A layout missing any of these ids therefore fails here rather than leaving a
   * null field to break later.
   */
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched once untyped, cast
    // to the field type, and then reused for the listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    mBackView = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // has run its posted re-enable, so a fast double tap on back calls target.back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Display-only views such as the logo image and the account row are looked up with a type
    // check but get no listener.
    target.mUserLogoImage = Utils.findRequiredViewAsType(source, R.id.userInfo_logo_image, "field 'mUserLogoImage'", ImageView.class);
    target.mAccountName = Utils.findRequiredViewAsType(source, R.id.userInfo_account_layout, "field 'mAccountName'", UserInfoView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_nick_layout, "field 'mNickName' and method 'nick'");
    target.mNickName = Utils.castView(view, R.id.userInfo_nick_layout, "field 'mNickName'", UserInfoView.class);
    mNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_sign_layout, "field 'mSignText' and method 'sign'");
    target.mSignText = Utils.castView(view, R.id.userInfo_sign_layout, "field 'mSignText'", UserInfoView.class);
    mSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_email_layout, "field 'mEmailText' and method 'email'");
    target.mEmailText = Utils.castView(view, R.id.userInfo_email_layout, "field 'mEmailText'", UserInfoView.class);
    mEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.email();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cardType_layout, "field 'mCardType' and method 'cardType'");
    target.mCardType = Utils.castView(view, R.id.userInfo_cardType_layout, "field 'mCardType'", UserInfoView.class);
    mCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardType();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cardnumber_layout, "field 'mCardNumber' and method 'cardNo'");
    target.mCardNumber = Utils.castView(view, R.id.userInfo_cardnumber_layout, "field 'mCardNumber'", UserInfoView.class);
    mCardNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_mobile_layout, "field 'mMobile' and method 'mobile'");
    target.mMobile = Utils.castView(view, R.id.userInfo_mobile_layout, "field 'mMobile'", UserInfoView.class);
    mMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_name_layout, "field 'mNameText' and method 'name'");
    target.mNameText = Utils.castView(view, R.id.userInfo_name_layout, "field 'mNameText'", UserInfoView.class);
    mNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_address_layout, "field 'mAddressText' and method 'address'");
    target.mAddressText = Utils.castView(view, R.id.userInfo_address_layout, "field 'mAddressText'", UserInfoView.class);
    mAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    // mStuNumText gets no listener, so tapping that row calls nothing on the activity.
    target.mStuNumText = Utils.findRequiredViewAsType(source, R.id.userInfo_stunumber_layout, "field 'mStuNumText'", UserInfoView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_shengri_layout, "field 'mShengriText' and method 'shengriclick'");
    target.mShengriText = Utils.castView(view, R.id.userInfo_shengri_layout, "field 'mShengriText'", UserInfoView.class);
    mShengriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shengriclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_xingbie_layout, "field 'mXingbieText' and method 'xingbieclick'");
    target.mXingbieText = Utils.castView(view, R.id.userInfo_xingbie_layout, "field 'mXingbieText'", UserInfoView.class);
    mXingbieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xingbieclick();
      }
    });
    // mBumenText is display-only, like mStuNumText.
    target.mBumenText = Utils.findRequiredViewAsType(source, R.id.userInfo_bumen_layout, "field 'mBumenText'", UserInfoView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_gangwei_layout, "field 'mGangweiText' and method 'gangweiclick'");
    target.mGangweiText = Utils.castView(view, R.id.userInfo_gangwei_layout, "field 'mGangweiText'", UserInfoView.class);
    mGangweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gangweiclick();
      }
    });
    // mJointimeText is display-only as well.
    target.mJointimeText = Utils.findRequiredViewAsType(source, R.id.userInfo_jointime_layout, "field 'mJointimeText'", UserInfoView.class);
    // zhuanView is stored as a plain View, so no cast or type check is done for it.
    target.zhuanView = Utils.findRequiredView(source, R.id.userInfo_zhuanmen_layout, "field 'zhuanView'");
    // From here the field names follow the layout ids instead of the m-prefix style, but binding
    // works the same way: look up, cast, keep the view, attach the listener.
    view = Utils.findRequiredView(source, R.id.userInfo_chengshi_layout, "field 'userInfo_chengshi_layout' and method 'chengshiclick'");
    target.userInfo_chengshi_layout = Utils.castView(view, R.id.userInfo_chengshi_layout, "field 'userInfo_chengshi_layout'", UserInfoView.class);
    mChengshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chengshiclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_hangye_layout, "field 'userInfo_hangye_layout' and method 'hangyeclick'");
    target.userInfo_hangye_layout = Utils.castView(view, R.id.userInfo_hangye_layout, "field 'userInfo_hangye_layout'", UserInfoView.class);
    mHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangyeclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_gongsi_layout, "field 'userInfo_gongsi_layout' and method 'gongsiclick'");
    target.userInfo_gongsi_layout = Utils.castView(view, R.id.userInfo_gongsi_layout, "field 'userInfo_gongsi_layout'", UserInfoView.class);
    mGongsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gongsiclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_nianxian_layout, "field 'userInfo_nianxian_layout' and method 'nianxianclick'");
    target.userInfo_nianxian_layout = Utils.castView(view, R.id.userInfo_nianxian_layout, "field 'userInfo_nianxian_layout'", UserInfoView.class);
    mNianxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nianxianclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_shoujian_layout, "field 'userInfo_shoujian_layout' and method 'shoujianclick'");
    target.userInfo_shoujian_layout = Utils.castView(view, R.id.userInfo_shoujian_layout, "field 'userInfo_shoujian_layout'", UserInfoView.class);
    mShoujianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoujianclick();
      }
    });
    // A tap on the mWxBind row calls bindToWX.
    view = Utils.findRequiredView(source, R.id.setting_wx_bind, "field 'mWxBind' and method 'bindToWX'");
    target.mWxBind = Utils.castView(view, R.id.setting_wx_bind, "field 'mWxBind'", UserInfoView.class);
    mWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindToWX();
      }
    });
    // Only a listener is bound here. The activity has no field for this view, so mModifyLogoView
    // is the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.userInfo_modify_logo_layout, "method 'modifyLogo'");
    mModifyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyLogo();
      }
    });
    // Same pattern as the logo row: the listener calls other, and only mOtherView keeps the view.
    view = Utils.findRequiredView(source, R.id.userInfo_other_layout, "method 'other'");
    mOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.other();
      }
    });
  }

  /**
   * Call at most once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the cleanup makes any later unbind fail fast, while this call
    // finishes the work through the local copy.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the activity no
    // longer reaches those views after unbinding.
    target.mTitle = null;
    target.mBack = null;
    target.mUserLogoImage = null;
    target.mAccountName = null;
    target.mNickName = null;
    target.mSignText = null;
    target.mEmailText = null;
    target.mCardType = null;
    target.mCardNumber = null;
    target.mMobile = null;
    target.mNameText = null;
    target.mAddressText = null;
    target.mStuNumText = null;
    target.mShengriText = null;
    target.mXingbieText = null;
    target.mBumenText = null;
    target.mGangweiText = null;
    target.mJointimeText = null;
    target.zhuanView = null;
    target.userInfo_chengshi_layout = null;
    target.userInfo_hangye_layout = null;
    target.userInfo_gongsi_layout = null;
    target.userInfo_nianxian_layout = null;
    target.userInfo_shoujian_layout = null;
    target.mWxBind = null;

    // Each anonymous listener captures the activity. Removing the listeners stops views that
    // outlive the activity from keeping it reachable or calling its handlers.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mNickView.setOnClickListener(null);
    mNickView = null;
    mSignView.setOnClickListener(null);
    mSignView = null;
    mEmailView.setOnClickListener(null);
    mEmailView = null;
    mCardTypeView.setOnClickListener(null);
    mCardTypeView = null;
    mCardNumberView.setOnClickListener(null);
    mCardNumberView = null;
    mMobileView.setOnClickListener(null);
    mMobileView = null;
    mNameView.setOnClickListener(null);
    mNameView = null;
    mAddressView.setOnClickListener(null);
    mAddressView = null;
    mShengriView.setOnClickListener(null);
    mShengriView = null;
    mXingbieView.setOnClickListener(null);
    mXingbieView = null;
    mGangweiView.setOnClickListener(null);
    mGangweiView = null;
    mChengshiView.setOnClickListener(null);
    mChengshiView = null;
    mHangyeView.setOnClickListener(null);
    mHangyeView = null;
    mGongsiView.setOnClickListener(null);
    mGongsiView = null;
    mNianxianView.setOnClickListener(null);
    mNianxianView = null;
    mShoujianView.setOnClickListener(null);
    mShoujianView = null;
    mWxBindView.setOnClickListener(null);
    mWxBindView = null;
    mModifyLogoView.setOnClickListener(null);
    mModifyLogoView = null;
    mOtherView.setOnClickListener(null);
    mOtherView = null;
  }
}
