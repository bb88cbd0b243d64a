/*
 * Thin wrapper over the utilcode library's ActivityUtils, so callers can reach the foreground
 * Activity without holding one.
 */
package com.dravadex.yunduoketang.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 应用工具
 */
public class ApplicationUtils {

    /**
     * 当前最上层的Activity,没有时为null
     */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
