/*
 * Adapts TextWatcher so that a subclass overrides one callback which also gets the View passed at
 * construction. beforeTextChanged and afterTextChanged do nothing, and every onTextChanged call is
 * forwarded to the five-argument overload.
 */
package com.dravadex.yunduoketang.view.activity.tiku.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class ClassOfTextWatcher implements TextWatcher {

    /**
     * Held for the life of the watcher and passed on each change, so one subclass can tell which
     * bound input produced the text.
     */
    private View focusView;

    public ClassOfTextWatcher(View focusView) {
        this.focusView = focusView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // The overload below is empty, so a change has no effect unless a subclass overrides it.
        onTextChanged(focusView, sequence, start, before, count);
    }

    /**
     * 回调底层传过的text
     * @param focusView   绑定该输入框的View
     * @param sequence
     * @param start
     * @param before
     * @param count
     */
    public void onTextChanged(View focusView, CharSequence sequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
