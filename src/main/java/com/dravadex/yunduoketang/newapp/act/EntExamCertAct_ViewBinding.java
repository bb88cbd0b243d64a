/*
 * Connects EntExamCertAct to its view tree. The constructor finds each required view by id, casts
 * it and stores it in the activity's fields, and attaches debounced click listeners that call
 * back, choosehideclick and fenleiclick. The one-argument form uses the window's decor view as the
 * root, so it needs the layout to be set first, as onCreate does before ButterKnife.bind. unbind
 * reverses this by clearing the fields and removing the listeners, and it may run only once.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class EntExamCertAct_ViewBinding implements Unbinder {
  private EntExamCertAct target;

  /**
   * Views that carry click listeners are kept here so that unbind can remove those listeners.
   */
  private View mBackView;

  private View toolchooseDownView;

  private View chooseLy1View;

  public EntExamCertAct_ViewBinding(EntExamCertAct target) {
    // The decor view holds the content only after setContentView, so calling this earlier makes
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EntExamCertAct_ViewBinding(final EntExamCertAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
    mBackView = view;
    // A debounced listener drops repeat taps that come in a quick burst, so back() does not run
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.choose_name1 = Utils.findRequiredViewAsType(source, R.id.choose_name1, "field 'choose_name1'", TextView.class);
    target.choose_xia1 = Utils.findRequiredViewAsType(source, R.id.choose_xia1, "field 'choose_xia1'", ImageView.class);
    // This view is kept as a plain View, so it is not cast.
    target.toolchoose_layout = Utils.findRequiredView(source, R.id.toolchoose_layout, "field 'toolchoose_layout'");
    target.toolchoose_rv = Utils.findRequiredViewAsType(source, R.id.toolchoose_rv, "field 'toolchoose_rv'", RecyclerView.class);
    target.mTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'mTable'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    // This view is only a click target and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.toolchoose_down, "method 'choosehideclick'");
    toolchooseDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosehideclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_ly1, "method 'fenleiclick'");
    chooseLy1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fenleiclick();
      }
    });
  }

  @Override
  public void unbind() {
    EntExamCertAct target = this.target;
    // A second unbind throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.choose_name1 = null;
    target.choose_xia1 = null;
    target.toolchoose_layout = null;
    target.toolchoose_rv = null;
    target.mTable = null;
    target.swipeToLoadLayout = null;
    target.emptyView = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    mBackView.setOnClickListener(null);
    mBackView = null;
    toolchooseDownView.setOnClickListener(null);
    toolchooseDownView = null;
    chooseLy1View.setOnClickListener(null);
    chooseLy1View = null;
  }
}
