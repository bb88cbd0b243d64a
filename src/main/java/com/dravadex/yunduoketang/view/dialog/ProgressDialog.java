/*
 * Spinner-only dialog; outside touches no longer close it, but the back key still can since
 * cancelable stays at its default.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * 网络请求时的加载框
 */
public class ProgressDialog extends BasicDialog {

    public ProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
