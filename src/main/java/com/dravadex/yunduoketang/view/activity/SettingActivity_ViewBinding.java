/*
 * Binds the settings screen's views into SettingActivity fields and sends their clicks to the
 * activity's handler methods. The constructor looks up each id under the source view and stores
 * the cast result in the matching target field. For each clickable view it also keeps a private
 * reference and attaches a debouncing listener that forwards the click to one handler. unbind
 * reverses this once: it clears the target fields, then detaches and drops the nine stored
 * listeners.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.UserInfoView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each view* field holds a clicked view so unbind can detach its listener. The target fields are
   * not enough for this: the user layout, clear-cache and logout views have no field in the
   * activity, and unbind nulls the target fields before it detaches the listeners.
   */
  private View viewLiChangeSchool;

  private View viewSettingCheckupdate;

  private View viewSettingWxBind;

  private View viewSettingChangePwd;

  private View viewSettingChangePhoneNum;

  private View viewToolbarBack;

  private View viewSettingUserLayout;

  private View viewSettingClearCacheLayout;

  private View viewSettingLogoutBtn;

  /**
   * Searches the window's decor view, so every id is looked up across the whole activity window.
   * This only works after setContentView, because required lookups throw when an id is absent.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They call this parameter directly
   * rather than the field that unbind clears.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Looks the view up and casts it in one call. The quoted text only names the field in the
    // error raised when the view is missing or has the wrong type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.setting_user_logo, "field 'mLogo'", ImageView.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.setting_user_login, "field 'mLogin'", UserInfoView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // A view that is both a field and a click target is looked up once. The same instance is then
    // cast for the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.li_change_school, "field 'li_change_school' and method 'onViewClick'");
    target.li_change_school = Utils.castView(view, R.id.li_change_school, "field 'li_change_school'", UserInfoView.class);
    viewLiChangeSchool = view;
    // ButterKnife's debouncing listener ignores a further click until the main thread posts back.
    // A quick double tap therefore reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only handler here that receives the clicked view; every other one takes no
        // argument.
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_checkupdate, "field 'setting_checkupdate' and method 'checkupdate'");
    target.setting_checkupdate = Utils.castView(view, R.id.setting_checkupdate, "field 'setting_checkupdate'", UserInfoView.class);
    viewSettingCheckupdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkupdate();
      }
    });
    // Bound as a plain View with no cast and no listener, so any view type under this id is
    // accepted.
    target.mModifyLayout = Utils.findRequiredView(source, R.id.setting_modify_layout, "field 'mModifyLayout'");
    view = Utils.findRequiredView(source, R.id.setting_wx_bind, "field 'mWxBind' and method 'bindToWX'");
    target.mWxBind = Utils.castView(view, R.id.setting_wx_bind, "field 'mWxBind'", UserInfoView.class);
    viewSettingWxBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindToWX();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pwd, "field 'mChangePwd' and method 'modifyPassWord'");
    target.mChangePwd = Utils.castView(view, R.id.setting_change_pwd, "field 'mChangePwd'", UserInfoView.class);
    viewSettingChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.modifyPassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_phone_num, "field 'mChangePhone' and method 'changePhoneNum'");
    target.mChangePhone = Utils.castView(view, R.id.setting_change_phone_num, "field 'mChangePhone'", UserInfoView.class);
    viewSettingChangePhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhoneNum();
      }
    });
    target.setting_domain = Utils.findRequiredViewAsType(source, R.id.setting_domain, "field 'setting_domain'", UserInfoView.class);
    target.setting_domain_ly = Utils.findRequiredView(source, R.id.setting_domain_ly, "field 'setting_domain_ly'");
    // The view is cast to Button, so a toolbar_back of another type makes castView throw while
    // binding.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_back, "field 'mBack'", Button.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mCacheSize'", TextView.class);
    target.mUnWifi = Utils.findRequiredViewAsType(source, R.id.setting_unwifi_play_switch, "field 'mUnWifi'", SwitchButton.class);
    target.mAutoPlay = Utils.findRequiredViewAsType(source, R.id.setting_auto_play_switch, "field 'mAutoPlay'", SwitchButton.class);
    target.mReceivePush = Utils.findRequiredViewAsType(source, R.id.setting_receive_push_switch, "field 'mReceivePush'", SwitchButton.class);
    // The last three views are listeners only: the description names just the method, and no
    // target field receives the view.
    view = Utils.findRequiredView(source, R.id.setting_user_layout, "method 'userSetting'");
    viewSettingUserLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_layout, "method 'clearCache'");
    viewSettingClearCacheLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_btn, "method 'logout'");
    viewSettingLogoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  /**
   * this.target is read and cleared first, so a second call finds null and throws instead of
   * touching already-cleared references.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every bound field stops the activity from holding views after unbinding.
    target.mTitle = null;
    target.mLogo = null;
    target.mLogin = null;
    target.tv_version = null;
    target.li_change_school = null;
    target.setting_checkupdate = null;
    target.mModifyLayout = null;
    target.mWxBind = null;
    target.mChangePwd = null;
    target.mChangePhone = null;
    target.setting_domain = null;
    target.setting_domain_ly = null;
    target.mBack = null;
    target.mCacheSize = null;
    target.mUnWifi = null;
    target.mAutoPlay = null;
    target.mReceivePush = null;

    // Uses the stored references because the target fields were just nulled and three of these
    // views never had one.
    viewLiChangeSchool.setOnClickListener(null);
    viewLiChangeSchool = null;
    viewSettingCheckupdate.setOnClickListener(null);
    viewSettingCheckupdate = null;
    viewSettingWxBind.setOnClickListener(null);
    viewSettingWxBind = null;
    viewSettingChangePwd.setOnClickListener(null);
    viewSettingChangePwd = null;
    viewSettingChangePhoneNum.setOnClickListener(null);
    viewSettingChangePhoneNum = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewSettingUserLayout.setOnClickListener(null);
    viewSettingUserLayout = null;
    viewSettingClearCacheLayout.setOnClickListener(null);
    viewSettingClearCacheLayout = null;
    viewSettingLogoutBtn.setOnClickListener(null);
    viewSettingLogoutBtn = null;
  }
}
