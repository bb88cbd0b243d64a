/*
 * Connects NewTopicCartAct's view fields to the views found in its layout. A click on the toolbar
 * back button calls back() through a debouncing listener. unbind() later clears those fields and
 * removes the listener.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class NewTopicCartAct_ViewBinding implements Unbinder {
  private NewTopicCartAct target;

  private View view2131298474;

  public NewTopicCartAct_ViewBinding(NewTopicCartAct target) {
    // Views are looked up under the window's decor view, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewTopicCartAct_ViewBinding(final NewTopicCartAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    // Keeps the clicked view so that unbind can remove its listener.
    view2131298474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewTopicCartAct target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_table = null;

    view2131298474.setOnClickListener(null);
    view2131298474 = null;
  }
}
