/*
 * greenDAO entity holding a course summary: name, cover, a class type id, counts, category ids,
 * two prices and several integer flags. Every field except the name and cover strings is a boxed
 * type, so each column may be null, and an absent value reads back as null, not 0.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Course {
    /**
     * The key is set by the caller and is stored apart from classTypeId, which has its own column.
     */
    @Id
    private Long id;
    private String name;
    private String cover;
    /**
     * Long like the key, whereas comId and the category ids below are Integer and hold at most
     * Integer.MAX_VALUE.
     */
    private Long classTypeId;
    private Integer comId;
    /**
     * Counts are Integer, so an unknown count is stored as null rather than 0.
     */
    private Integer buyNum;
    private Integer courseNum;
    /**
     * faceFlag and the other Flag fields are Integer, not Boolean; nothing here interprets them,
     * so any integer or null is stored as given.
     */
    private Integer faceFlag;
    /**
     * Two category levels; MenuBarBean holds the same names as primitive ints, where a missing id
     * becomes 0 instead of null.
     */
    private Integer itemOneId;
    private Integer itemSecondId;
    private Integer liveFlag;
    private Integer memberFlag;
    private Integer meetFlag;
    /**
     * originalPrice and realPrice are separate columns; nothing here relates one to the other.
     */
    private Double originalPrice;
    private Double realPrice;
    private Integer remoteFlag;
    private Integer videoFlag;

    /**
     * Assigns every column, a null id included; the accessors do no conversion, so unboxing a null
     * buyNum from getBuyNum into an int throws NullPointerException.
     */
    public Course(Long id, String name, String cover, Long classTypeId, Integer comId, Integer buyNum, Integer courseNum, Integer faceFlag, Integer itemOneId, Integer itemSecondId, Integer liveFlag, Integer memberFlag, Integer meetFlag, Double originalPrice, Double realPrice, Integer remoteFlag, Integer videoFlag) {
        this.id = id;
        this.name = name;
        this.cover = cover;
        this.classTypeId = classTypeId;
        this.comId = comId;
        this.buyNum = buyNum;
        this.courseNum = courseNum;
        this.faceFlag = faceFlag;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.liveFlag = liveFlag;
        this.memberFlag = memberFlag;
        this.meetFlag = meetFlag;
        this.originalPrice = originalPrice;
        this.realPrice = realPrice;
        this.remoteFlag = remoteFlag;
        this.videoFlag = videoFlag;
    }

    public Course() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Long getClassTypeId() {
        return this.classTypeId;
    }

    public void setClassTypeId(Long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public Integer getComId() {
        return this.comId;
    }

    public void setComId(Integer comId) {
        this.comId = comId;
    }

    public Integer getBuyNum() {
        return this.buyNum;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    public Integer getCourseNum() {
        return this.courseNum;
    }

    public void setCourseNum(Integer courseNum) {
        this.courseNum = courseNum;
    }

    public Integer getFaceFlag() {
        return this.faceFlag;
    }

    public void setFaceFlag(Integer faceFlag) {
        this.faceFlag = faceFlag;
    }

    public Integer getItemOneId() {
        return this.itemOneId;
    }

    public void setItemOneId(Integer itemOneId) {
        this.itemOneId = itemOneId;
    }

    public Integer getItemSecondId() {
        return this.itemSecondId;
    }

    public void setItemSecondId(Integer itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public Integer getLiveFlag() {
        return this.liveFlag;
    }

    public void setLiveFlag(Integer liveFlag) {
        this.liveFlag = liveFlag;
    }

    public Integer getMemberFlag() {
        return this.memberFlag;
    }

    public void setMemberFlag(Integer memberFlag) {
        this.memberFlag = memberFlag;
    }

    public Integer getMeetFlag() {
        return this.meetFlag;
    }

    public void setMeetFlag(Integer meetFlag) {
        this.meetFlag = meetFlag;
    }

    public Double getOriginalPrice() {
        return this.originalPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Double getRealPrice() {
        return this.realPrice;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public Integer getRemoteFlag() {
        return this.remoteFlag;
    }

    public void setRemoteFlag(Integer remoteFlag) {
        this.remoteFlag = remoteFlag;
    }

    public Integer getVideoFlag() {
        return this.videoFlag;
    }

    public void setVideoFlag(Integer videoFlag) {
        this.videoFlag = videoFlag;
    }

}
