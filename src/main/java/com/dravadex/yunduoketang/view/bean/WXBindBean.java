/*
 * WeChat binding state: appId and openSwitch can only be read, while binding, userNickname and
 * wxCode can be changed after the object exists.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 微信绑定信息
 */
public class WXBindBean {
    private String appId;
    private boolean openSwitch;
    private boolean binding;
    private String userNickname;
    /**
     * No getter exists, so code outside this class cannot read back a code set through setWxCode.
     */
    private String wxCode;

    public String getAppId() {
        return appId;
    }

    public boolean isOpenSwitch() {
        return openSwitch;
    }

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
