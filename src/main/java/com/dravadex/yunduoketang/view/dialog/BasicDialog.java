/*
 * Subclasses call this constructor first, so the window is set up before they add their own
 * content.
 */
package com.dravadex.yunduoketang.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 对话框基类:无标题、透明背景,布局由子类设置
 */
public class BasicDialog extends Dialog {
    protected Context activity;

    public BasicDialog(Context context) {
        super(context);
        activity = context;
        // Window features must be requested before any setContentView, which subclasses only call
        // after super returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
