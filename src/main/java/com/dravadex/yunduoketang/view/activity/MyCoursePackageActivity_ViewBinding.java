/*
 * Links MyCoursePackageActivity's annotated fields to views looked up by id, and routes the two
 * toolbar clicks to back and onSignClick. The constructor performs every lookup at once. unbind
 * reverses it by nulling the activity's view fields and removing both click listeners.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class MyCoursePackageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MyCoursePackageActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View toolbarLeftView;
  private View toolbarRightView;

  public MyCoursePackageActivity_ViewBinding(MyCoursePackageActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyCoursePackageActivity_ViewBinding(final MyCoursePackageActivity target, View source) {
    this.target = target;

    View view;
    // Fails immediately if the layout lacks the id; the description string names the field and
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // DebouncingOnClickListener drops rapid repeated taps before calling the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mSignBtn' and method 'onSignClick'");
    target.mSignBtn = Utils.castView(view, R.id.toolbar_right, "field 'mSignBtn'", ImageView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignClick();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCoursePackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSignBtn = null;
    target.mTitle = null;
    target.recyclerview = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;

    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
