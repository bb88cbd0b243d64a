/*
 * Holds one news item: its title, summary, content, picture, type with display name and icon,
 * tags, creation and update times, author name, recommend and delete flags, click count, sort
 * type, preformatted time and type strings, and a record total. All fields are private with
 * getters. Only clickCount also has a setter, so it is the one value the shown methods let callers
 * change after the bean is filled.
 */
package com.dravadex.yunduoketang.view.bean;

public class NewsBean {
    private int id;
    private String newsTitle;
    private String summary;
    private String newsStatus;
    private String newsContent;
    private String newsType;
    private String newsPic;
    private String publishTime;
    private String typeicon;
    private String typename;
    private String[] tagarr;
    private String createTime;
    private int updator;
    private String updateTime;
    private int companyId;
    private String createName;
    /**
     * recommendFlag and delFlag are plain ints; no codes for them are defined or checked in this
     * class.
     */
    private int recommendFlag;
    private int clickCount;
    private int delFlag;
    private String sortType;
    private String newsTypeStr;
    private String publishTimeStr;
    private int totalRecords;

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getNewsStatus() {
        return newsStatus;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getTypeicon() {
        return typeicon;
    }

    public String getTypename() {
        return typename;
    }

    /**
     * Returns the stored array itself, so a caller that writes into its elements changes this
     * bean's tags as well.
     */
    public String[] getTagarr() {
        return tagarr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getUpdator() {
        return updator;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCreateName() {
        return createName;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public String getSortType() {
        return sortType;
    }

    public String getNewsTypeStr() {
        return newsTypeStr;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }
}
