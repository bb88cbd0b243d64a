/*
 * Connects CoursePackageChengjiFragment's annotated fields and click methods to the views inside a
 * given root view. The constructor looks up each id, assigns the views to the fragment's fields
 * and installs debouncing click listeners. Both bt_again and wksbtn call wksbtnclick, and
 * result_analysis_btn calls jiexiclick. unbind clears every field and listener, and a second call
 * throws.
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

public class CoursePackageChengjiFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept until unbind, where it serves as the guard against a second unbind.
   */
  private CoursePackageChengjiFragment target;

  /**
   * The clickable views are held so that unbind can remove their listeners.
   */
  private View btAgainView;
  private View resultAnalysisBtnView;
  private View wksbtnView;

  public CoursePackageChengjiFragment_ViewBinding(final CoursePackageChengjiFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout or has an unexpected type,
    // naming the field in the message.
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
    // Looked up as a plain view first and then cast, since the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_again, "field 'bt_again' and method 'wksbtnclick'");
    target.bt_again = Utils.castView(view, R.id.bt_again, "field 'bt_again'", Button.class);
    btAgainView = view;
    // The debouncing listener forwards to wksbtnclick, so the retake button and the start button
    // share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wksbtnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.result_analysis_btn, "field 'result_analysis_btn' and method 'jiexiclick'");
    target.result_analysis_btn = Utils.castView(view, R.id.result_analysis_btn, "field 'result_analysis_btn'", Button.class);
    resultAnalysisBtnView = view;
    // Forwards analysis clicks to jiexiclick through the same debouncing wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiexiclick();
      }
    });
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'mResultView'", RecyclerView.class);
    target.tongguoicon = Utils.findRequiredViewAsType(source, R.id.tongguoicon, "field 'tongguoicon'", ImageView.class);
    // wksbtn has no field in the fragment; only its click is wired, to the same handler as
    // bt_again.
    view = Utils.findRequiredView(source, R.id.wksbtn, "method 'wksbtnclick'");
    wksbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wksbtnclick();
      }
    });
  }

  @Override
  public void unbind() {
    CoursePackageChengjiFragment target = this.target;
    // Clearing target first makes a repeat call fail here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields are set to null so the fragment keeps no views after unbind.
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

    // Listeners are removed before the held views are dropped, so the views no longer call into
    // the fragment.
    btAgainView.setOnClickListener(null);
    btAgainView = null;
    resultAnalysisBtnView.setOnClickListener(null);
    resultAnalysisBtnView = null;
    wksbtnView.setOnClickListener(null);
    wksbtnView = null;

    // The parent binding is released last.
    super.unbind();
  }
}
