/*
 * Connects the question-count fragment's five option buttons and its start button to their click
 * handlers, and fills its typeViews list. The constructor looks up each view by id, keeps it in a
 * field and attaches a listener that ignores rapid repeat clicks and forwards to onTypeViewClick
 * or start. unbind later clears the same listeners and references, after which this binding cannot
 * be used again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;

public class CoursePackageJujiaFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which uses it to detect a second call.
   */
  private CoursePackageJujiaFragment target;

  /**
   * Each view field is kept only so unbind can detach its listener.
   */
  private View view7f09077b;

  private View view7f09077c;

  private View view7f09077d;

  private View view7f09077e;

  private View view7f09077f;

  private View view7f090a89;

  public CoursePackageJujiaFragment_ViewBinding(CoursePackageJujiaFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.sb_topictype1, "method 'onTypeViewClick'");
    view7f09077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to SuperButton so the handler can read its tag.
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype2, "method 'onTypeViewClick'");
    view7f09077c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype3, "method 'onTypeViewClick'");
    view7f09077d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype4, "method 'onTypeViewClick'");
    view7f09077e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype5, "method 'onTypeViewClick'");
    view7f09077f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeViewClick(Utils.castParam(p0, "doClick", 0, "onTypeViewClick", 0, SuperButton.class));
      }
    });
    // The start button calls start with no argument.
    view = Utils.findRequiredView(source, R.id.wksbtn, "method 'start'");
    view7f090a89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    // The list keeps the option order 1 to 5, which handledata relies on when it assigns 10 to 50
    // by position.
    target.typeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_topictype1, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype2, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype3, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype4, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype5, "field 'typeViews'", SuperButton.class));
  }

  @Override
  public void unbind() {
    CoursePackageJujiaFragment target = this.target;
    // A second unbind fails at once instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeViews = null;

    // Listeners are detached so the views stop calling into the fragment after unbinding.
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
    view7f09077c.setOnClickListener(null);
    view7f09077c = null;
    view7f09077d.setOnClickListener(null);
    view7f09077d = null;
    view7f09077e.setOnClickListener(null);
    view7f09077e = null;
    view7f09077f.setOnClickListener(null);
    view7f09077f = null;
    view7f090a89.setOnClickListener(null);
    view7f090a89 = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
