/*
 * Connects UserModeOneFragment's annotated fields and click methods to the views in its layout.
 * The constructor lets the base binding run first. It then looks up each id in source, casts it to
 * the field's type, and for clickable ids attaches a debouncing listener that calls the matching
 * fragment method. Click views are kept in fields so unbind can detach their listeners. unbind
 * nulls the fragment's fields, then hands off to the base, and may run only once per binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserModeOneFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind. Its null value is what makes a second unbind call fail.
   */
  private UserModeOneFragment target;

  /**
   * These click views are stored only so unbind can remove their listeners.
   */
  private View userQiandaoView;
  private View userZiliao2View;
  private View liMymsgView;
  private View liMyyueView;
  private View liMykeView;
  private View liMyorderView;

  public UserModeOneFragment_ViewBinding(final UserModeOneFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent or has the wrong
    // type, so layout and fields must stay in step.
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.iv_mymsg = Utils.findRequiredViewAsType(source, R.id.iv_mymsg, "field 'iv_mymsg'", ImageView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.user_ziliao = Utils.findRequiredView(source, R.id.user_ziliao, "field 'user_ziliao'");
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    // user_qiandao is both a field and a click target, so one lookup serves both and the
    // description names both.
    view = Utils.findRequiredView(source, R.id.user_qiandao, "field 'user_qiandao' and method 'qiandaoclick'");
    target.user_qiandao = Utils.castView(view, R.id.user_qiandao, "field 'user_qiandao'", ImageView.class);
    userQiandaoView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts the sign-in screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiandaoclick();
      }
    });
    target.user_ziliao_icon = Utils.findRequiredViewAsType(source, R.id.user_ziliao_icon, "field 'user_ziliao_icon'", ImageView.class);
    target.mUserList = Utils.findRequiredViewAsType(source, R.id.user_my_list, "field 'mUserList'", RecyclerView.class);
    // user_ziliao2 has only a click method and no field, so the view is kept here alone.
    view = Utils.findRequiredView(source, R.id.user_ziliao2, "method 'ziliaoclick'");
    userZiliao2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ziliaoclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_mymsg, "method 'msgclick'");
    liMymsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myyue, "method 'yueclick'");
    liMyyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yueclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myke, "method 'keclick'");
    liMykeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myorder, "method 'orderclick'");
    liMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderclick();
      }
    });
  }

  @Override
  public void unbind() {
    UserModeOneFragment target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPicture = null;
    target.iv_mymsg = null;
    target.user_vip = null;
    target.mUserName = null;
    target.user_ziliao = null;
    target.mUserSign = null;
    target.user_qiandao = null;
    target.user_ziliao_icon = null;
    target.mUserList = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbinding.
    userQiandaoView.setOnClickListener(null);
    userQiandaoView = null;
    userZiliao2View.setOnClickListener(null);
    userZiliao2View = null;
    liMymsgView.setOnClickListener(null);
    liMymsgView = null;
    liMyyueView.setOnClickListener(null);
    liMyyueView = null;
    liMykeView.setOnClickListener(null);
    liMykeView = null;
    liMyorderView.setOnClickListener(null);
    liMyorderView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
