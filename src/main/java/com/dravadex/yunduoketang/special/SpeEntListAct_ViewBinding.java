/*
 * Connects a SpeEntListAct to its layout. Each view is looked up by id in a source view, cast
 * where a typed field needs it, and stored in the activity's fields. Clickable views get debounced
 * listeners that call the matching activity method. The binder keeps its own reference to every
 * view that has a listener, because six of them (clear, sure, back, search, xinbg, rebg) are never
 * stored on the activity, and unbind must still detach them. Binding happens once, in a
 * constructor. Unbind later nulls the activity's fields and listeners and may run only once.
 */
package com.dravadex.yunduoketang.special;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;

public class SpeEntListAct_ViewBinding implements Unbinder {
  private SpeEntListAct target;

  private View lingbg;

  private View hangbg;

  private View choosebg;

  private View chooseClear;

  private View chooseSure;

  private View back;

  private View search;

  private View xinbg;

  private View rebg;

  /**
   * Binds against the activity's window decor view, so the layout must already be set before this
   * runs; otherwise the required lookups throw.
   */
  public SpeEntListAct_ViewBinding(SpeEntListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeEntListAct_ViewBinding(final SpeEntListAct target, View source) {
    this.target = target;

    // Reused for each clickable view, so its listener can be attached after the view is stored in
    // both the activity field and the binder field.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // description names the field in that error.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", ScrollView.class);
    target.tuijian = Utils.findRequiredViewAsType(source, R.id.tuijian, "field 'tuijian'", RecyclerView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerview'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.xintxt = Utils.findRequiredViewAsType(source, R.id.xintxt, "field 'xintxt'", TextView.class);
    target.xinline = Utils.findRequiredView(source, R.id.xinline, "field 'xinline'");
    target.retxt = Utils.findRequiredViewAsType(source, R.id.retxt, "field 'retxt'", TextView.class);
    target.reline = Utils.findRequiredView(source, R.id.reline, "field 'reline'");
    // One lookup serves both purposes: it fills the lingbg field and is the click source for
    // lingbg().
    view = Utils.findRequiredView(source, R.id.lingbg, "field 'lingbg' and method 'lingbg'");
    target.lingbg = view;
    lingbg = view;
    // Each click is debounced, then forwarded to the target captured by this constructor, so the
    // activity handles every click itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lingbg();
      }
    });
    target.lingtxt = Utils.findRequiredViewAsType(source, R.id.lingtxt, "field 'lingtxt'", TextView.class);
    target.lingsanjiao = Utils.findRequiredView(source, R.id.lingsanjiao, "field 'lingsanjiao'");
    view = Utils.findRequiredView(source, R.id.hangbg, "field 'hangbg' and method 'hangbg'");
    target.hangbg = view;
    hangbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangbg();
      }
    });
    target.hangtxt = Utils.findRequiredViewAsType(source, R.id.hangtxt, "field 'hangtxt'", TextView.class);
    target.hangsanjiao = Utils.findRequiredView(source, R.id.hangsanjiao, "field 'hangsanjiao'");
    view = Utils.findRequiredView(source, R.id.choosebg, "field 'choosebg' and method 'choosebgClick'");
    target.choosebg = view;
    choosebg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosebgClick();
      }
    });
    target.choose_rv = Utils.findRequiredViewAsType(source, R.id.choose_rv, "field 'choose_rv'", RecyclerView.class);
    // Looked up only for its click. The activity gets no field for this view, so the binder's
    // chooseClear is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.choose_clear, "method 'clearClick'");
    chooseClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_sure, "method 'sureClick'");
    chooseSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'search'");
    search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.xinbg, "method 'xinbg'");
    xinbg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xinbg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rebg, "method 'rebg'");
    rebg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebg();
      }
    });
  }

  /**
   * Clears every activity field the constructor set, then detaches and drops every listener the
   * binder attached.
   */
  @Override
  public void unbind() {
    SpeEntListAct target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tuijian = null;
    target.recyclerview = null;
    target.swipeToLoadLayout = null;
    target.xintxt = null;
    target.xinline = null;
    target.retxt = null;
    target.reline = null;
    target.lingbg = null;
    target.lingtxt = null;
    target.lingsanjiao = null;
    target.hangbg = null;
    target.hangtxt = null;
    target.hangsanjiao = null;
    target.choosebg = null;
    target.choose_rv = null;

    // The listeners hold the captured target; removing them lets the activity be released even if
    // these views outlive the binding.
    lingbg.setOnClickListener(null);
    lingbg = null;
    hangbg.setOnClickListener(null);
    hangbg = null;
    choosebg.setOnClickListener(null);
    choosebg = null;
    chooseClear.setOnClickListener(null);
    chooseClear = null;
    chooseSure.setOnClickListener(null);
    chooseSure = null;
    back.setOnClickListener(null);
    back = null;
    search.setOnClickListener(null);
    search = null;
    xinbg.setOnClickListener(null);
    xinbg = null;
    rebg.setOnClickListener(null);
    rebg = null;
  }
}
