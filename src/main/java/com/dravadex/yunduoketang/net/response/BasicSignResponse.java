/*
 * A flag and message reply with a sign string that has no setter, so only deserialization can set
 * it.
 */
package com.dravadex.yunduoketang.net.response;

public class BasicSignResponse extends BasicResponse {
    private String sign;

    public BasicSignResponse(int flag, String msg) {
        super(flag, msg);
    }

    public String getSign() {
        return sign;
    }
}
