/*
 * An integer flag and a list of strings returned after an image upload; the list is null when
 * absent.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

/**
 * 上传图片的结果
 */
public class UpImgBean {
    private int flag;
    private List<String> data;

    public int getFlag() {
        return flag;
    }

    public List<String> getData() {
        return data;
    }
}
