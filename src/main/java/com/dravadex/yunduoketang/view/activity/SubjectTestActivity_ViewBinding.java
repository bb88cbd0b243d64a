/*
 * Connects SubjectTestActivity to its layout. The constructor finds the back button and title view
 * in a source view, stores them in the activity's fields and sends back-button clicks to back().
 * unbind() undoes all of this. The binding keeps the target and the clicked view so that unbind()
 * can detach them, and unbind() may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectTestActivity_ViewBinding implements Unbinder {
  private SubjectTestActivity target;

  private View view7f0908aa;

  public SubjectTestActivity_ViewBinding(SubjectTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectTestActivity_ViewBinding(final SubjectTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if R.id.toolbar_left is missing from source, and this text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
  }
}
