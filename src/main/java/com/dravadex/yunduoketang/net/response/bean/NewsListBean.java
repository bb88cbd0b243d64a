/*
 * Describes one news item for a list: id, title, picture, publish time, click count, recommend
 * flag, type icon and a tag array.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 新闻/报告
 */
public class NewsListBean {
    private int id;
    private String newsTitle;
    private String newsPic;
    private String publishTime;
    private int clickCount;
    private int recommendFlag;
    private String typeicon;
    /**
     * May be null when unset; check for null before reading its length.
     */
    private String[] tagarr;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getTypeicon() {
        return typeicon;
    }

    /**
     * Returns the stored array itself, so a caller that edits its elements changes this bean's
     * tags.
     */
    public String[] getTagarr() {
        return tagarr;
    }
}
