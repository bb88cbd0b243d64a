/*
 * Adds this search screen's own handlers to the bindings from BaseSearchActivity_ViewBinding: a
 * click on the clear view calls clearHistory, and editor actions on the search field go to
 * onEditorAction. unbind removes both listeners before handing over to the base class's unbind.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class CoursePackageSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private CoursePackageSearchActivity target;

  private View view7f0907a0;

  private View view7f0908b0;

  public CoursePackageSearchActivity_ViewBinding(CoursePackageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoursePackageSearchActivity_ViewBinding(final CoursePackageSearchActivity target,
      View source) {
    // The base class binds the shared search views first.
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
        // The activity's return value is passed through, so the activity decides whether the
        // editor action is consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  public void unbind() {
    CoursePackageSearchActivity target = this.target;
    // A second unbind call fails here before the base class runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    ((TextView) view7f0908b0).setOnEditorActionListener(null);
    view7f0908b0 = null;

    // Runs last so the base class can clear the shared views after this class's listeners are
    // removed.
    super.unbind();
  }
}
