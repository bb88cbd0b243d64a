/*
 * Holds one private serial string; the class declares no methods.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 拓课云直播参数
 */
public class YunduoTky {
    private String serial;
}
