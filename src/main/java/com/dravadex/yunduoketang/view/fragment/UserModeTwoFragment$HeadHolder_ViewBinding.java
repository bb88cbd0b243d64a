/*
 * Binds UserModeTwoFragment.HeadHolder's fields to views in the inflated header, routes four
 * header clicks to its methods, and reverses both on unbind. Six fields are required and throw if
 * their view is missing. toolbar_setting is looked up with plain findViewById and may be null. The
 * three shortcut rows share toNextPageWithRequireLogin, which receives the clicked view so it can
 * tell the rows apart by id.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserModeTwoFragment$HeadHolder_ViewBinding implements Unbinder {
  private UserModeTwoFragment.HeadHolder target;

  private View userLoginLayoutView;

  private View liMyorderView;

  private View liMyfavoriteView;

  private View liMymsgView;

  public UserModeTwoFragment$HeadHolder_ViewBinding(final UserModeTwoFragment.HeadHolder target,
      View source) {
    // There is no base binding here, so this class stores target itself and unbind has no super
    // call.
    this.target = target;

    View view;
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mUserSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'mUserSign'", TextView.class);
    // This is an optional lookup. A header layout without this id leaves the field null, and
    // HeadHolder's constructor checks for that before adding a listener.
    target.toolbar_setting = source.findViewById(R.id.toolbar_setting);
    target.tv_mymsg = Utils.findRequiredViewAsType(source, R.id.tv_mymsg, "field 'tv_mymsg'", TextView.class);
    // No cast is needed because the field is declared as a plain View.
    target.iv_mymsg = Utils.findRequiredView(source, R.id.iv_mymsg, "field 'iv_mymsg'");
    view = Utils.findRequiredView(source, R.id.user_login_layout, "method 'onHeadViewClick'");
    userLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the handler can switch on its id.
        target.onHeadViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myorder, "method 'toNextPageWithRequireLogin'");
    liMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_myfavorite, "method 'toNextPageWithRequireLogin'");
    liMyfavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_mymsg, "method 'toNextPageWithRequireLogin'");
    liMymsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNextPageWithRequireLogin(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserModeTwoFragment.HeadHolder target = this.target;
    // This is a one-shot guard: once target has been nulled, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginPicture = null;
    target.user_vip = null;
    target.mUserName = null;
    target.mUserSign = null;
    target.toolbar_setting = null;
    target.tv_mymsg = null;
    target.iv_mymsg = null;

    // Listeners are detached because each one captures target, which would otherwise stay
    // reachable from the header views.
    userLoginLayoutView.setOnClickListener(null);
    userLoginLayoutView = null;
    liMyorderView.setOnClickListener(null);
    liMyorderView = null;
    liMyfavoriteView.setOnClickListener(null);
    liMyfavoriteView = null;
    liMymsgView.setOnClickListener(null);
    liMymsgView = null;
  }
}
