/*
 * Connects CourseSearchActivity to its views on top of the BaseSearchActivity bindings. The
 * constructor looks up the back button, the history clear view and the search edit under a root
 * view and stores the back button in the activity's field. It then forwards back clicks to back(),
 * clear clicks to clearHistory() and editor actions to onEditorAction. The views are kept in
 * fields so unbind can remove each listener and drop the references, clearing this class's
 * bindings before calling the superclass.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class CourseSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {

  private CourseSearchActivity target;

  private View view7f0908a7;

  private View view7f0907a0;

  private View view7f0908b0;

  public CourseSearchActivity_ViewBinding(CourseSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CourseSearchActivity_ViewBinding(final CourseSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
    target.toolbar_back =  Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    view7f0908a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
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
    CourseSearchActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;

    view7f0908a7.setOnClickListener(null);
    view7f0908a7 = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
    ((TextView) view7f0908b0).setOnEditorActionListener(null);
    view7f0908b0 = null;

    super.unbind();
  }
}
