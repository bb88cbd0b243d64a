/*
 * Binds the views and click handlers of NewTopicResultAct, the screen that shows the result of a
 * practice paper, and releases them again. One constructor finds each required view by id under a
 * root view and stores it in the activity's fields. It also routes the back, analysis and retry
 * button clicks to the matching activity methods. unbind() clears those fields and the three
 * listeners; it may run only once per binding.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class NewTopicResultAct_ViewBinding implements Unbinder {
  private NewTopicResultAct target;

  /**
   * Each of these three fields keeps a clicked view so that unbind() can detach its listener;
   * without them the listeners would stay attached to the views.
   */
  private View view7f0908aa;

  private View view7f0906e2;

  private View view7f0900c5;

  public NewTopicResultAct_ViewBinding(NewTopicResultAct target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public NewTopicResultAct_ViewBinding(final NewTopicResultAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the quoted field and method if
    // the id is missing, so a layout change that drops a view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    view7f0908aa = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.rv_table = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rv_table'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "field 'result_analysis_btn' and method 'clickJiexi'");
    target.result_analysis_btn = Utils.castView(view, R.id.result_analysis_btn, "field 'result_analysis_btn'", Button.class);
    view7f0906e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJiexi();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'clickAgain'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", Button.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgain();
      }
    });
    target.result_grade_tv = Utils.findRequiredViewAsType(source, R.id.result_grade_tv, "field 'result_grade_tv'", TextView.class);
    target.tv_paper_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_paper_result_hint, "field 'tv_paper_result_hint'", TextView.class);
    // This field is bound as a plain View without a cast, so the activity can only treat it as a
    // generic view.
    target.ceyanjieguohead = Utils.findRequiredView(source, R.id.ceyanjieguohead, "field 'ceyanjieguohead'");
    target.tv_course_result = Utils.findRequiredViewAsType(source, R.id.tv_course_result, "field 'tv_course_result'", TextView.class);
    target.tv_course_passmark = Utils.findRequiredViewAsType(source, R.id.tv_course_passmark, "field 'tv_course_passmark'", TextView.class);
    target.tv_course_current_code = Utils.findRequiredViewAsType(source, R.id.tv_course_current_code, "field 'tv_course_current_code'", TextView.class);
    target.tongguoicon = Utils.findRequiredViewAsType(source, R.id.tongguoicon, "field 'tongguoicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewTopicResultAct target = this.target;
    // A second unbind() throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mTitle = null;
    target.rv_table = null;
    target.result_analysis_btn = null;
    target.bt_again = null;
    target.result_grade_tv = null;
    target.tv_paper_result_hint = null;
    target.ceyanjieguohead = null;
    target.tv_course_result = null;
    target.tv_course_passmark = null;
    target.tv_course_current_code = null;
    target.tongguoicon = null;

    view7f0908aa.setOnClickListener(null);
    view7f0908aa = null;
    view7f0906e2.setOnClickListener(null);
    view7f0906e2 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
