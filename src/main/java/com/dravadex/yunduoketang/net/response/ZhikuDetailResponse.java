/*
 * Reply shape for a Zhiku detail request: the flag and message from BasicResponse plus a
 * ZhikuDetailBean data member, read and replaced through its getter and setter.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.yunduoketang.net.response.bean.ZhikuDetailBean;

public class ZhikuDetailResponse extends BasicResponse {
    @Expose
    private ZhikuDetailBean data;

    public ZhikuDetailResponse(int flag, String msg, ZhikuDetailBean data) {
        super(flag, msg);
        this.data = data;
    }

    public ZhikuDetailBean getData() {
        return data;
    }

    public void setData(ZhikuDetailBean data) {
        this.data = data;
    }
}
