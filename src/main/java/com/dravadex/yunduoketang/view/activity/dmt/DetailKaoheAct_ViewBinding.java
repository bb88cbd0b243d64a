/*
 * Connects the views of a DetailKaoheAct layout to the activity's fields and wires three click
 * handlers, under ButterKnife's Unbinder contract. The constructor looks up each view by id in the
 * source tree, casts it to the field's type and stores it on the target. The three clickable views
 * are also kept here so that unbind can detach their listeners. unbind may run once after
 * construction: it clears every field it set, then removes and forgets the listeners.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class DetailKaoheAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DetailKaoheAct target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View toolbarLeftView;

  /**
   * Held, like toolbarLeftView, so unbind can detach the cjshare listener.
   */
  private View cjshareView;

  /**
   * Held, like toolbarLeftView, so unbind can detach the mtshare listener.
   */
  private View mtshareView;

  /**
   * Binds against the window's decor view, so every id must be present in the activity's current
   * view hierarchy.
   */
  public DetailKaoheAct_ViewBinding(DetailKaoheAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailKaoheAct_ViewBinding(final DetailKaoheAct target, View source) {
    this.target = target;

    View view;
    // When the id is absent, findRequiredView throws, and the description string names the field
    // and method in the message. A layout missing any of these ids therefore stops binding at that
    // view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.kstitle1 = Utils.findRequiredViewAsType(source, R.id.kstitle1, "field 'kstitle1'", TextView.class);
    target.kstitle2 = Utils.findRequiredViewAsType(source, R.id.kstitle2, "field 'kstitle2'", TextView.class);
    target.cjpassflag = Utils.findRequiredViewAsType(source, R.id.cjpassflag, "field 'cjpassflag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cjshare, "field 'cjshare' and method 'cjshareclick'");
    target.cjshare = Utils.castView(view, R.id.cjshare, "field 'cjshare'", TextView.class);
    cjshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cjshareclick();
      }
    });
    target.cjname = Utils.findRequiredViewAsType(source, R.id.cjname, "field 'cjname'", TextView.class);
    // cjscore_bg is stored as a plain View, so no cast is done here.
    target.cjscore_bg = Utils.findRequiredView(source, R.id.cjscore_bg, "field 'cjscore_bg'");
    target.cjscore_val = Utils.findRequiredViewAsType(source, R.id.cjscore_val, "field 'cjscore_val'", TextView.class);
    target.cjtotal_val = Utils.findRequiredViewAsType(source, R.id.cjtotal_val, "field 'cjtotal_val'", TextView.class);
    target.cjpass_val = Utils.findRequiredViewAsType(source, R.id.cjpass_val, "field 'cjpass_val'", TextView.class);
    target.cjtixing_val = Utils.findRequiredViewAsType(source, R.id.cjtixing_val, "field 'cjtixing_val'", TextView.class);
    target.cjtime_val = Utils.findRequiredViewAsType(source, R.id.cjtime_val, "field 'cjtime_val'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtshare, "field 'mtshare' and method 'mtshareclick'");
    target.mtshare = Utils.castView(view, R.id.mtshare, "field 'mtshare'", TextView.class);
    mtshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mtshareclick();
      }
    });
    target.mttime_val = Utils.findRequiredViewAsType(source, R.id.mttime_val, "field 'mttime_val'", TextView.class);
    target.mtchoosetime_val = Utils.findRequiredViewAsType(source, R.id.mtchoosetime_val, "field 'mtchoosetime_val'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailKaoheAct target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.kstitle1 = null;
    target.kstitle2 = null;
    target.cjpassflag = null;
    target.cjshare = null;
    target.cjname = null;
    target.cjscore_bg = null;
    target.cjscore_val = null;
    target.cjtotal_val = null;
    target.cjpass_val = null;
    target.cjtixing_val = null;
    target.cjtime_val = null;
    target.mtshare = null;
    target.mttime_val = null;
    target.mtchoosetime_val = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    cjshareView.setOnClickListener(null);
    cjshareView = null;
    mtshareView.setOnClickListener(null);
    mtshareView = null;
  }
}
