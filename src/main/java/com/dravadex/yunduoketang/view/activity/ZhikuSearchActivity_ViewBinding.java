/*
 * Connects the search screen's clear button and search text field to handler methods on the
 * activity, after the parent binding has attached its own views. The constructor finds both views
 * in the given root and installs listeners that forward to clearHistory and onEditorAction. It
 * keeps both views so unbind can detach those listeners before handing off to the parent's unbind,
 * which may happen only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class ZhikuSearchActivity_ViewBinding extends BaseSearchActivity_ViewBinding {
  private ZhikuSearchActivity target;

  private View viewSearchClear;

  private View viewToolbarSearchEdit;

  /**
   * Uses the window's decor view as the search root, so every required view must already be in the
   * activity's content.
   */
  public ZhikuSearchActivity_ViewBinding(ZhikuSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhikuSearchActivity_ViewBinding(final ZhikuSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description names the method so the
    // failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistory();
      }
    });
    // The edit field is found as a plain View and cast to TextView to attach the editor-action
    // listener; the activity's return value is passed back unchanged, so the activity decides
    // whether the action is consumed.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "method 'onEditorAction'");
    viewToolbarSearchEdit = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onEditorAction(textView, actionId, event);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of detaching listeners twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    ((TextView) viewToolbarSearchEdit).setOnEditorActionListener(null);
    viewToolbarSearchEdit = null;

    // The parent unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
