package com.dravadex.yunduoketang.net.response;

import java.util.List;

/**
 * 课程视频目录返回:{"flag":0,"msg":"","data":[T],"imgHost":""}
 */
public class VideoListResult<T> {
    private int flag;
    private String msg;
    private List<T> data;
    private String imgHost;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public String getImgHost() {
        return imgHost;
    }
}
