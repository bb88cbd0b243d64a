/*
 * Looks up LeaningCodeActivity's five views by id and assigns them to its fields; unbind nulls
 * them again. No click listeners are attached here, so the activity has to wire its own button
 * handlers.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LeaningCodeActivity_ViewBinding implements Unbinder {
  private LeaningCodeActivity target;

  @UiThread
  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaningCodeActivity_ViewBinding(LeaningCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the message
    // names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.tvDash = Utils.findRequiredViewAsType(source, R.id.tv_dash, "field 'tvDash'", TextView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.code_enter_btn, "field 'enter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaningCodeActivity target = this.target;
    // Nulling target before the fields makes any later unbind call fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.codeEdit = null;
    target.tvDash = null;
    target.enter = null;
  }
}
