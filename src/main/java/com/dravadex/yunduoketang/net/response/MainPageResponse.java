/*
 * Carries the home page payload as a single MainPageBean. The constructor sets only flag and msg,
 * and data has no setter.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.MainPageBean;

/**
 * 首页数据
 */
public class MainPageResponse extends BasicResponse {
    private MainPageBean data;

    public MainPageResponse(int flag, String msg) {
        super(flag, msg);
    }

    public MainPageBean getData() {
        return data;
    }
}
