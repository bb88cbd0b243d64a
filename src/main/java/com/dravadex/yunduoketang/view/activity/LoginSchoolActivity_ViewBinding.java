/*
 * Looks up LoginSchoolActivity's address field, search button, title, toolbar back button and
 * develop text by id and stores them in the activity's fields. The search and back buttons get
 * DebouncingOnClickListener instances that forward to searchSchool and back, so rapid repeat taps
 * are dropped. unbind clears every field, then detaches both listeners through views kept here,
 * and it can run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

/**
 * Binds LoginSchoolActivity's views and its search and back clicks.
 */
public class LoginSchoolActivity_ViewBinding implements Unbinder {
  private LoginSchoolActivity target;

  private View viewSearchSchoolBtn;

  private View viewToolbarBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public LoginSchoolActivity_ViewBinding(LoginSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSchoolActivity_ViewBinding(final LoginSchoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.mUrl = Utils.findRequiredViewAsType(source, R.id.school_url_edit, "field 'mUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_school_btn, "field 'search_school_btn' and method 'searchSchool'");
    target.search_school_btn = Utils.castView(view, R.id.search_school_btn, "field 'search_school_btn'", Button.class);
    // The raw view is kept so unbind can still remove its listener after the activity's field is
    // cleared.
    viewSearchSchoolBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchSchool();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tv_develop = Utils.findRequiredViewAsType(source, R.id.yd_tv_develop, "field 'tv_develop'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginSchoolActivity target = this.target;
    // Nulling target here makes a second unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUrl = null;
    target.search_school_btn = null;
    target.mTitle = null;
    target.toolbar_back = null;
    target.tv_develop = null;

    // Listeners are detached through the stored views, because the activity's fields were cleared
    // just above.
    viewSearchSchoolBtn.setOnClickListener(null);
    viewSearchSchoolBtn = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
