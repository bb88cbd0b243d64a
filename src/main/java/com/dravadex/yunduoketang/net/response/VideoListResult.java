/*
 * Adds imgHost beside the flag, msg, data and extra inherited from YunduoApiListResult.
 */
package com.dravadex.yunduoketang.net.response;

/**
 * 课程视频目录返回:{"flag":0,"msg":"","data":[T],"imgHost":""}
 */
public class VideoListResult<T> extends YunduoApiListResult<T> {
    private String imgHost;

    public String getImgHost() {
        return imgHost;
    }
}
