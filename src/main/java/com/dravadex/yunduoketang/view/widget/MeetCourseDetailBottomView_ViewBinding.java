/*
 * Binds the views of a course detail bottom bar to the fields of MeetCourseDetailBottomView with
 * ButterKnife and wires their clicks. The constructor looks up each view by id in the source view
 * and fails if a required view is missing or of the wrong type. It attaches debounced listeners:
 * appointment, buy, Q&A and collect call target.viewClick, and share calls target.share. unbind
 * clears the target's fields and the listeners, and calling it a second time throws.
 */
package com.dravadex.yunduoketang.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class MeetCourseDetailBottomView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MeetCourseDetailBottomView target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvAppointmentView;

  private View liBuyView;

  private View liQaView;

  private View liCollectView;

  private View liShareView;

  public MeetCourseDetailBottomView_ViewBinding(MeetCourseDetailBottomView target) {
    // Uses the target itself as the root in which to search for views.
    this(target, target);
  }

  public MeetCourseDetailBottomView_ViewBinding(final MeetCourseDetailBottomView target, View source) {
    this.target = target;

    View view;
    // One debounced listener instance is shared by the four views routed to viewClick, which tells
    // them apart by the view passed in.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    };
    target.tv_collect_state = Utils.findRequiredViewAsType(source, R.id.tv_collect_state, "field 'tv_collect_state'", TextView.class);
    target.tv_qa_state = Utils.findRequiredViewAsType(source, R.id.tv_qa_state, "field 'tv_qa_state'", TextView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tv_appointment' and method 'viewClick'");
    target.tv_appointment = Utils.castView(view, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    tvAppointmentView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.li_buy, "field 'li_buy' and method 'viewClick'");
    target.li_buy = view;
    liBuyView = view;
    view.setOnClickListener(click);
    target.tv_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tv_buy_price'", TextView.class);
    target.tv_buy_hint = Utils.findRequiredViewAsType(source, R.id.tv_buy_hint, "field 'tv_buy_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.li_qa, "field 'li_qa' and method 'viewClick'");
    target.li_qa = Utils.castView(view, R.id.li_qa, "field 'li_qa'", LinearLayout.class);
    liQaView = view;
    view.setOnClickListener(click);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.img_collect_icon = Utils.findRequiredViewAsType(source, R.id.img_collect_icon, "field 'img_collect_icon'", ImageView.class);
    target.coll_bigbg = Utils.findRequiredView(source, R.id.coll_bigbg, "field 'coll_bigbg'");
    // li_collect has no field in the target, only a click handler.
    view = Utils.findRequiredView(source, R.id.li_collect, "method 'viewClick'");
    liCollectView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.li_share, "method 'share'");
    liShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    MeetCourseDetailBottomView target = this.target;
    // Checks and clears the target first, so a second unbind throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_collect_state = null;
    target.tv_qa_state = null;
    target.tv_appointment = null;
    target.li_buy = null;
    target.tv_buy_price = null;
    target.tv_buy_hint = null;
    target.li_qa = null;
    target.line0 = null;
    target.img_collect_icon = null;
    target.coll_bigbg = null;

    tvAppointmentView.setOnClickListener(null);
    tvAppointmentView = null;
    liBuyView.setOnClickListener(null);
    liBuyView = null;
    liQaView.setOnClickListener(null);
    liQaView = null;
    liCollectView.setOnClickListener(null);
    liCollectView = null;
    liShareView.setOnClickListener(null);
    liShareView = null;
  }
}
