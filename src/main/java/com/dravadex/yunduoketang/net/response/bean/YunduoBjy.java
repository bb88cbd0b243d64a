/*
 * Holds one private roomId string; the class declares no methods.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 百家云直播参数
 */
public class YunduoBjy {
    private String roomId;
}
