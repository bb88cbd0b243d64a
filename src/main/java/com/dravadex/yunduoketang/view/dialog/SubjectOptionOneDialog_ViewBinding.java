/*
 * ButterKnife binding for SubjectOptionOneDialog: it finds four views by id, stores three of them
 * in the dialog's fields and wires each of the four to a debounced click handler on the dialog.
 * Each clickable view is also kept here so unbind can remove its listener, and unbind may run only
 * once.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SubjectOptionOneDialog_ViewBinding implements Unbinder {
  private SubjectOptionOneDialog target;

  private View subjectDialogCollectView;

  private View subjectDialogWrongView;

  private View subjectDialogHistoryView;

  private View subjectDialogBackView;

  public SubjectOptionOneDialog_ViewBinding(SubjectOptionOneDialog target) {
    // Looks views up under the window's decor view, so the dialog's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectOptionOneDialog_ViewBinding(final SubjectOptionOneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so every id here must exist
    // in the dialog's content.
    view = Utils.findRequiredView(source, R.id.subject_dialog_collect, "field 'mCollect' and method 'collectClick'");
    target.mCollect = Utils.castView(view, R.id.subject_dialog_collect, "field 'mCollect'", TextView.class);
    subjectDialogCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_wrong, "field 'mWrong' and method 'wrongClick'");
    target.mWrong = Utils.castView(view, R.id.subject_dialog_wrong, "field 'mWrong'", TextView.class);
    subjectDialogWrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wrongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.subject_dialog_history, "field 'mHistory' and method 'historyClick'");
    target.mHistory = Utils.castView(view, R.id.subject_dialog_history, "field 'mHistory'", TextView.class);
    subjectDialogHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyClick();
      }
    });
    // The back view gets only a click handler and no dialog field, which is why unbind clears no
    // field for it.
    view = Utils.findRequiredView(source, R.id.subject_dialog_back, "method 'backClick'");
    subjectDialogBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubjectOptionOneDialog target = this.target;
    // Null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollect = null;
    target.mWrong = null;
    target.mHistory = null;

    // Listeners are removed from all four views, including the back view, so none keeps the dialog
    // reachable.
    subjectDialogCollectView.setOnClickListener(null);
    subjectDialogCollectView = null;
    subjectDialogWrongView.setOnClickListener(null);
    subjectDialogWrongView = null;
    subjectDialogHistoryView.setOnClickListener(null);
    subjectDialogHistoryView = null;
    subjectDialogBackView.setOnClickListener(null);
    subjectDialogBackView = null;
  }
}
