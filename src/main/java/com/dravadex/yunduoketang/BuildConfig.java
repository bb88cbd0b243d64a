package com.dravadex.yunduoketang;

/**
 * Stand-in for the build-generated BuildConfig.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dravadex.yunduoketang";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    // 引导页图片
    public static final int[] ICONS_GUIDE = {R.drawable.appsplash};
}
