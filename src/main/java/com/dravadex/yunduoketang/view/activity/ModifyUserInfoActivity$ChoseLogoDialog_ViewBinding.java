/*
 * Wires the avatar chooser dialog's take-photo, choose-picture and cancel buttons and its
 * background to the dialog's handler methods. It keeps each bound view so that unbind can detach
 * the listeners again. Binding happens in the constructor, and unbind may run only once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A non-null value means the listeners are still attached.
     */
    private ModifyUserInfoActivity.ChoseLogoDialog target;

    private View view7f090095;

    private View view7f090a1a;

    private View view7f090a1e;

    private View view7f090a2f;

    public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(ModifyUserInfoActivity.ChoseLogoDialog target) {
        // Searches the dialog window's decor view, so the dialog must already have its content
        // view set. The dialog's onCreate sets it before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyUserInfoActivity$ChoseLogoDialog_ViewBinding(final ModifyUserInfoActivity.ChoseLogoDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source. The quoted method name is used
        // only in that error message.
        view = Utils.findRequiredView(source, R.id.userInfo_take_photo_btn, "method 'takePhoto'");
        view7f090a2f = view;
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has finished being handled. A double tap therefore cannot start two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.takePhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.userInfo_chose_picture_btn, "method 'chosePicture'");
        view7f090a1e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.chosePicture();
            }
        });
        view = Utils.findRequiredView(source, R.id.userInfo_cancel_btn, "method 'closeDialog'");
        view7f090a1a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.closeDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_ground, "method 'onTouch'");
        view7f090095 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                // The dialog's result decides whether the touch is consumed. That handler returns
                // true for every event.
                return target.onTouch(touched, event);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are cleared before the references are dropped, so the views stop holding the
        // dialog through these anonymous classes.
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
