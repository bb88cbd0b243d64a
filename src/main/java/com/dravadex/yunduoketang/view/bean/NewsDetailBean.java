/*
 * Holds the detail view of one news item: its id, title, summary, content, picture, publish time
 * both raw and formatted, tags, a page number, an attached PDF's path and name, a recommend flag,
 * a click count and a hasColl flag. Every field has a plain setter and getter with no checks or
 * conversions, so values pass through unchanged.
 */
package com.dravadex.yunduoketang.view.bean;

public class NewsDetailBean {
    private int id;
    private String newsTitle;
    private String summary;
    private String newsContent;
    private String newsPic;
    private int pageNumber;
    private String publishTime;
    /**
     * publishTime and publishTimeStr are set independently and nothing here derives one from the
     * other, so updating one leaves the other as it was.
     */
    private String publishTimeStr;
    private String[] tagarr;
    private String pdfPath;
    private String pdfName;
    private int recommendFlag;
    private int clickCount;
    /**
     * An int rather than a boolean, so any integer passes through; no values are checked here.
     */
    private int hasColl;

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setHasColl(int hasColl) {
        this.hasColl = hasColl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    public void setNewsPic(String newsPic) {
        this.newsPic = newsPic;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPdfName(String pdfName) {
        this.pdfName = pdfName;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show up through getTagarr.
     */
    public void setTagarr(String[] tagarr) {
        this.tagarr = tagarr;
    }

    public int getId() {
        return id;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsPic() {
        return newsPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getHasColl() {
        return hasColl;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String[] getTagarr() {
        return tagarr;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getPdfName() {
        return pdfName;
    }
}
