/*
 * Finds the back button and title views by id and wires the back button to the activity's back
 * method through a debouncing click listener. On unbind it clears the fields and detaches the
 * listener.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class DMTHelpController_ViewBinding implements Unbinder {
    private DMTHelpController target;

    private View mBackView;

    public DMTHelpController_ViewBinding(DMTHelpController target) {
        // Uses the window's decor view as the search root, so it works only after setContentView
        // has been called.
        this(target, target.getWindow().getDecorView());
    }

    public DMTHelpController_ViewBinding(final DMTHelpController target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.toolbar_left, "field 'mBack'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        DMTHelpController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        // The listener is removed through the saved view reference, because target.mBack was
        // already set to null above.
        mBackView.setOnClickListener(null);
        mBackView = null;
    }
}
