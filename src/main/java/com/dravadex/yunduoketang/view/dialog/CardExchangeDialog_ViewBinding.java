/*
 * Connects the CardExchangeDialog fields submit, input, title and cancel to views found under the
 * source view. It routes clicks on submit and cancel to the dialog's submit() and cancel() through
 * debouncing listeners. unbind clears the fields and removes those listeners, and it works only
 * once per binding.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class CardExchangeDialog_ViewBinding implements Unbinder {
    private CardExchangeDialog target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View view2131298353;
    private View view2131296525;

    public CardExchangeDialog_ViewBinding(CardExchangeDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the text is used in the error message.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        view2131298353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
        target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view2131296525 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        CardExchangeDialog target = this.target;
        // target is cleared first, so a second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.submit = null;
        target.input = null;
        target.title = null;
        target.cancel = null;

        view2131298353.setOnClickListener(null);
        view2131298353 = null;
        view2131296525.setOnClickListener(null);
        view2131296525 = null;
    }
}
