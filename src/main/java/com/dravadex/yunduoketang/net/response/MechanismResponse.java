/*
 * Wraps one Mechanism as data. Since there is no setter, the data field is filled only by
 * deserialization.
 */
package com.dravadex.yunduoketang.net.response;

import com.dravadex.yunduoketang.net.response.bean.Mechanism;

/**
 * 学校(公司)信息
 */
public class MechanismResponse extends BasicResponse {
    private Mechanism data;

    public MechanismResponse(int flag, String msg) {
        super(flag, msg);
    }

    public Mechanism getData() {
        return data;
    }
}
