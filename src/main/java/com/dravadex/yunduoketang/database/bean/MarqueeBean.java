/*
 * greenDAO entity holding settings for one text line: content, font color and size, transparency,
 * three timing values and a status, keyed by an auto-incremented id.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MarqueeBean {
    @Id(autoincrement = true)
    private Long id;
    /**
     * marqueeLineId is an int separate from the key; no uniqueness is declared, so several rows
     * may share it.
     */
    private int marqueeLineId;
    private String content;
    /**
     * fontColor is kept as the raw string, neither parsed nor checked here, so whatever format is
     * stored comes back unchanged.
     */
    private String fontColor;
    private int fontSize;
    /**
     * transparency is a plain int with no range check, and this class fixes no unit for it.
     */
    private int transparency;
    /**
     * cycleTime, intervalTime and singleCostTime are ints with no unit given here; the no-arg
     * constructor leaves all three at 0.
     */
    private int cycleTime;
    private int intervalTime;
    private int singleCostTime;
    /**
     * greenDAO derives the column name from the field name stauts, so renaming the field or its
     * accessors changes the table schema.
     */
    private int stauts;

    public MarqueeBean(Long id, int marqueeLineId, String content, String fontColor, int fontSize, int transparency, int cycleTime, int intervalTime, int singleCostTime, int stauts) {
        this.id = id;
        this.marqueeLineId = marqueeLineId;
        this.content = content;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.transparency = transparency;
        this.cycleTime = cycleTime;
        this.intervalTime = intervalTime;
        this.singleCostTime = singleCostTime;
        this.stauts = stauts;
    }

    public MarqueeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMarqueeLineId() {
        return this.marqueeLineId;
    }

    public void setMarqueeLineId(int marqueeLineId) {
        this.marqueeLineId = marqueeLineId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getTransparency() {
        return this.transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getCycleTime() {
        return this.cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public int getIntervalTime() {
        return this.intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getSingleCostTime() {
        return this.singleCostTime;
    }

    public void setSingleCostTime(int singleCostTime) {
        this.singleCostTime = singleCostTime;
    }

    public int getStauts() {
        return this.stauts;
    }

    public void setStauts(int stauts) {
        this.stauts = stauts;
    }

}
