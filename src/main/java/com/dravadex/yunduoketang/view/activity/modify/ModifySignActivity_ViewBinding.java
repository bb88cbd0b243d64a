/*
 * Connects ModifySignActivity to its layout. The constructor finds the four views by id, stores
 * them in the activity's fields and attaches click listeners that call clickLeft and clickRight.
 * unbind reverses all of this. The one-argument constructor searches from the window's decor view,
 * so it must run after setContentView.
 */
package com.dravadex.yunduoketang.view.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifySignActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ModifySignActivity target;

  /**
   * Kept so unbind can remove the click listener from the left toolbar button.
   */
  private View view2131298474;

  /**
   * Kept so unbind can remove the click listener from the right toolbar button.
   */
  private View view2131298476;

  public ModifySignActivity_ViewBinding(ModifySignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifySignActivity_ViewBinding(final ModifySignActivity target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_sign_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // findRequiredView throws if the id is not in the layout. The message names both the field and
    // the handler that depend on the view.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131298474 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, which limits duplicate results from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mModify' and method 'clickRight'");
    target.mModify = Utils.castView(view, R.id.toolbar_right, "field 'mModify'", Button.class);
    view2131298476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
  }

  @Override
  public void unbind() {
    ModifySignActivity target = this.target;
    // A second unbind throws at once instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
  }
}
