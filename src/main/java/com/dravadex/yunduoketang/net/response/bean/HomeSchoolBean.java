/*
 * A partner school shown on the home page: a name, a picture URL under the snake_case key pic_url,
 * and a link url.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 首页配套院校
 */
public class HomeSchoolBean {
    private String name;
    private String pic_url;
    private String url;

    public String getName() {
        return name;
    }

    public String getPic_url() {
        return pic_url;
    }
}
