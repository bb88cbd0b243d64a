/*
 * Connects a TopicDialog to its views. The constructor looks up each required id under a root
 * view, stores the views in the dialog's fields and routes their events to the dialog's viewClick,
 * sizeChange and clickBack methods. The binding keeps its own reference to every view that got a
 * listener so that unbind can detach them. unbind may run only once, and after it the dialog's
 * view fields are null and the listeners are gone.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dravadex.yunduoketang.R;

public class TopicDialog_ViewBinding implements Unbinder {
  private TopicDialog target;

  private View view7f0908c6;

  private View view7f0908c8;

  private View view7f0908c7;

  private View view7f0908c5;

  private View view7f090095;

  public TopicDialog_ViewBinding(TopicDialog target) {
    // Without an explicit root, lookups search the dialog window's decor view, so the dialog's
    // content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDialog_ViewBinding(final TopicDialog target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.topic_dialog_collect, "field 'topic_dialog_collect' and method 'viewClick'");
    target.topic_dialog_collect = Utils.castView(view, R.id.topic_dialog_collect, "field 'topic_dialog_collect'", SuperTextView.class);
    view7f0908c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.rl_item_all = Utils.findRequiredView(source, R.id.rl_item_all, "field 'rl_item_all'");
    // The small, middle and big buttons share one sizeChange handler, which receives the button
    // and its new checked state and must tell the three apart itself. The cast to CompoundButton
    // is required because only compound buttons take a checked-change listener.
    view = Utils.findRequiredView(source, R.id.topic_dialog_small, "method 'sizeChange'");
    view7f0908c8 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_middle, "method 'sizeChange'");
    view7f0908c7 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dialog_big, "method 'sizeChange'");
    view7f0908c5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.sizeChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'clickBack'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The list keeps the order small, middle, big, and holds the same three views that got the
    // sizeChange listeners above.
    target.radioViews = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.topic_dialog_small, "field 'radioViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.topic_dialog_middle, "field 'radioViews'", RadioButton.class), Utils.findRequiredViewAsType(source, R.id.topic_dialog_big, "field 'radioViews'", RadioButton.class));
    // The color is resolved once here, and unbind does not clear it.
    target.gray_two = ContextCompat.getColor(source.getContext(), R.color.gray_two);
  }

  @Override
  public void unbind() {
    TopicDialog target = this.target;
    // A second call fails here instead of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topic_dialog_collect = null;
    target.rl_item_all = null;
    target.radioViews = null;

    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    ((CompoundButton) view7f0908c8).setOnCheckedChangeListener(null);
    view7f0908c8 = null;
    ((CompoundButton) view7f0908c7).setOnCheckedChangeListener(null);
    view7f0908c7 = null;
    ((CompoundButton) view7f0908c5).setOnCheckedChangeListener(null);
    view7f0908c5 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
