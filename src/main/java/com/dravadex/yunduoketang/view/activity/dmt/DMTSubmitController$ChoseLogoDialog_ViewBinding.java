/*
 * Connects the photo-source dialog's views to its handler methods. The constructor looks up four
 * views by id under the given root and stores the take-photo TextView in the dialog's field. It
 * attaches debounced click listeners that forward to takePhoto, chosePicture and closeDialog, and
 * a plain touch listener on the backdrop that forwards to onTouch and returns its result. Each
 * view is kept in a field so unbind can detach its listener; unbind works once and throws on any
 * later call.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class DMTSubmitController$ChoseLogoDialog_ViewBinding implements Unbinder {
  private DMTSubmitController.ChoseLogoDialog target;

  private View view7f090a2f;

  private View view7f090a1e;

  private View view7f090a1a;

  private View view7f090095;

  public DMTSubmitController$ChoseLogoDialog_ViewBinding(DMTSubmitController.ChoseLogoDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view has to
    // be set before this runs, as ChoseLogoDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DMTSubmitController$ChoseLogoDialog_ViewBinding(final DMTSubmitController.ChoseLogoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is not in the bound layout.
    view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn' and method 'takePhoto'");
    target.userInfo_take_photo_btn = Utils.castView(view, R.id.userInfo_take_photo_btn, "field 'userInfo_take_photo_btn'", TextView.class);
    view7f090a2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "method 'chosePicture'");
    view7f090a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chosePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "method 'closeDialog'");
    view7f090a1a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
    view7f090095 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  @Override
  public void unbind() {
    DMTSubmitController.ChoseLogoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any repeat call hit the check above.
    this.target = null;

    target.userInfo_take_photo_btn = null;

    // Removing each listener drops the anonymous listeners' references to the dialog and its outer
    // activity.
    view7f090a2f.setOnClickListener(null);
    view7f090a2f = null;
    view7f090a1e.setOnClickListener(null);
    view7f090a1e = null;
    view7f090a1a.setOnClickListener(null);
    view7f090a1a = null;
    view7f090095.setOnTouchListener(null);
    view7f090095 = null;
  }
}
