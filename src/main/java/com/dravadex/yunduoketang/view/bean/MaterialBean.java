/*
 * Holds a material's int id and name.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 课程资料
 */
public class MaterialBean {
    private int id;
    private String name;
}
