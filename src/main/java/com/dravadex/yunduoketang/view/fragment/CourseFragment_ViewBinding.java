/*
 * Looks up the course tab's views in an inflated layout, assigns them to the fragment's fields and
 * routes three clicks: the sort overlay container to sortCancel, the sort check box to filter and
 * the search field to startSearch. ButterKnife.bind in the fragment's initView runs this
 * constructor, so the fields are ready before initView uses them. unbind clears the fields and
 * detaches the listeners, and it may run only once.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class CourseFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null so a second call is rejected.
   */
  private CourseFragment target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View sortLayoutClickView;

  private View sortBoxClickView;

  private View searchEditClickView;

  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the field if the layout lacks the
    // id.
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mCourseList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.course_sort_layout, "field 'mSortLayout' and method 'sortCancel'");
    target.mSortLayout = Utils.castView(view, R.id.course_sort_layout, "field 'mSortLayout'", FrameLayout.class);
    sortLayoutClickView = view;
    // A tap on the overlay background closes it through sortCancel; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortCancel();
      }
    });
    // The same check box serves as the mSortBox field and as the trigger for filter.
    view = Utils.findRequiredView(source, R.id.toolbar_sort, "field 'mSortBox' and method 'filter'");
    target.mSortBox = Utils.castView(view, R.id.toolbar_sort, "field 'mSortBox'", CheckBox.class);
    sortBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search_edit, "field 'mSearchEdit' and method 'startSearch'");
    target.mSearchEdit = Utils.castView(view, R.id.toolbar_search_edit, "field 'mSearchEdit'", TextView.class);
    searchEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
    target.mBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'mBack'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCourseList = null;
    target.mSortLayout = null;
    target.mSortBox = null;
    target.emptyView = null;
    target.swipeToLoadLayout = null;
    target.mSearchEdit = null;
    target.mBack = null;
    target.title = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through them.
    sortLayoutClickView.setOnClickListener(null);
    sortLayoutClickView = null;
    sortBoxClickView.setOnClickListener(null);
    sortBoxClickView = null;
    searchEditClickView.setOnClickListener(null);
    searchEditClickView = null;

    // Base bindings are cleared last, the reverse of the constructor.
    super.unbind();
  }
}
