/*
 * Only the nickname is kept, with a getter but no setter, so outside code cannot set it.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 展示互动直播的认证信息
 */
public class ZsAuthBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
