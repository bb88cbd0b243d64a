/*
 * Describes one magazine: id, title, picture, click count, update time and file path. Each is read
 * through an underscore-named getter.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 杂志
 */
public class ZazhiBean {
    private int id;
    private String magazine_title;
    private String magazine_pic;
    private int click_count;
    /**
     * Update time is kept as text, with no parsing here.
     */
    private String update_time;
    /**
     * The file path is returned as stored and may be null.
     */
    private String file_path;

    public int getId() {
        return id;
    }

    public String getMagazine_title() {
        return magazine_title;
    }

    public String getMagazine_pic() {
        return magazine_pic;
    }

    public int getClick_count() {
        return click_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getFile_path() {
        return file_path;
    }
}
