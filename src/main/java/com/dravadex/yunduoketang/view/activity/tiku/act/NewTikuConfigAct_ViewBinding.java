/*
 * Connects NewTikuConfigAct to the views under a root view; every lookup fails with an exception
 * when an id is absent. Click handlers are attached as debouncing listeners that forward to the
 * activity, and three groups of SuperButtons are also gathered into lists on the activity. The
 * buttons in a group share one handler that receives the tapped button, so one method serves the
 * whole group. Binding must happen after the layout is set, and unbind reverses everything once; a
 * second call throws.
 */
package com.dravadex.yunduoketang.view.activity.tiku.act;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.dravadex.yunduoketang.R;

public class NewTikuConfigAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the bindings as already cleared.
   */
  private NewTikuConfigAct target;

  /**
   * Each View field below keeps a view that received a click listener, so that unbind can detach
   * the listener later.
   */
  private View toolbarLeftView;

  private View imgLxView;

  private View imgKsView;

  private View sbTopicnumber1View;

  private View sbTopicnumber2View;

  private View sbTopicnumber3View;

  private View sbCategory1View;

  private View sbCategory2View;

  private View sbCategory3View;

  private View sbTopictype1View;

  private View sbTopictype2View;

  private View sbTopictype3View;

  private View sbTopictype4View;

  private View sbTopictype5View;

  private View sbTopictype6View;

  private View sbTopictype7View;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public NewTikuConfigAct_ViewBinding(NewTikuConfigAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses the required variant, so a layout that lacks one of these ids stops binding
   * with an exception that quotes the matching description string.
   */
  public NewTikuConfigAct_ViewBinding(final NewTikuConfigAct target, View source) {
    this.target = target;

    View view;
    // The toolbar button is both stored as mBack and wired to back(), so it is looked up once and
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
    target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", Button.class);
    toolbarLeftView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // These two text views have no handler, so each is found and cast in one step and no separate
    // reference is kept.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // img_lx only triggers img_lxclick and is not stored on the activity; the img_ks binding below
    // works the same way.
    view = Utils.findRequiredView(source, R.id.img_lx, "method 'img_lxclick'");
    imgLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_lxclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ks, "method 'img_ksclick'");
    imgKsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_ksclick();
      }
    });
    // The three topic-number buttons all route to numClick, and the tapped view is passed along so
    // one handler serves the group.
    view = Utils.findRequiredView(source, R.id.sb_topicnumber1, "method 'numClick'");
    sbTopicnumber1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked View to SuperButton and throws with a message naming
        // numClick if the view has another type.
        target.numClick(Utils.castParam(p0, "doClick", 0, "numClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber2, "method 'numClick'");
    sbTopicnumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numClick(Utils.castParam(p0, "doClick", 0, "numClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topicnumber3, "method 'numClick'");
    sbTopicnumber3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numClick(Utils.castParam(p0, "doClick", 0, "numClick", 0, SuperButton.class));
      }
    });
    // Category buttons 1 to 3 share statusClick in the same way.
    view = Utils.findRequiredView(source, R.id.sb_category1, "method 'statusClick'");
    sbCategory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusClick(Utils.castParam(p0, "doClick", 0, "statusClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category2, "method 'statusClick'");
    sbCategory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusClick(Utils.castParam(p0, "doClick", 0, "statusClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_category3, "method 'statusClick'");
    sbCategory3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.statusClick(Utils.castParam(p0, "doClick", 0, "statusClick", 0, SuperButton.class));
      }
    });
    // All seven topic-type buttons share typeClick, and each passes itself as the argument.
    view = Utils.findRequiredView(source, R.id.sb_topictype1, "method 'typeClick'");
    sbTopictype1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype2, "method 'typeClick'");
    sbTopictype2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype3, "method 'typeClick'");
    sbTopictype3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype4, "method 'typeClick'");
    sbTopictype4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype5, "method 'typeClick'");
    sbTopictype5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype6, "method 'typeClick'");
    sbTopictype6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_topictype7, "method 'typeClick'");
    sbTopictype7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeClick(Utils.castParam(p0, "doClick", 0, "typeClick", 0, SuperButton.class));
      }
    });
    // Gathers the same three category buttons in id order; listFilteringNull drops null entries,
    // but required lookups never return null, so the list always holds three buttons.
    target.categoryViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_category1, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category2, "field 'categoryViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_category3, "field 'categoryViews'", SuperButton.class));
    // numberViews holds the three topic-number buttons in order 1 to 3, the same objects that
    // carry the numClick listeners.
    target.numberViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber1, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber2, "field 'numberViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topicnumber3, "field 'numberViews'", SuperButton.class));
    // typeViews holds all seven topic-type buttons: index 0 is sb_topictype1 and index 6 is
    // sb_topictype7.
    target.typeViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.sb_topictype1, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype2, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype3, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype4, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype5, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype6, "field 'typeViews'", SuperButton.class), 
        Utils.findRequiredViewAsType(source, R.id.sb_topictype7, "field 'typeViews'", SuperButton.class));
  }

  /**
   * Releases every reference taken by the constructor; it may run only once per binding.
   */
  @Override
  public void unbind() {
    NewTikuConfigAct target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared the activity no longer holds the views, so its code must not
    // touch them after unbinding.
    target.mBack = null;
    target.mTitle = null;
    target.tv_top_title = null;
    target.categoryViews = null;
    target.numberViews = null;
    target.typeViews = null;

    // Removing each listener drops the anonymous class that captures the activity, and then the
    // view field itself is cleared.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
    imgLxView.setOnClickListener(null);
    imgLxView = null;
    imgKsView.setOnClickListener(null);
    imgKsView = null;
    sbTopicnumber1View.setOnClickListener(null);
    sbTopicnumber1View = null;
    sbTopicnumber2View.setOnClickListener(null);
    sbTopicnumber2View = null;
    sbTopicnumber3View.setOnClickListener(null);
    sbTopicnumber3View = null;
    sbCategory1View.setOnClickListener(null);
    sbCategory1View = null;
    sbCategory2View.setOnClickListener(null);
    sbCategory2View = null;
    sbCategory3View.setOnClickListener(null);
    sbCategory3View = null;
    sbTopictype1View.setOnClickListener(null);
    sbTopictype1View = null;
    sbTopictype2View.setOnClickListener(null);
    sbTopictype2View = null;
    sbTopictype3View.setOnClickListener(null);
    sbTopictype3View = null;
    sbTopictype4View.setOnClickListener(null);
    sbTopictype4View = null;
    sbTopictype5View.setOnClickListener(null);
    sbTopictype5View = null;
    sbTopictype6View.setOnClickListener(null);
    sbTopictype6View = null;
    sbTopictype7View.setOnClickListener(null);
    sbTopictype7View = null;
  }
}
