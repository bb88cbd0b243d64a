/*
 * Looks up the score screen's views in an inflated layout, assigns them to the fragment's fields
 * and wires its three clickable views, then undoes all of it in unbind. The constructor must run
 * once for each view hierarchy before the fragment reads these fields, and unbind must run once
 * when that hierarchy is discarded. The bt_again button and the wksbtn view both call the same
 * wksbtnclick handler, while result_analysis_btn calls jiexiclick. The base class binds its views
 * first in the constructor and clears them last in unbind, so they stay valid for the whole life
 * of this binding.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class CourseChengjiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can clear the fragment's fields; setting it to null marks the binding as
   * spent.
   */
  private CourseChengjiFragment target;

  /**
   * The click views are kept apart from the fragment's fields so unbind can detach their
   * listeners, including wksbtn, which has no field.
   */
  private View btAgainClickView;

  private View resultAnalysisBtnClickView;

  private View wksbtnClickView;

  public CourseChengjiFragment_ViewBinding(final CourseChengjiFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws IllegalStateException naming the field when the layout lacks the
    // id, so a layout that drops one of these ids fails here rather than later.
    target.emptyly = Utils.findRequiredViewAsType(source, R.id.emptyly, "field 'emptyly'", LinearLayout.class);
    target.contently = Utils.findRequiredViewAsType(source, R.id.contently, "field 'contently'", LinearLayout.class);
    target.contentwks = Utils.findRequiredViewAsType(source, R.id.contentwks, "field 'contentwks'", LinearLayout.class);
    target.wksname = Utils.findRequiredViewAsType(source, R.id.wksname, "field 'wksname'", TextView.class);
    target.wksnum = Utils.findRequiredViewAsType(source, R.id.wksnum, "field 'wksnum'", TextView.class);
    target.wkstitme = Utils.findRequiredViewAsType(source, R.id.wkstitme, "field 'wkstitme'", TextView.class);
    target.wkstotal = Utils.findRequiredViewAsType(source, R.id.wkstotal, "field 'wkstotal'", TextView.class);
    target.wkstijige = Utils.findRequiredViewAsType(source, R.id.wkstijige, "field 'wkstijige'", TextView.class);
    target.contentwtg = Utils.findRequiredViewAsType(source, R.id.contentwtg, "field 'contentwtg'", LinearLayout.class);
    target.tv_course_result = Utils.findRequiredViewAsType(source, R.id.tv_course_result, "field 'tv_course_result'", TextView.class);
    target.tv_course_passmark = Utils.findRequiredViewAsType(source, R.id.tv_course_passmark, "field 'tv_course_passmark'", TextView.class);
    target.tv_course_current_code = Utils.findRequiredViewAsType(source, R.id.tv_course_current_code, "field 'tv_course_current_code'", TextView.class);
    View view;
    // bt_again is both a field and a click target, so it is found as a plain View, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'wksbtnclick'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", Button.class);
    btAgainClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // wksbtnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wksbtnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "field 'result_analysis_btn' and method 'jiexiclick'");
    target.result_analysis_btn = Utils.castView(view, R.id.result_analysis_btn, "field 'result_analysis_btn'", Button.class);
    resultAnalysisBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiexiclick();
      }
    });
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    target.tongguoicon = Utils.findRequiredViewAsType(source, R.id.tongguoicon, "field 'tongguoicon'", ImageView.class);
    // wksbtn is bound only for its click; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.wksbtn, "method 'wksbtnclick'");
    wksbtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wksbtnclick();
      }
    });
  }

  @Override
  public void unbind() {
    CourseChengjiFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyly = null;
    target.contently = null;
    target.contentwks = null;
    target.wksname = null;
    target.wksnum = null;
    target.wkstitme = null;
    target.wkstotal = null;
    target.wkstijige = null;
    target.contentwtg = null;
    target.tv_course_result = null;
    target.tv_course_passmark = null;
    target.tv_course_current_code = null;
    target.bt_again = null;
    target.result_analysis_btn = null;
    target.mResultView = null;
    target.tongguoicon = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
    btAgainClickView.setOnClickListener(null);
    btAgainClickView = null;
    resultAnalysisBtnClickView.setOnClickListener(null);
    resultAnalysisBtnClickView = null;
    wksbtnClickView.setOnClickListener(null);
    wksbtnClickView = null;

    // Base bindings are cleared last, the reverse of the constructor, where they were set first.
    super.unbind();
  }
}
