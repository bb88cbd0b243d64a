/*
 * Binds the sign-in calendar activity's views to its fields and routes four clicks to its methods,
 * then undoes both on unbind. The one-argument constructor searches the window's decor view, while
 * the two-argument one looks up each id under the given root and throws if an id is missing or of
 * the wrong type. Each clickable view is also kept in a field here, so that unbind can detach its
 * listener after the target's fields are cleared. unbind may run only once; a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.dravadex.yunduoketang.R;

public class SignRiLiAct_ViewBinding implements Unbinder {
  private SignRiLiAct target;

  /**
   * Kept only so unbind can remove the back button's listener after the activity's own mBack field
   * has been nulled.
   */
  private View mBackView;

  private View mSignInView;

  private View mZuoView;

  private View mYouView;

  public SignRiLiAct_ViewBinding(SignRiLiAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignRiLiAct_ViewBinding(final SignRiLiAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when toolbar_left is absent, and the description string names the
    // field and method in that exception's message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    // The debouncing listener drops a second click that lands before the first has been handled,
    // so a double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.bg_ly = Utils.findRequiredViewAsType(source, R.id.bg_ly, "field 'bg_ly'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qdbtn, "field 'qdbtn' and method 'signIn'");
    target.qdbtn = Utils.castView(view, R.id.qdbtn, "field 'qdbtn'", ImageView.class);
    mSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.zuobtn, "field 'zuobtn' and method 'zuobtnclick'");
    target.zuobtn = Utils.castView(view, R.id.zuobtn, "field 'zuobtn'", ImageView.class);
    mZuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zuobtnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.youbtn, "field 'youbtn' and method 'youbtnclick'");
    target.youbtn = Utils.castView(view, R.id.youbtn, "field 'youbtn'", ImageView.class);
    mYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.youbtnclick();
      }
    });
    target.qddaytxt = Utils.findRequiredViewAsType(source, R.id.qddaytxt, "field 'qddaytxt'", TextView.class);
    target.yuetxt = Utils.findRequiredViewAsType(source, R.id.yuetxt, "field 'yuetxt'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  public void unbind() {
    SignRiLiAct target = this.target;
    // Clearing target first means a second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.bg_ly = null;
    target.qdbtn = null;
    target.zuobtn = null;
    target.youbtn = null;
    target.qddaytxt = null;
    target.yuetxt = null;
    target.calendarView = null;

    // Removing each listener ends the reference from the kept view back to the activity through
    // the anonymous listener.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mSignInView.setOnClickListener(null);
    mSignInView = null;
    mZuoView.setOnClickListener(null);
    mZuoView = null;
    mYouView.setOnClickListener(null);
    mYouView = null;
  }
}
