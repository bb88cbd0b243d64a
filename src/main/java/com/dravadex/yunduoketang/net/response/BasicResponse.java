/*
 * Base for responses, holding flag and msg set by the constructor. Subclasses add a typed data
 * field read through getData.
 */
package com.dravadex.yunduoketang.net.response;

/**
 * 接口返回的公共部分:flag为0表示成功,其他时msg为提示信息
 */
public class BasicResponse {
    private int flag;
    private String msg;

    public BasicResponse(int flag, String msg) {
        this.flag = flag;
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
