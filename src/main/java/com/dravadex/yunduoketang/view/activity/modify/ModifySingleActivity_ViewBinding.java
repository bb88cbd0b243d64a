/*
 * Connects ModifySingleActivity to its layout. The constructor finds the single-line editor, title
 * and both toolbar buttons by id, assigns them to the activity's fields and sends button clicks to
 * clickLeft and clickRight. unbind clears the fields and listeners. The one-argument form searches
 * the window's decor view, so setContentView must come first.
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

public class ModifySingleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings have already been cleared.
   */
  private ModifySingleActivity target;

  /**
   * Kept so unbind can remove the listener from the left toolbar button.
   */
  private View view2131298474;

  /**
   * Kept so unbind can remove the listener from the right toolbar button.
   */
  private View view2131298476;

  public ModifySingleActivity_ViewBinding(ModifySingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifySingleActivity_ViewBinding(final ModifySingleActivity target, View source) {
    this.target = target;

    View view;
    // Throws if modify_singleLine_text is missing or is not an EditText.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.modify_singleLine_text, "field 'mEditText'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mReturn' and method 'clickLeft'");
    target.mReturn = Utils.castView(view, R.id.toolbar_left, "field 'mReturn'", Button.class);
    view2131298474 = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled.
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
    ModifySingleActivity target = this.target;
    // Calling unbind twice throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mTitle = null;
    target.mReturn = null;
    target.mModify = null;

    // Removing the listeners releases their references to the activity.
    view2131298474.setOnClickListener(null);
    view2131298474 = null;
    view2131298476.setOnClickListener(null);
    view2131298476 = null;
  }
}
