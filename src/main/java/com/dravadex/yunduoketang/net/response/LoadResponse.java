/*
 * Wraps one LoadBean as data. The constructor sets only flag and msg, so data stays null until a
 * deserializer fills it.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.LoadBean;

/**
 * 启动配置(升级信息、视频账号)
 */
public class LoadResponse extends BasicResponse {
    private LoadBean data;

    public LoadResponse(int flag, String msg) {
        super(flag, msg);
    }

    public LoadBean getData() {
        return data;
    }
}
