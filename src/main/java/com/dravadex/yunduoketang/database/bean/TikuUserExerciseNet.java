/*
 * Maps one greenDAO table row with the same 25 properties as TikuUserExercise plus a primitive int
 * isNet placed just before commentStatus. Every property except isNet is a wrapper or String type
 * and can be null, while isNet reads 0 when never set. The class only carries values between its
 * constructor, setters and getters and computes nothing.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserExerciseNet {
    /**
     * A null id on insert gets a new SQLite AUTOINCREMENT key in this table alone; a row whose
     * fields are copied from TikuUserExercise keeps that table's id unless id is cleared first.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * remoteId and clientId are nullable Integer values; unboxing them into an int, as
     * TikuUserExerciseAnswerNet.setRemoteId requires, throws NullPointerException when they are
     * null.
     */
    private Integer remoteId;
    private Integer exerciseId;
    private Integer userId;
    private String exerciseType;
    private Integer topicMode;
    /**
     * startTime and endTime are nullable Long values taken as given; no order between them is
     * enforced, and useTime is not recomputed from them.
     */
    private Long startTime;
    private Long endTime;
    private Integer useTime;
    /**
     * exerciseScore and subjectiveTopicScore are Double, so null stays distinct from 0.0, unlike
     * the primitive double score in the answer entities.
     */
    private Double exerciseScore;
    private Double subjectiveTopicScore;
    private String status;
    /**
     * totalTopic, correctTopic and errorTopic are set independently; nothing here checks that the
     * counts agree.
     */
    private Integer totalTopic;
    private Integer correctTopic;
    private Integer errorTopic;
    private Integer categoryId;
    private Integer subjectId;
    private Integer chapterId;
    private Integer companyId;
    private Integer exerciseNum;
    private Integer clientId;
    /**
     * syncFlag is Integer here, matching TikuUserExercise but not the int syncFlag of
     * TikuUserBatchNet, TikuUserBatchTopicNet and TikuUserExerciseAnswerNet, so values copied to
     * those must be non-null.
     */
    private Integer syncFlag;
    private String exerciseName;
    private Long sectionId;
    /**
     * isNet is a primitive int here while TikuUserBatchNet, TikuUserBatchTopicNet and
     * TikuUserExerciseAnswerNet declare it Integer; greenDAO stores it as a non-null column, and
     * it holds 0 until set.
     */
    private int isNet;
    private Integer commentStatus;

    /**
     * Twenty-six positional arguments, with isNet 25th and commentStatus 26th; because Java boxes
     * and unboxes between int and Integer, swapping those two arguments still compiles and stores
     * each in the other's column.
     */
    public TikuUserExerciseNet(Long id, Integer remoteId, Integer exerciseId, Integer userId, String exerciseType, Integer topicMode, Long startTime, Long endTime, Integer useTime, Double exerciseScore, Double subjectiveTopicScore, String status, Integer totalTopic, Integer correctTopic, Integer errorTopic, Integer categoryId, Integer subjectId, Integer chapterId, Integer companyId, Integer exerciseNum, Integer clientId, Integer syncFlag, String exerciseName, Long sectionId, int isNet, Integer commentStatus) {
        this.id = id;
        this.remoteId = remoteId;
        this.exerciseId = exerciseId;
        this.userId = userId;
        this.exerciseType = exerciseType;
        this.topicMode = topicMode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.useTime = useTime;
        this.exerciseScore = exerciseScore;
        this.subjectiveTopicScore = subjectiveTopicScore;
        this.status = status;
        this.totalTopic = totalTopic;
        this.correctTopic = correctTopic;
        this.errorTopic = errorTopic;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.chapterId = chapterId;
        this.companyId = companyId;
        this.exerciseNum = exerciseNum;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
        this.exerciseName = exerciseName;
        this.sectionId = sectionId;
        this.isNet = isNet;
        this.commentStatus = commentStatus;
    }

    /**
     * This constructor leaves every wrapper field null and isNet at 0.
     */
    public TikuUserExerciseNet() {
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

    public Integer getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(Integer exerciseId) {
        this.exerciseId = exerciseId;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getExerciseType() {
        return this.exerciseType;
    }

    public void setExerciseType(String exerciseType) {
        this.exerciseType = exerciseType;
    }

    public Integer getTopicMode() {
        return this.topicMode;
    }

    public void setTopicMode(Integer topicMode) {
        this.topicMode = topicMode;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Integer getUseTime() {
        return this.useTime;
    }

    public void setUseTime(Integer useTime) {
        this.useTime = useTime;
    }

    public Double getExerciseScore() {
        return this.exerciseScore;
    }

    public void setExerciseScore(Double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public Double getSubjectiveTopicScore() {
        return this.subjectiveTopicScore;
    }

    public void setSubjectiveTopicScore(Double subjectiveTopicScore) {
        this.subjectiveTopicScore = subjectiveTopicScore;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(Integer totalTopic) {
        this.totalTopic = totalTopic;
    }

    public Integer getCorrectTopic() {
        return this.correctTopic;
    }

    public void setCorrectTopic(Integer correctTopic) {
        this.correctTopic = correctTopic;
    }

    public Integer getErrorTopic() {
        return this.errorTopic;
    }

    public void setErrorTopic(Integer errorTopic) {
        this.errorTopic = errorTopic;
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

    public Integer getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public Integer getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public Integer getExerciseNum() {
        return this.exerciseNum;
    }

    public void setExerciseNum(Integer exerciseNum) {
        this.exerciseNum = exerciseNum;
    }

    public Integer getClientId() {
        return this.clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getExerciseName() {
        return this.exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public Long getSectionId() {
        return this.sectionId;
    }

    public void setSectionId(Long sectionId) {
        this.sectionId = sectionId;
    }

    public int getIsNet() {
        return this.isNet;
    }

    /**
     * setIsNet takes an int, so a null Integer from another entity's getIsNet must be resolved
     * before the call.
     */
    public void setIsNet(int isNet) {
        this.isNet = isNet;
    }

    public Integer getCommentStatus() {
        return this.commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

}
