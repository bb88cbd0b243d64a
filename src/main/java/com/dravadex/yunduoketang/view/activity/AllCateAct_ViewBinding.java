/*
 * Wires an AllCateAct to its layout. The constructor looks up each view by id, assigns the
 * activity's fields and attaches debounced click listeners that call the activity's handlers, and
 * unbind reverses all of this. Three tab rows each bind a container, a label and an underline
 * view. Three RecyclerViews are bound as course lists. Four more views (reset, confirm, back and
 * search) get only click handlers. Each clickable view is also kept in a private field so unbind
 * can remove its listener, and unbind may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class AllCateAct_ViewBinding implements Unbinder {
  private AllCateAct target;

  private View view7f090544;

  private View view7f090547;

  private View view7f09054a;

  private View view7f0900d1;

  private View view7f0900d7;

  private View view7f0908aa;

  private View view7f0902e4;

  /**
   * Using the window's decor view as the search root lets any id in the activity's content be
   * found, so this form works only after setContentView has run.
   */
  public AllCateAct_ViewBinding(AllCateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllCateAct_ViewBinding(final AllCateAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this description, naming the field and
    // handler, appears in the message. A layout missing any of these ids therefore fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.ly1, "field 'ly1' and method 'ly1click'");
    target.ly1 = Utils.castView(view, R.id.ly1, "field 'ly1'", LinearLayout.class);
    view7f090544 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run ly1click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ly1click();
      }
    });
    target.ly1_tx = Utils.findRequiredViewAsType(source, R.id.ly1_tx, "field 'ly1_tx'", TextView.class);
    target.ly1_xian = Utils.findRequiredView(source, R.id.ly1_xian, "field 'ly1_xian'");
    view = Utils.findRequiredView(source, R.id.ly2, "field 'ly2' and method 'ly2click'");
    target.ly2 = Utils.castView(view, R.id.ly2, "field 'ly2'", LinearLayout.class);
    view7f090547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ly2click();
      }
    });
    target.ly2_tx = Utils.findRequiredViewAsType(source, R.id.ly2_tx, "field 'ly2_tx'", TextView.class);
    target.ly2_xian = Utils.findRequiredView(source, R.id.ly2_xian, "field 'ly2_xian'");
    view = Utils.findRequiredView(source, R.id.ly3, "field 'ly3' and method 'ly3click'");
    target.ly3 = Utils.castView(view, R.id.ly3, "field 'ly3'", LinearLayout.class);
    view7f09054a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ly3click();
      }
    });
    target.ly3_tx = Utils.findRequiredViewAsType(source, R.id.ly3_tx, "field 'ly3_tx'", TextView.class);
    target.ly3_xian = Utils.findRequiredView(source, R.id.ly3_xian, "field 'ly3_xian'");
    target.mCourseList1 = Utils.findRequiredViewAsType(source, R.id.swipe_target1, "field 'mCourseList1'", RecyclerView.class);
    target.mCourseList2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'mCourseList2'", RecyclerView.class);
    target.mCourseList3 = Utils.findRequiredViewAsType(source, R.id.swipe_target3, "field 'mCourseList3'", RecyclerView.class);
    // These four views have no field on the activity. The private field is the only reference
    // kept, and it is needed only to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'reset'");
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'sure'");
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'back'");
    view7f0908aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_nav_search, "method 'search'");
    view7f0902e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a second call hits the null check and throws, so each binding is
    // unbound at most once.
    AllCateAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly1 = null;
    target.ly1_tx = null;
    target.ly1_xian = null;
    target.ly2 = null;
    target.ly2_tx = null;
    target.ly2_xian = null;
    target.ly3 = null;
    target.ly3_tx = null;
    target.ly3_xian = null;
    target.mCourseList1 = null;
    target.mCourseList2 = null;
    target.mCourseList3 = null;

    // Removing the listeners drops the references to the activity that the anonymous classes hold
    // through these views.
    view7f090544.setOnClickListener(null);
    view7f090544 = null;
    view7f090547.setOnClickListener(null);
    view7f090547 = null;
    view7f09054a.setOnClickListener(null);
    view7f09054a = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;
  }
}
