/*
 * Binds ZhihuSearchAct's own views and handlers on top of the BaseSearchActivity binding.
 * toolbar_back clicks call back(), search_clear clicks call clearHistory(), and editor actions on
 * toolbar_search_edit go to onEditorAction. unbind undoes these, then lets the base binding clear
 * its part.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity_ViewBinding;

public class ZhihuSearchAct_ViewBinding extends BaseSearchActivity_ViewBinding {
  private ZhihuSearchAct target;

  private View backView;

  private View clearView;

  private View searchEditView;

  @UiThread
  public ZhihuSearchAct_ViewBinding(ZhihuSearchAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhihuSearchAct_ViewBinding(final ZhihuSearchAct target, View source) {
    // The base binding runs first, so the fields declared in BaseSearchActivity are set before
    // these bindings are made.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'back'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // search_clear has no field, only a click handler, so the view is kept only to detach the
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    clearView = view;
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
        // The handler's boolean is returned unchanged, so the activity decides whether the editor
        // event counts as consumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhihuSearchAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only toolbar_back is a field here; the other two views are released by removing their
    // listeners.
    target.toolbar_back = null;

    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    ((TextView) searchEditView).setOnEditorActionListener(null);
    searchEditView = null;

    // The base binding is cleared last, after this class has let go of its own views.
    super.unbind();
  }
}
