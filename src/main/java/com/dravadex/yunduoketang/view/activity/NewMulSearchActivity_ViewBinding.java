/*
 * Binds the search screen's views from a root view onto the activity's fields, and routes the
 * search box's editor action and clicks on three views to methods on the activity. The four View
 * fields keep the views that got listeners, so unbind can detach those listeners after it clears
 * the activity's fields. The binding must be built before unbind is called. unbind nulls target on
 * its first call, so a second call throws.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class NewMulSearchActivity_ViewBinding implements Unbinder {
  private NewMulSearchActivity target;

  private View view7f09010d;

  private View view7f0908b0;

  private View view7f0908af;

  private View view7f0907a0;

  public NewMulSearchActivity_ViewBinding(NewMulSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must have set its content
    // view before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public NewMulSearchActivity_ViewBinding(final NewMulSearchActivity target, View source) {
    this.target = target;

    View view;
    target.fltopview = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'fltopview'", FrameLayout.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recylerview_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mRecyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recylerview_hot, "field 'mRecyclerViewHot'", RecyclerView.class);
    target.mHistoryPart = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'mHistoryPart'", LinearLayout.class);
    // The raw view is kept in its own field for later listener removal, while castView gives the
    // activity field the typed EditText.
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'onEditorAction'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", EditText.class);
    view7f0908b0 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Passes on the activity's return value, so the activity decides whether the editor action
        // counts as consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'cancelSearch'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", ImageView.class);
    view7f09010d = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so
    // cancelSearch is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelSearch();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.mRecylerPart = Utils.findRequiredView(source, R.id.recylerview_part, "field 'mRecylerPart'");
    // Bound only for its click, so no activity field gets this view.
    view = Utils.findRequiredView(source, R.id.toolbar_search_cancel, "method 'back'");
    view7f0908af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clearHistory'");
    view7f0907a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearHistory();
      }
    });
  }

  @Override
  public void unbind() {
    NewMulSearchActivity target = this.target;
    // target doubles as the "still bound" flag; nulling it before the fields are cleared makes any
    // later call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fltopview = null;
    target.mRecyclerViewHistory = null;
    target.mRecyclerViewHot = null;
    target.mHistoryPart = null;
    target.mSearchEdit = null;
    target.mCancel = null;
    target.mRecyclerView = null;
    target.emptyView = null;
    target.mRecylerPart = null;

    ((TextView) view7f0908b0).setOnEditorActionListener(null);
    view7f0908b0 = null;
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f0908af.setOnClickListener(null);
    view7f0908af = null;
    view7f0907a0.setOnClickListener(null);
    view7f0907a0 = null;
  }
}
