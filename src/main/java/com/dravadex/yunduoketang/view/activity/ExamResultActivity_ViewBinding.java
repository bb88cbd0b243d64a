/*
 * Connects the exam result screen's layout to an ExamResultActivity. Each required view is looked
 * up by id under a root view, cast to its field type and stored on the activity. Five buttons get
 * debounced click listeners that all call the activity's viewClick, and their untyped handles are
 * kept here so unbind can detach those listeners later. unbind must follow a successful
 * constructor call and may run only once; it clears every field it set and then the listeners, so
 * no view keeps a path back to the activity.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ExamResultActivity target;

  /**
   * Each of the five View fields holds a clickable view only so unbind can remove its listener.
   */
  private View mBackView;

  private View mBtAgainView;

  private View mBtAgain2View;

  private View mAnalysisBtnView;

  private View mAnalysisBtn2View;

  public ExamResultActivity_ViewBinding(ExamResultActivity target) {
    // Uses the window's decor view as the search root, so every id below may sit anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ExamResultActivity_ViewBinding(final ExamResultActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first and then cast, because the same object is needed
    // both as the typed field and as the listener holder; the lookup throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'viewClick'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click handlers share viewClick, which receives the clicked view and has to tell
        // the buttons apart from it.
        target.viewClick(p0);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'mMenu'", Button.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.ceyanjieguohead = Utils.findRequiredViewAsType(source, R.id.ceyanjieguohead, "field 'ceyanjieguohead'", RelativeLayout.class);
    target.mResultGradeTv = Utils.findRequiredViewAsType(source, R.id.result_grade_tv, "field 'mResultGradeTv'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    target.tv_paper_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_paper_result_hint, "field 'tv_paper_result_hint'", TextView.class);
    // Fetched without a type check, unlike its neighbours.
    target.li_course_test = Utils.findRequiredView(source, R.id.li_course_test, "field 'li_course_test'");
    target.tv_course_result = Utils.findRequiredViewAsType(source, R.id.tv_course_result, "field 'tv_course_result'", TextView.class);
    target.tv_course_passmark = Utils.findRequiredViewAsType(source, R.id.tv_course_passmark, "field 'tv_course_passmark'", TextView.class);
    target.tv_course_current_code = Utils.findRequiredViewAsType(source, R.id.tv_course_current_code, "field 'tv_course_current_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'viewClick'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", Button.class);
    mBtAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_again2, "field 'bt_again2' and method 'viewClick'");
    target.bt_again2 = Utils.castView(view, R.id.bt_again2, "field 'bt_again2'", Button.class);
    mBtAgain2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "field 'result_analysis_btn' and method 'viewClick'");
    target.result_analysis_btn = Utils.castView(view, R.id.result_analysis_btn, "field 'result_analysis_btn'", Button.class);
    mAnalysisBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.result_analysis_btn2, "field 'result_analysis_btn2' and method 'viewClick'");
    target.result_analysis_btn2 = Utils.castView(view, R.id.result_analysis_btn2, "field 'result_analysis_btn2'", Button.class);
    mAnalysisBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.tongguoicon = Utils.findRequiredViewAsType(source, R.id.tongguoicon, "field 'tongguoicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExamResultActivity target = this.target;
    // A second call fails here instead of dereferencing the listener fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMenu = null;
    target.mTitle = null;
    target.ceyanjieguohead = null;
    target.mResultGradeTv = null;
    target.mResultView = null;
    target.tv_paper_result_hint = null;
    target.li_course_test = null;
    target.tv_course_result = null;
    target.tv_course_passmark = null;
    target.tv_course_current_code = null;
    target.bt_again = null;
    target.bt_again2 = null;
    target.result_analysis_btn = null;
    target.result_analysis_btn2 = null;
    target.tongguoicon = null;

    // Listeners are dropped after the fields so the views no longer reference the activity through
    // the anonymous listener classes.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mBtAgainView.setOnClickListener(null);
    mBtAgainView = null;
    mBtAgain2View.setOnClickListener(null);
    mBtAgain2View = null;
    mAnalysisBtnView.setOnClickListener(null);
    mAnalysisBtnView = null;
    mAnalysisBtn2View.setOnClickListener(null);
    mAnalysisBtn2View = null;
  }
}
