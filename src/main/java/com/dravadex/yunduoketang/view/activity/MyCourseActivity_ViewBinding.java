/*
 * Connects MyCourseActivity's bound fields and click handlers to views found in its layout, then
 * releases them again. The constructor looks up each required view by id, assigns it to the
 * activity's field, and attaches a debouncing click listener to four views, keeping those four
 * views in its own fields. unbind nulls the activity's fields and then removes each listener; a
 * second call throws IllegalStateException.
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

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  private View viewToolbarLeft;

  private View viewChooseLy1;

  private View viewToolchooseLayout;

  private View viewToolbarRight;

  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set;
    // onCreate calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    viewToolbarLeft = view;
    // Debouncing filters rapid repeat taps before calling the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
    target.choose_name1 = Utils.findRequiredViewAsType(source, R.id.choose_name1, "field 'choose_name1'", TextView.class);
    target.choose_xia1 = Utils.findRequiredViewAsType(source, R.id.choose_xia1, "field 'choose_xia1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolchoose_layout, "field 'toolchoose_layout' and method 'choosehideclick'");
    target.toolchoose_layout = view;
    viewToolchooseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choosehideclick();
      }
    });
    target.toolchoose_rv = Utils.findRequiredViewAsType(source, R.id.toolchoose_rv, "field 'toolchoose_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_ly1, "field 'choose_ly1' and method 'fenleiclick'");
    target.choose_ly1 = view;
    viewChooseLy1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fenleiclick();
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.my_course_empty, "field 'empty'", EmptyHintView.class);
    // toolbar_right has a handler but no field, so this reference exists only to clear its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'toTimeTablePage'");
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTimeTablePage();
      }
    });
  }

  @Override
  public void unbind() {
    MyCourseActivity target = this.target;
    // A null target means bindings were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToLoadLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRecyclerView = null;
    target.choose_name1 = null;
    target.choose_xia1 = null;
    target.toolchoose_layout = null;
    target.toolchoose_rv = null;
    target.choose_ly1 = null;
    target.empty = null;

    // Listener views are held separately because the activity fields were already nulled above.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolchooseLayout.setOnClickListener(null);
    viewToolchooseLayout = null;
    viewChooseLy1.setOnClickListener(null);
    viewChooseLy1 = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
