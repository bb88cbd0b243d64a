/*
 * Toast helpers that all funnel into showMessage, which shows nothing when there is no context or
 * no message.
 */
package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具
 */
public class ToastUtil {

    public static void showStringToast(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        // The resource is resolved before the checks in showMessage run.
        showMessage(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg, int duration) {
        // Whether a message counts as empty is decided by CheckUtil.isNotEmpty.
        if (context != null && CheckUtil.isNotEmpty(msg)) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
