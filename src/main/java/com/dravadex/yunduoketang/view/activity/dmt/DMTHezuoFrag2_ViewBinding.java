/*
 * Binds DMTHezuoFrag2's list view, empty-hint view and eight tag views after the base binding has
 * run. Each tag view is looked up as a required view, cast to XXFSkinCompatTextView, stored in its
 * field and given a debounced click listener that passes the clicked view to tagClick. The
 * tagClick handler tells the tags apart by view id. unbind nulls every field, removes all eight
 * listeners and then releases the base binding. It throws if called a second time.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xxf.roundcomponent.skin.XXFSkinCompatTextView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment_ViewBinding;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

public class DMTHezuoFrag2_ViewBinding extends BaseFragment_ViewBinding {
  private DMTHezuoFrag2 target;

  /**
   * Each tagNView field holds the same view as the tagN field, so unbind can still remove its
   * listener after the fragment's fields are nulled.
   */
  private View tag0View;

  private View tag1View;

  private View tag2View;

  private View tag3View;

  private View tag4View;

  private View tag5View;

  private View tag6View;

  private View tag7View;

  @UiThread
  public DMTHezuoFrag2_ViewBinding(final DMTHezuoFrag2 target, View source) {
    // The base class binds first, so its fields are set before this class looks up its own views.
    super(target, source);
    this.target = target;

    View view;
    target.baserc = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'baserc'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_favorite_empty, "field 'emptyView'", EmptyHintView.class);
    // Throws if tag0 is missing from the layout; the castView call below throws if the view is not
    // an XXFSkinCompatTextView.
    view = Utils.findRequiredView(source, R.id.tag0, "field 'tag0' and method 'tagClick'");
    target.tag0 = Utils.castView(view, R.id.tag0, "field 'tag0'", XXFSkinCompatTextView.class);
    tag0View = view;
    // Passes along the clicked view rather than a fixed id, because tagClick switches on
    // view.getId() to pick the filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    // tag1 through tag7 follow the same steps as tag0, each one storing its view and sending
    // clicks to the shared tagClick.
    view = Utils.findRequiredView(source, R.id.tag1, "field 'tag1' and method 'tagClick'");
    target.tag1 = Utils.castView(view, R.id.tag1, "field 'tag1'", XXFSkinCompatTextView.class);
    tag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag2, "field 'tag2' and method 'tagClick'");
    target.tag2 = Utils.castView(view, R.id.tag2, "field 'tag2'", XXFSkinCompatTextView.class);
    tag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag3, "field 'tag3' and method 'tagClick'");
    target.tag3 = Utils.castView(view, R.id.tag3, "field 'tag3'", XXFSkinCompatTextView.class);
    tag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag4, "field 'tag4' and method 'tagClick'");
    target.tag4 = Utils.castView(view, R.id.tag4, "field 'tag4'", XXFSkinCompatTextView.class);
    tag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag5, "field 'tag5' and method 'tagClick'");
    target.tag5 = Utils.castView(view, R.id.tag5, "field 'tag5'", XXFSkinCompatTextView.class);
    tag5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag6, "field 'tag6' and method 'tagClick'");
    target.tag6 = Utils.castView(view, R.id.tag6, "field 'tag6'", XXFSkinCompatTextView.class);
    tag6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag7, "field 'tag7' and method 'tagClick'");
    target.tag7 = Utils.castView(view, R.id.tag7, "field 'tag7'", XXFSkinCompatTextView.class);
    tag7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DMTHezuoFrag2 target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baserc = null;
    target.emptyView = null;
    target.tag0 = null;
    target.tag1 = null;
    target.tag2 = null;
    target.tag3 = null;
    target.tag4 = null;
    target.tag5 = null;
    target.tag6 = null;
    target.tag7 = null;

    // Removes each listener so it no longer holds the fragment, then drops the stored view.
    tag0View.setOnClickListener(null);
    tag0View = null;
    tag1View.setOnClickListener(null);
    tag1View = null;
    tag2View.setOnClickListener(null);
    tag2View = null;
    tag3View.setOnClickListener(null);
    tag3View = null;
    tag4View.setOnClickListener(null);
    tag4View = null;
    tag5View.setOnClickListener(null);
    tag5View = null;
    tag6View.setOnClickListener(null);
    tag6View = null;
    tag7View.setOnClickListener(null);
    tag7View = null;

    // Runs last, so the base bindings are released only after this class has cleared its own
    // fields and listeners.
    super.unbind();
  }
}
