/*
 * Single-object counterpart of YunduoApiListResult: data is one T instead of a list, and extra
 * carries further keys as Object values that callers must cast.
 */
package com.dravadex.yunduoketang.net.response;

import java.util.Map;

/**
 * 接口返回:{"flag":0,"msg":"","data":T,"extra":{…}}
 */
public class YunduoApiResult<T> {
    private int flag;
    private String msg;
    private T data;
    private Map<String, Object> extra;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
