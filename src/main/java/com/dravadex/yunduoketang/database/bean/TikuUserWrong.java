/*
 * greenDAO entity for one wrong-answer record: a question id with its parent id, question type and
 * the answer given. Each record is scoped by user, category, subject, company and client, and also
 * carries an add time and two int flags. The class only holds values. Rows are built either
 * through the full constructor or through the no-arg constructor followed by the setters.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserWrong {
    /**
     * autoincrement asks the generated DAO for an AUTOINCREMENT key, so leave id null on insert
     * and let the database assign it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * Boxed fields such as remoteId, topicId and the category, subject and company ids can hold
     * null. The int fields, such as userId and parentId, cannot, and they read 0 when never set.
     */
    private Integer remoteId;
    private int userId;
    private Integer topicId;
    private int parentId;
    private String topicType;
    private String userAnswer;
    private Integer categoryId;
    private Integer subjectId;
    private Integer companyId;
    private int clientId;
    /**
     * addTime is a Long with no unit fixed in this class, so whatever writes it decides the scale.
     * It stays null on objects built with the no-arg constructor.
     */
    private Long addTime;
    /**
     * delFlag and syncFlag are plain ints. Nothing here limits their values, so the meaning of
     * each value lives with the code that sets them.
     */
    private int delFlag;
    private int syncFlag;

    /**
     * Parameters follow the field declaration order, which is the order greenDAO's generated code
     * passes column values in. Keep the two in step when fields change, or adjacent values of the
     * same type would silently swap.
     */
    public TikuUserWrong(Long id, Integer remoteId, int userId, Integer topicId, int parentId, String topicType, String userAnswer, Integer categoryId, Integer subjectId, Integer companyId, int clientId, Long addTime, int delFlag, int syncFlag) {
        this.id = id;
        this.remoteId = remoteId;
        this.userId = userId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.companyId = companyId;
        this.clientId = clientId;
        this.addTime = addTime;
        this.delFlag = delFlag;
        this.syncFlag = syncFlag;
    }

    /**
     * Leaves every boxed field null and every int at 0, so callers set what they need through the
     * setters.
     */
    public TikuUserWrong() {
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

    public Integer getTopicId() {
        return this.topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public int getParentId() {
        return this.parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getTopicType() {
        return this.topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public String getUserAnswer() {
        return this.userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public int getClientId() {
        return this.clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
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
