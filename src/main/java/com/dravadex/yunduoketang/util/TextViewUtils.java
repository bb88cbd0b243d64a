/*
 * Sets TextView text, treating a null string as empty and ignoring a null view.
 */
package com.dravadex.yunduoketang.util;

import android.widget.TextView;

/**
 * TextView工具:null显示为空
 */
public class TextViewUtils {

    public static void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }
}
