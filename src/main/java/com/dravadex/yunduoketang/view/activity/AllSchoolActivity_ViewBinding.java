/*
 * Binds AllSchoolActivity's back button, title and main list from the layout and routes
 * back-button clicks to back() through a debounced listener. unbind clears those three fields,
 * detaches the listener and throws if it is called a second time.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class AllSchoolActivity_ViewBinding implements Unbinder {
  private AllSchoolActivity target;

  private View view7f0908aa;

  public AllSchoolActivity_ViewBinding(AllSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllSchoolActivity_ViewBinding(final AllSchoolActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mBack field and the click handler, and the view is kept so its
    // listener can be detached in unbind.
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
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.baserc = null;

    // Detaching the listener releases the anonymous class's hold on the activity through this
    // view.
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
  }
}
