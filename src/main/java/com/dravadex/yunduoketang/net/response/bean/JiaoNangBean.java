/*
 * Plain holder for one item with a picture URL, a click URL, an ordering sequence and a click
 * type, each read and written through its own getter and setter.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class JiaoNangBean {
    //防多人页面教案 实体类
    private String pic_url;
    private String click_url;
    /**
     * Integer rather than int, so sequence and click_type are null when absent and must be
     * null-checked before unboxing.
     */
    private Integer sequence;
    private Integer click_type;

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public Integer getSequence() {
        return sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getClick_type() {
        return click_type;
    }

    public void setClick_type(Integer click_type) {
        this.click_type = click_type;
    }
}
