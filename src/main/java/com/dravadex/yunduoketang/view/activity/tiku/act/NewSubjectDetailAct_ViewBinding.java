/*
 * Connects NewSubjectDetailAct's annotated fields and click methods to views in its layout. The
 * constructor looks up each required id under source, casts where a type is needed, assigns the
 * target's fields, and attaches a debouncing listener for each of the seven click targets. Views
 * with listeners are kept in fields so unbind can detach them. unbind then nulls the target's
 * fields and these references, and can run only once.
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

public class NewSubjectDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private NewSubjectDetailAct target;

  private View toolbarLeftView;

  private View toolbarTxtBgView;

  private View btContinueView;

  private View upitemCuotiView;

  private View upitemZuotiView;

  private View upitemShoucangView;

  private View upitemKuaisuView;

  public NewSubjectDetailAct_ViewBinding(NewSubjectDetailAct target) {
    // Searches the whole window, so it must run after setContentView, which is the order onCreate
    // uses.
    this(target, target.getWindow().getDecorView());
  }

  public NewSubjectDetailAct_ViewBinding(final NewSubjectDetailAct target, View source) {
    this.target = target;

    // Throws if the id is missing; the description names both the field and the method so the
    // error says which binding failed.
    View view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'toolbar_left' and method 'back'");
    target.toolbar_left = Utils.castView(view, R.id.toolbar_left, "field 'toolbar_left'", Button.class);
    toolbarLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // dispatched, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These throw if the view is missing or is not of the given class.
    target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title_arrow = Utils.findRequiredViewAsType(source, R.id.title_arrow, "field 'title_arrow'", ImageView.class);
    target.shaixuan_rv = Utils.findRequiredViewAsType(source, R.id.shaixuan_rv, "field 'shaixuan_rv'", RecyclerView.class);
    target.li_content = Utils.findRequiredView(source, R.id.li_content, "field 'li_content'");
    target.subject_chapter_list = Utils.findRequiredViewAsType(source, R.id.subject_chapter_list, "field 'subject_chapter_list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.my_favorite_empty, "field 'emptyView'");
    target.li_unfinish = Utils.findRequiredView(source, R.id.li_unfinish, "field 'li_unfinish'");
    target.simulate_last_time = Utils.findRequiredViewAsType(source, R.id.simulate_last_time, "field 'simulate_last_time'", TextView.class);
    target.simulate_last_type = Utils.findRequiredViewAsType(source, R.id.simulate_last_type, "field 'simulate_last_type'", TextView.class);
    // toolbar_txt_bg has no field on the target; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_txt_bg, "method 'clickTitle'");
    toolbarTxtBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_continue, "method 'jixuclick'");
    btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jixuclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upitemcuoti, "method 'cuoticlick'");
    upitemCuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cuoticlick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upitemzuoti, "method 'jiluclick'");
    upitemZuotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiluclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upitemshoucang, "method 'shoucangclick'");
    upitemShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucangclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.upitemkuaisu, "method 'kuaisuclick'");
    upitemKuaisuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kuaisuclick();
      }
    });
  }

  @Override
  public void unbind() {
    NewSubjectDetailAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means any later use from the activity fails instead of touching
    // detached views.
    target.toolbar_left = null;
    target.toolbar_right = null;
    target.title = null;
    target.title_arrow = null;
    target.shaixuan_rv = null;
    target.li_content = null;
    target.subject_chapter_list = null;
    target.emptyView = null;
    target.li_unfinish = null;
    target.simulate_last_time = null;
    target.simulate_last_type = null;

    // Listeners are removed so the views stop holding references back to the activity.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    toolbarTxtBgView.setOnClickListener(null);
    toolbarTxtBgView = null;
    btContinueView.setOnClickListener(null);
    btContinueView = null;
    upitemCuotiView.setOnClickListener(null);
    upitemCuotiView = null;
    upitemZuotiView.setOnClickListener(null);
    upitemZuotiView = null;
    upitemShoucangView.setOnClickListener(null);
    upitemShoucangView = null;
    upitemKuaisuView.setOnClickListener(null);
    upitemKuaisuView = null;
  }
}
