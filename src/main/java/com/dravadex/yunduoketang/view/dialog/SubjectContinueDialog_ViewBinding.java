/*
 * Connects SubjectContinueDialog to its views: the confirm button, the circular progress bar, the
 * background frame and the count text. The confirm button is also wired to buttonClick through a
 * debounced listener. Each lookup throws if its id is missing. unbind clears those fields and the
 * button listener, and it throws if called a second time.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.widget.CircleBar;

public class SubjectContinueDialog_ViewBinding implements Unbinder {
  private SubjectContinueDialog target;

  private View examDialogButtonView;

  public SubjectContinueDialog_ViewBinding(SubjectContinueDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectContinueDialog_ViewBinding(final SubjectContinueDialog target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and cast afterwards, so the same view serves as both field and
    // click source.
    view = Utils.findRequiredView(source, R.id.exam_dialog_button, "field 'mButton' and method 'buttonClick'");
    target.mButton = Utils.castView(view, R.id.exam_dialog_button, "field 'mButton'", Button.class);
    examDialogButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleBar.class);
    // Only stored as a field; its click handler is set by the dialog itself.
    target.fl_all = Utils.findRequiredView(source, R.id.fl_all, "field 'fl_all'");
    target.tv_percentum = Utils.findRequiredViewAsType(source, R.id.tv_percentum, "field 'tv_percentum'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectContinueDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButton = null;
    target.progress = null;
    target.fl_all = null;
    target.tv_percentum = null;

    // The background frame is not touched here because this class never gave it a listener.
    examDialogButtonView.setOnClickListener(null);
    examDialogButtonView = null;
  }
}
