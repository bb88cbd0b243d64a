/*
 * Wires UserModeThreeFragment's header views and fifteen clickable rows to its fields and click
 * methods, and undoes that wiring on unbind. The constructor first lets the base binding bind its
 * own fields. It then looks each view up by id in source, stores it on target or in a private
 * field, and attaches a debounced listener that calls one method on target. Each clickable view is
 * kept here so that unbind can detach its listener. The constructor runs once, and unbind may run
 * only once after it.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserModeThreeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private UserModeThreeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners, because each listener
   * holds a reference to target.
   */
  private View vipbannerView;

  private View userZiliaoheadView;

  private View um1View;

  private View um2View;

  private View um3View;

  private View um4View;

  private View um5View;

  private View um6View;

  private View um7View;

  private View um8View;

  private View um9View;

  private View um10View;

  private View um11View;

  private View mysetnewView;

  private View um13View;

  public UserModeThreeFragment_ViewBinding(final UserModeThreeFragment target, View source) {
    // The base binding runs first, so the fields it owns are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.mLoginPicture = Utils.findRequiredViewAsType(source, R.id.user_login_picture, "field 'mLoginPicture'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.user_vip = Utils.findRequiredViewAsType(source, R.id.user_vip, "field 'user_vip'", ImageView.class);
    target.user_ziliao_icon = Utils.findRequiredViewAsType(source, R.id.user_ziliao_icon, "field 'user_ziliao_icon'", ImageView.class);
    // One local is reused for every clickable view, so each value is copied into its field before
    // the next lookup overwrites it.
    View view;
    // vipbanner is both a field and a click target. The raw view is found once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.vipbanner, "field 'vipbanner' and method 'xufeiclick'");
    target.vipbanner = Utils.castView(view, R.id.vipbanner, "field 'vipbanner'", LinearLayout.class);
    vipbannerView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // re-enable posted after the previous debounced click. A burst of taps therefore calls
    // xufeiclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xufeiclick();
      }
    });
    target.vipbannerdes = Utils.findRequiredViewAsType(source, R.id.vipbannerdes, "field 'vipbannerdes'", TextView.class);
    target.vipbannerjiaru = Utils.findRequiredViewAsType(source, R.id.vipbannerjiaru, "field 'vipbannerjiaru'", TextView.class);
    target.vipbannerjiantou = Utils.findRequiredViewAsType(source, R.id.vipbannerjiantou, "field 'vipbannerjiantou'", ImageView.class);
    target.hongdian = Utils.findRequiredViewAsType(source, R.id.hongdian, "field 'hongdian'", SuperButton.class);
    // Only the click method is bound here; this header view has no field on target.
    view = Utils.findRequiredView(source, R.id.user_ziliaohead, "method 'ziliaoclick'");
    userZiliaoheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ziliaoclick();
      }
    });
    // Each um row follows the same pattern: the view is kept for unbind, and its debounced
    // listener calls the matching click method on target.
    view = Utils.findRequiredView(source, R.id.um1, "method 'um1click'");
    um1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um1click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um2, "method 'um2click'");
    um2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um2click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um3, "method 'um3click'");
    um3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um3click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um4, "method 'um4click'");
    um4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um4click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um5, "method 'um5click'");
    um5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um5click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um6, "method 'um6click'");
    um6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um6click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um7, "method 'um7click'");
    um7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um7click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um8, "method 'um8click'");
    um8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um8click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um9, "method 'um9click'");
    um9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um9click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um10, "method 'um10click'");
    um10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um10click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um11, "method 'um11click'");
    um11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um11click();
      }
    });
    // The view with id mysetnew dispatches to um12click, so its id and method name do not follow
    // the numbering used by the other rows.
    view = Utils.findRequiredView(source, R.id.mysetnew, "method 'um12click'");
    mysetnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um12click();
      }
    });
    view = Utils.findRequiredView(source, R.id.um13, "method 'um13click'");
    um13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.um13click();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and nulled before anything else, so a second unbind call throws
    // IllegalStateException instead of clearing again.
    UserModeThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer refers to views from a released layout.
    target.mLoginPicture = null;
    target.mUserName = null;
    target.user_vip = null;
    target.user_ziliao_icon = null;
    target.vipbanner = null;
    target.vipbannerdes = null;
    target.vipbannerjiaru = null;
    target.vipbannerjiantou = null;
    target.hongdian = null;

    // Removing each listener breaks the chain from the view, through the anonymous listener, back
    // to target.
    vipbannerView.setOnClickListener(null);
    vipbannerView = null;
    userZiliaoheadView.setOnClickListener(null);
    userZiliaoheadView = null;
    um1View.setOnClickListener(null);
    um1View = null;
    um2View.setOnClickListener(null);
    um2View = null;
    um3View.setOnClickListener(null);
    um3View = null;
    um4View.setOnClickListener(null);
    um4View = null;
    um5View.setOnClickListener(null);
    um5View = null;
    um6View.setOnClickListener(null);
    um6View = null;
    um7View.setOnClickListener(null);
    um7View = null;
    um8View.setOnClickListener(null);
    um8View = null;
    um9View.setOnClickListener(null);
    um9View = null;
    um10View.setOnClickListener(null);
    um10View = null;
    um11View.setOnClickListener(null);
    um11View = null;
    mysetnewView.setOnClickListener(null);
    mysetnewView = null;
    um13View.setOnClickListener(null);
    um13View = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
