/*
 * Wires the search screen's annotated fields and four event handlers to views in a layout, and
 * reverses this in unbind. The constructor finds each required view by id, assigns the typed field
 * on the target, and keeps the four views that carry listeners in private fields. unbind nulls the
 * target's fields first, then detaches those listeners, and fails if called twice. The search
 * box's editor action goes to onEditorAction, and clicks on the cancel, back and clear-history
 * views go to cancelSearch, back and clearHistory.
 */
package com.dravadex.yunduoketang.special;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SpeSearchAct_ViewBinding implements Unbinder {
  private SpeSearchAct target;

  /**
   * Listener-carrying views are kept here and not read back from the target. The back and
   * clear-history views have no field there, and the others are nulled during unbind before their
   * listeners are removed.
   */
  private View viewCancel;

  private View viewSearchEdit;

  private View viewBack;

  private View viewClearHistory;

  public SpeSearchAct_ViewBinding(SpeSearchAct target) {
    // The single-argument form searches the activity's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public SpeSearchAct_ViewBinding(final SpeSearchAct target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is not of the stated class. The
    // quoted string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", ScrollView.class);
    // This view is both a field and a listener target, so it is looked up untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'onEditorAction'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    viewSearchEdit = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returns the target's result, so returning true consumes the keyboard action.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.fltopview = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'fltopview'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", RecyclerView.class);
    target.tuijian2 = Utils.findRequiredViewAsType(source, R.id.tuijian2, "field 'tuijian2'", RecyclerView.class);
    target.jiguo_view = Utils.findRequiredViewAsType(source, R.id.layout_jieguo, "field 'jiguo_view'", ScrollView.class);
    // emptyView is bound as a ScrollView, so the layout view with this id must be one.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ScrollView.class);
    target.tiaoshu = Utils.findRequiredViewAsType(source, R.id.tiaoshu, "field 'tiaoshu'", TextView.class);
    // Bound for its click only, because the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Also click-only. It forwards to clearHistory through the same debouncing listener type as
    // the other clicks.
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'clearHistory'");
    viewClearHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    SpeSearchAct target = this.target;
    // A second unbind fails here, because the first cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewHistory = null;
    target.mHistoryPart = null;
    target.mSearchEdit = null;
    target.fltopview = null;
    target.mCancel = null;
    target.tuijian = null;
    target.tuijian2 = null;
    target.jiguo_view = null;
    target.emptyView = null;
    target.tiaoshu = null;

    ((TextView) viewSearchEdit).setOnEditorActionListener(null);
    viewSearchEdit = null;
    // The listeners are removed through the kept views, which are still set after the target's
    // fields were nulled above.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewClearHistory.setOnClickListener(null);
    viewClearHistory = null;
  }
}
