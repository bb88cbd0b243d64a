/*
 * Binds LeaningCodeListActivity's seven view fields to their layout views by id, and fails at once
 * when a required view is missing or has the wrong type. unbind nulls every field and refuses to
 * run twice. Click handling for these views is set up by the activity itself in init, not here.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class LeaningCodeListActivity_ViewBinding implements Unbinder {
  private LeaningCodeListActivity target;

  @UiThread
  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaningCodeListActivity_ViewBinding(LeaningCodeListActivity target, View source) {
    this.target = target;

    // Every field is assigned before the constructor returns, so ButterKnife.bind must run before
    // init touches these views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBackBtn'", Button.class);
    target.flTopView = Utils.findRequiredViewAsType(source, R.id.fl_top_view, "field 'flTopView'", FrameLayout.class);
    target.examTimer = Utils.findRequiredViewAsType(source, R.id.exam_timer, "field 'examTimer'", TextView.class);
    target.imgTopDelete = Utils.findRequiredViewAsType(source, R.id.img_top_delete, "field 'imgTopDelete'", ImageView.class);
    target.liTop = Utils.findRequiredViewAsType(source, R.id.li_top, "field 'liTop'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaningCodeListActivity target = this.target;
    // The check and the nulling of target make the binding single-use; a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBackBtn = null;
    target.flTopView = null;
    target.examTimer = null;
    target.imgTopDelete = null;
    target.liTop = null;
    target.rvList = null;
  }
}
