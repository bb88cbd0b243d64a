/*
 * Login reply holding the flag and message from BasicResponse and a LoginBean data member. It also
 * has a sign string with no setter, which only deserialization can fill.
 */
package com.dravadex.yunduoketang.net.response;

import com.google.gson.annotations.Expose;
import com.dravadex.yunduoketang.net.response.bean.LoginBean;

public class LoginResponse extends BasicResponse {
    private String sign;
    @Expose
    private LoginBean data;

    public String getSign() {
        return sign;
    }

    public LoginResponse(int flag, String msg, LoginBean data) {
        super(flag, msg);
        this.data = data;
    }

    public LoginBean getData() {
        return data;
    }

    public void setData(LoginBean data) {
        this.data = data;
    }
}
