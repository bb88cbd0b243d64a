/*
 * Holds one private roomId string; the class declares no methods.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * CC直播参数
 */
public class YunduoCcLiveParams {
    private String roomId;
}
