/*
 * Reply shape for advertisement info: the flag and message from BasicResponse plus an AdsInfo data
 * member.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.yunduoketang.net.response.bean.AdsInfo;

public class AdsInfoResponse extends BasicResponse {
    @Expose
    private AdsInfo data;

    public AdsInfoResponse(int flag, String msg, AdsInfo data) {
        super(flag, msg);
        this.data = data;
    }

    public AdsInfo getData() {
        return data;
    }

    public void setData(AdsInfo data) {
        this.data = data;
    }
}
