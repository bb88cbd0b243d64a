/*
 * Binds the search-screen handlers on top of the BaseSearchActivity bindings. It routes clicks on
 * search_clear to clearHistory and keyboard actions on toolbar_search_edit to onEditorAction,
 * keeping both views so unbind can detach them. unbind clears this class's listeners before
 * calling the base unbind, and a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class QiyeSearchAct_ViewBinding extends BaseSearchActivity_ViewBinding {
  private QiyeSearchAct target;

  private View view2131298208;

  private View view2131298480;

  public QiyeSearchAct_ViewBinding(QiyeSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiyeSearchAct_ViewBinding(final QiyeSearchAct target, View source) {
    // The base binding sets the shared fields such as the search box and lists before this class
    // adds its handlers.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    view2131298208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    view2131298480 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the activity's result, so whether the action is consumed is decided there.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    QiyeSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131298208.setOnClickListener(null);
    view2131298208 = null;
    ((TextView) view2131298480).setOnEditorActionListener(null);
    view2131298480 = null;

    // The base bindings are released after this class's own listeners.
    super.unbind();
  }
}
