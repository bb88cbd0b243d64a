// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls.
package com.easefun.polyvsdk.util;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

public class PolyvErrorMessageUtils {
    public static String getPlayErrorMessage(int playErrorCode) {
        return playErrorCode == PolyvPlayErrorReason.VID_ERROR ? "视频ID不合法" : "视频播放出错";
    }
}
