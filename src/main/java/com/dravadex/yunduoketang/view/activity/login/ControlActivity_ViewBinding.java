/*
 * Wires a ControlActivity's login form to its layout. The constructor looks up each view by id
 * under a source view and stores it in the activity's fields. It also attaches text watchers and
 * debounced click listeners that forward to the activity's handler methods. Views that get a
 * listener are also kept in this object's own fields, so unbind can detach exactly those
 * listeners. unbind may run once: it clears the activity's view fields, removes each listener it
 * added and drops the stored references.
 */
package com.dravadex.yunduoketang.view.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Implements ButterKnife's Unbinder so the owner releases every binding with one unbind call; a
 * subclass binding runs its own setup after this constructor and its own teardown before this
 * unbind.
 */
public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Activity that the bindings write into; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ControlActivity target;

  /**
   * The view fields hold the views that received a listener, and the TextWatcher fields hold the
   * exact watcher instances added to them; both are kept only so unbind can remove the same
   * listener objects.
   */
  private View view2131297582;

  private TextWatcher view2131297582TextWatcher;

  private View view2131297578;

  private View view2131297586;

  private TextWatcher view2131297586TextWatcher;

  private View view2131297584;

  private View view2131297576;

  private TextWatcher view2131297576TextWatcher;

  private View view2131297572;

  private View view2131297618;

  private View view2131297580;

  private View view2131297671;

  private View view2131297547;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must already be present in
   * the activity's content when this runs.
   */
  public ControlActivity_ViewBinding(ControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and Utils.findRequiredView throws as soon as an id is missing; a
   * failure leaves earlier fields set and later ones unset, and no binding object is returned.
   */
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    target.upspace = Utils.findRequiredView(source, R.id.upspace, "field 'upspace'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.choose, "field 'mChoose'", LinearLayout.class);
    target.mChoose1title = Utils.findRequiredViewAsType(source, R.id.choose1_title, "field 'mChoose1title'", TextView.class);
    target.mChoose1line = Utils.findRequiredView(source, R.id.choose1_line, "field 'mChoose1line'");
    target.mChoose2title = Utils.findRequiredViewAsType(source, R.id.choose2_title, "field 'mChoose2title'", TextView.class);
    target.mChoose2line = Utils.findRequiredView(source, R.id.choose2_line, "field 'mChoose2line'");
    target.mNumLayout = Utils.findRequiredViewAsType(source, R.id.login_num_layout, "field 'mNumLayout'", FrameLayout.class);
    // The view is found once as a plain View, then cast to EditText for the field and to TextView
    // for adding the watcher; the description names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.login_num_edit, "field 'mNumEdit' and method 'numChanged'");
    target.mNumEdit = Utils.castView(view, R.id.login_num_edit, "field 'mNumEdit'", EditText.class);
    view2131297582 = view;
    // Only onTextChanged forwards anything: castParam checks that the changed text is an Editable
    // before it reaches numChanged, on each change and before the edit completes; the other two
    // callbacks are empty.
    view2131297582TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.numChanged(Utils.castParam(p0, "onTextChanged", 0, "numChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297582TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_num_clear, "field 'mNumClear' and method 'clear'");
    target.mNumClear = Utils.castView(view, R.id.login_num_clear, "field 'mNumClear'", ImageView.class);
    view2131297578 = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // fast double tap calls clear only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.login_password_layout, "field 'mPasswordLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.login_password_edit, "field 'mPasswordEdit' and method 'passWordChanged'");
    target.mPasswordEdit = Utils.castView(view, R.id.login_password_edit, "field 'mPasswordEdit'", EditText.class);
    view2131297586 = view;
    // Same pattern as the number field: each change to the password text reaches passWordChanged.
    view2131297586TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWordChanged(Utils.castParam(p0, "onTextChanged", 0, "passWordChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297586TextWatcher);
    // The visibility toggle is an ImageView with a plain click listener; onCheckedChanged takes no
    // argument, so it gets no view or checked state from here.
    view = Utils.findRequiredView(source, R.id.login_password_visible, "field 'mPasswordVisibleBtn' and method 'onCheckedChanged'");
    target.mPasswordVisibleBtn = Utils.castView(view, R.id.login_password_visible, "field 'mPasswordVisibleBtn'", ImageView.class);
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged();
      }
    });
    target.mConfirmLayout = Utils.findRequiredViewAsType(source, R.id.login_confirm_layout, "field 'mConfirmLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.login_confirm_edit, "field 'mConfirmEdit' and method 'passWord2Changed'");
    target.mConfirmEdit = Utils.castView(view, R.id.login_confirm_edit, "field 'mConfirmEdit'", EditText.class);
    view2131297576 = view;
    view2131297576TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.passWord2Changed(Utils.castParam(p0, "onTextChanged", 0, "passWord2Changed", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297576TextWatcher);
    view = Utils.findRequiredView(source, R.id.login_confirm_visible, "field 'mConfirmVisibleBtn' and method 'onChecked2Changed'");
    target.mConfirmVisibleBtn = Utils.castView(view, R.id.login_confirm_visible, "field 'mConfirmVisibleBtn'", ImageView.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChecked2Changed();
      }
    });
    target.mValidateLayout = Utils.findRequiredViewAsType(source, R.id.login_validate_layout, "field 'mValidateLayout'", FrameLayout.class);
    // The code input gets a field but no watcher, unlike the number, password and confirm fields.
    target.mValidateEdit = Utils.findRequiredViewAsType(source, R.id.login_validate_edit, "field 'mValidateEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_validate_get, "field 'mValidateGet' and method 'getVerification'");
    target.mValidateGet = Utils.castView(view, R.id.login_validate_get, "field 'mValidateGet'", TextView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVerification();
      }
    });
    // These five views are bound as fields only; this class adds no listener to them.
    target.mEnterBtn = Utils.findRequiredViewAsType(source, R.id.login_enter_btn, "field 'mEnterBtn'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.toolbar_register, "field 'mRegister'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBackBtn'", TextView.class);
    target.mForgotPasswordText = Utils.findRequiredViewAsType(source, R.id.login_forgot_password_text, "field 'mForgotPasswordText'", TextView.class);
    target.xieyilayout = Utils.findRequiredViewAsType(source, R.id.login_xieyi_layout, "field 'xieyilayout'", LinearLayout.class);
    // The root layout and the two agreement texts are bound only for clicks and get no activity
    // field, so their references live solely in this object.
    view = Utils.findRequiredView(source, R.id.loginroot, "method 'rootclick'");
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rootclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi_text, "method 'lookxieyi'");
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookxieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_xieyi2_text, "method 'lookxieyi2'");
    view2131297547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookxieyi2();
      }
    });
  }

  /**
   * The activity's fields are cleared before any listener is detached; that order works because
   * detaching uses the references stored in this object, not the activity's fields.
   */
  @Override
  public void unbind() {
    ControlActivity target = this.target;
    // A second call throws IllegalStateException, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upspace = null;
    target.mTitle = null;
    target.mTitle2 = null;
    target.mChoose = null;
    target.mChoose1title = null;
    target.mChoose1line = null;
    target.mChoose2title = null;
    target.mChoose2line = null;
    target.mNumLayout = null;
    target.mNumEdit = null;
    target.mNumClear = null;
    target.mPasswordLayout = null;
    target.mPasswordEdit = null;
    target.mPasswordVisibleBtn = null;
    target.mConfirmLayout = null;
    target.mConfirmEdit = null;
    target.mConfirmVisibleBtn = null;
    target.mValidateLayout = null;
    target.mValidateEdit = null;
    target.mValidateGet = null;
    target.mEnterBtn = null;
    target.mRegister = null;
    target.mBackBtn = null;
    target.mForgotPasswordText = null;
    target.xieyilayout = null;

    ((TextView) view2131297582).removeTextChangedListener(view2131297582TextWatcher);
    view2131297582TextWatcher = null;
    view2131297582 = null;
    // Each stored view loses its listener before its reference is dropped;
    // removeTextChangedListener needs the same watcher instance that was added, which is why the
    // watchers were kept.
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
    ((TextView) view2131297586).removeTextChangedListener(view2131297586TextWatcher);
    view2131297586TextWatcher = null;
    view2131297586 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    ((TextView) view2131297576).removeTextChangedListener(view2131297576TextWatcher);
    view2131297576TextWatcher = null;
    view2131297576 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
  }
}
