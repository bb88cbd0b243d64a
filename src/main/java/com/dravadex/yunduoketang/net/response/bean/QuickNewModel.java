/*
 * A name, an integer click type and a click address. Together they describe what tapping the entry
 * should open.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 看领先
 */
public class QuickNewModel {
    private String name;
    private int click_type;
    private String click_url;

    public String getName() {
        return name;
    }

    public int getClick_type() {
        return click_type;
    }

    public String getClick_url() {
        return click_url;
    }
}
