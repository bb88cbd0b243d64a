/*
 * Gson fills the package-private type and data fields by name, so the JSON keys must match them;
 * data stays null when the message has no data object.
 */
package com.dravadex.yunduoketang.view.bean;

import com.google.gson.Gson;

/**
 * 做题页网页回传的消息，如 {"type":"GETANSWER","data":{"answer":"A"}}
 */
public class WebCallBackBean {
    String type;
    DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 解析失败返回 null
     */
    public static WebCallBackBean getBeanFromJsonStr(String json) {
        try {
            // Malformed JSON throws here and the catch turns that into a null result.
            return new Gson().fromJson(json, WebCallBackBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class DataBean {
        String answer;//用户答案

        public String getAnswer() {
            return answer;
        }
    }
}
