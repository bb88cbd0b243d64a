/*
 * Membership level as an id and a display name, both read-only.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 会员等级
 */
public class CmlcsBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
