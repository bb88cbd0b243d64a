/*
 * Agreement record with an id, a type string and agree status as an int. It is Serializable, so it
 * can be passed whole.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * 协议内容及签署状态
 */
public class GetProtocalBean implements Serializable  {
    private int id;
    private String type;
    private int agree;

    public String getType() {
        return type;
    }

    public int getAgree() {
        return agree;
    }
}
