/*
 * Connects ToolSearchActivity's handlers to its views after the base binding has bound the shared
 * search views. A click on the clear view calls clearHistory through a debounced listener. Editor
 * actions on the search field are passed to onEditorAction, and its return value is handed back to
 * the field. unbind removes both listeners, drops the cached views and then runs the base unbind.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class ToolSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private ToolSearchActivity target;

  /**
   * Cached only so unbind can remove the click listener; the clear view is not stored on the
   * activity.
   */
  private View view7f0907a0;

  private View view7f0908b0;

  public ToolSearchActivity_ViewBinding(ToolSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToolSearchActivity_ViewBinding(final ToolSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    view7f0908b0 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing target first marks the bindings as released before the
    // listeners are removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    ((TextView) view7f0908b0).setOnEditorActionListener(null);
    view7f0908b0 = null;

    super.unbind();
  }
}
