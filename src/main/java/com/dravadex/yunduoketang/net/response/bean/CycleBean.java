/*
 * Home carousel or study-plan card with picture URL, type, category code and click URL. The
 * constructor fills only id, picUrl and title, so the other three stay null and any code branching
 * on cycleType must allow null.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 首页轮播/速学计划
 */
public class CycleBean {
    private int id;
    private String picUrl;
    private String title;
    private String cycleType;
    private String categoryCode;
    private String clickUrl;

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public CycleBean(int id, String picUrl, String title) {
        this.id = id;
        this.picUrl = picUrl;
        this.title = title;
    }
}
