/*
 * Plain holder for five values, three ints and two strings, each with its own setter and getter
 * and no checks. Unset strings read back as null and unset ints as 0, and each setter simply
 * overwrites the field, so the last call wins.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class AdsInfo {
    private int last_time;
    private int link_type;
    private String link_url;
    private int resource_type;
    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public String getUrl() {
        return url;
    }

    public int getResource_type() {
        return resource_type;
    }

    public String getLink_url() {
        return link_url;
    }

    public int getLink_type() {
        return link_type;
    }

    public int getLast_time() {
        return last_time;
    }
}
