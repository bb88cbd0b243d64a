/*
 * Maps one greenDAO table row keyed by a generated Long id, holding a nullable Integer remoteId,
 * six int fields, two String fields and a nullable Long addTime; the getters return exactly what
 * the constructor or setters stored.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserCollect {
    /**
     * Leave id null before inserting so SQLite AUTOINCREMENT assigns a new key; nothing in this
     * class ties that key to remoteId.
     */
    @Id(autoincrement = true)
    private Long id;
    private Integer remoteId;
    private int userId;
    private int topicId;
    private String topicType;
    private int categoryId;
    private int subjectId;
    /**
     * companyId is a String here, while TikuUserBatch, TikuUserExercise and TikuUserExerciseAnswer
     * declare it int or Integer, so moving values between them needs explicit parsing or
     * conversion.
     */
    private String companyId;
    /**
     * addTime is a nullable Long; unboxing it into a long when it was never set throws
     * NullPointerException.
     */
    private Long addTime;
    /**
     * delFlag is a primitive int, so a row stores 0 unless it is set otherwise; setDelFlag only
     * changes this field and removes nothing from the table.
     */
    private int delFlag;
    private int syncFlag;

    public TikuUserCollect(Long id, Integer remoteId, int userId, int topicId, String topicType, int categoryId, int subjectId, String companyId, Long addTime, int delFlag, int syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userId = userId;
        this.topicId = topicId;
        this.topicType = topicType;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.companyId = companyId;
        this.addTime = addTime;
        this.delFlag = delFlag;
        this.syncFlag = syncFlag;
    }

    public TikuUserCollect() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicType() {
        return this.topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Long getAddTime() {
        return this.addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public int getDelFlag() {
        return this.delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

}
