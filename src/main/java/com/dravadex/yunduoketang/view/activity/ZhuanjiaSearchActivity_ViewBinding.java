/*
 * Extends the base search-screen binding. After the base constructor binds the shared views, it
 * wires search_clear clicks to clearHistory and the search edit's editor actions to
 * onEditorAction. The one-argument constructor binds against the window's decor view. unbind
 * throws if called twice, removes both listeners, then lets the base unbind the inherited
 * bindings.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class ZhuanjiaSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private ZhuanjiaSearchActivity target;

  private View searchClearView;

  private View searchEditView;

  public ZhuanjiaSearchActivity_ViewBinding(ZhuanjiaSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanjiaSearchActivity_ViewBinding(final ZhuanjiaSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    searchClearView = view;
    // The debouncing listener drops rapid repeat clicks before clearing history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    searchEditView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's result is passed back, telling the TextView whether the action was
        // consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    searchClearView.setOnClickListener(null);
    searchClearView = null;
    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;

    // The base unbind runs last, after this class's own listeners are removed.
    super.unbind();
  }
}
