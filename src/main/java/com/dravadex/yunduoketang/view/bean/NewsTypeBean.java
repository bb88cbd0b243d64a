/*
 * News category pair of an int id and a name, both set only by the constructor.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 新闻分类
 */
public class NewsTypeBean {
    private int id;
    private String name;

    public NewsTypeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
