/*
 * Generic envelope for list endpoints: flag and msg as in the other responses, data as a List<T>,
 * and extra as an untyped map of further keys. No field has a setter.
 */
package com.dravadex.yunduoketang.net.response;

import java.util.List;
import java.util.Map;

/**
 * 列表接口返回:{"flag":0,"msg":"","data":[T],"extra":{…}}
 */
public class YunduoApiListResult<T> {
    private int flag;
    private String msg;
    private List<T> data;
    private Map<String, Object> extra;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }
}
