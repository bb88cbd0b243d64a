/*
 * A response with an integer flag, a message and a nested data object. That object holds an SMS
 * code and a uuid.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 短信验证码
 */
public class SmsCodeResponse {
    private int flag;
    private String msg;
    private SmsCode data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the response carried no data; check it before reading the nested values.
     */
    public SmsCode getData() {
        return data;
    }

    public static class SmsCode {
        private String smsCode;
        private String uuid;

        public String getSmsCode() {
            return smsCode;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
