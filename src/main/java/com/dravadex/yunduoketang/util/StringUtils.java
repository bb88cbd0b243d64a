/*
 * Text helpers: trimmed contents of text views and string lookup from resources.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtils {

    public static String getEditTextText(EditText editText) {
        // Leading and trailing whitespace is removed, so input of only spaces comes back empty.
        return editText.getText().toString().trim();
    }

    public static String getTextViewText(TextView textView) {
        return textView.getText().toString().trim();
    }

    public static String getStringByKey(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * args fill the format placeholders of the resource string in order.
     */
    public static String getStringByKey(Context context, int resId, Object... args) {
        return context.getResources().getString(resId, args);
    }
}
