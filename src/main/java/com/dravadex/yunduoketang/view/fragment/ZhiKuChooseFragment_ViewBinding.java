/*
 * Binds the fragment's layout by looking up views by id in the given root view, storing them in
 * the fragment's fields and sending clicks on five of them to the fragment's handler methods. The
 * constructor sets up every field and listener at once. unbind undoes that work in order: it
 * clears the fragment's fields, detaches the listeners through the views kept here, then lets the
 * parent binding clear itself. A second unbind throws, because target is null by then.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class ZhiKuChooseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Stays non-null from construction until unbind, and its null value is the "already cleared"
   * marker that unbind checks.
   */
  private ZhiKuChooseFragment target;

  /**
   * Each of these clickable-view fields keeps its view only so unbind can remove the listener;
   * bt_reset and bt_sure have no field on the fragment, so resetView and sureView are the only
   * references to them.
   */
  private View nianlyView;

  private View ly1View;

  private View ly2View;

  private View resetView;

  private View sureView;

  public ZhiKuChooseFragment_ViewBinding(final ZhiKuChooseFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source, and the quoted description becomes part
    // of that error message.
    view = Utils.findRequiredView(source, R.id.nianly, "field 'nianly' and method 'nianlyclick'");
    target.nianly = view;
    nianlyView = view;
    // DebouncingOnClickListener lets only one tap of a rapid burst through to doClick, so
    // nianlyclick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nianlyclick();
      }
    });
    target.nian_table = Utils.findRequiredViewAsType(source, R.id.nian_table, "field 'nian_table'", RecyclerView.class);
    target.lingly = Utils.findRequiredView(source, R.id.lingly, "field 'lingly'");
    view = Utils.findRequiredView(source, R.id.ly1, "field 'ly1' and method 'ly1click'");
    // The view found above is checked as a LinearLayout and stored typed on the fragment, while
    // the untyped reference is kept for listener removal.
    target.ly1 = Utils.castView(view, R.id.ly1, "field 'ly1'", LinearLayout.class);
    ly1View = view;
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
    ly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ly2click();
      }
    });
    target.ly2_tx = Utils.findRequiredViewAsType(source, R.id.ly2_tx, "field 'ly2_tx'", TextView.class);
    target.ly2_xian = Utils.findRequiredView(source, R.id.ly2_xian, "field 'ly2_xian'");
    target.mCourseList1 = Utils.findRequiredViewAsType(source, R.id.swipe_target1, "field 'mCourseList1'", RecyclerView.class);
    target.mCourseList2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'mCourseList2'", RecyclerView.class);
    // Bound for its click method only: the fragment gets no field for bt_reset.
    view = Utils.findRequiredView(source, R.id.bt_reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiKuChooseFragment target = this.target;
    // Calling unbind a second time fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it stops referencing a view hierarchy that is being torn
    // down.
    target.nianly = null;
    target.nian_table = null;
    target.lingly = null;
    target.ly1 = null;
    target.ly1_tx = null;
    target.ly1_xian = null;
    target.ly2 = null;
    target.ly2_tx = null;
    target.ly2_xian = null;
    target.mCourseList1 = null;
    target.mCourseList2 = null;

    // Listeners are removed through the views kept in this class, because the fragment's own
    // fields were nulled just above.
    nianlyView.setOnClickListener(null);
    nianlyView = null;
    ly1View.setOnClickListener(null);
    ly1View = null;
    ly2View.setOnClickListener(null);
    ly2View = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;

    // The parent binding is cleared last, after this class has released its own state.
    super.unbind();
  }
}
