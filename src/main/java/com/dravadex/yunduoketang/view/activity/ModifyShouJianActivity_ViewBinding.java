/*
 * Connects ModifyShouJianActivity to its layout. The constructor looks up each view by id, assigns
 * the activity's view fields and attaches click listeners that call clickLeft, clickRight and
 * diquclick. The three clickable views are kept so that unbind can detach their listeners. unbind
 * clears both the target's view fields and those listeners, and works only once.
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

public class ModifyShouJianActivity_ViewBinding implements Unbinder {
  private ModifyShouJianActivity target;

  private View viewToolbarLeft;

  private View viewToolbarRight;

  private View viewDiquly;

  public ModifyShouJianActivity_ViewBinding(ModifyShouJianActivity target) {
    // The one-argument form searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyShouJianActivity_ViewBinding(final ModifyShouJianActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field or method when the id is absent
    // from the layout.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    viewToolbarLeft = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished dispatching, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", EditText.class);
    target.dianhua = Utils.findRequiredViewAsType(source, R.id.dianhua, "field 'dianhua'", EditText.class);
    target.diqu = Utils.findRequiredViewAsType(source, R.id.diqu, "field 'diqu'", TextView.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", EditText.class);
    // The region row is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.diquly, "method 'diquclick'");
    viewDiquly = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.diquclick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyShouJianActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;
    target.xingming = null;
    target.dianhua = null;
    target.diqu = null;
    target.dizhi = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewDiquly.setOnClickListener(null);
    viewDiquly = null;
  }
}
