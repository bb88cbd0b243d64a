/*
 * Holds an integer id and an item name as private fields; the class declares no methods.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 首页培训班专区
 */
public class PackageItemListBean {
    private int id;
    private String itemName;
}
