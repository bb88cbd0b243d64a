/*
 * Maps one greenDAO table row holding the same fields as TikuUserExerciseAnswer plus a primitive
 * int remoteId and a nullable Integer isNet; values are stored and returned unchanged. Because
 * remoteId sits second in the constructor, an argument list written for TikuUserExerciseAnswer
 * cannot be reused here without shifting every later argument by one.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserExerciseAnswerNet {
    /**
     * id is the local key that SQLite AUTOINCREMENT assigns when it is null on insert; it is a
     * separate column from remoteId, and nothing here copies one into the other.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * remoteId is a primitive int, so an unset value is 0; TikuUserBatchNet and
     * TikuUserExerciseNet declare remoteId as Integer, so null values from them must be handled
     * before calling setRemoteId.
     */
    private int remoteId;
    private int userExerciseId;
    private int userId;
    private int topicId;
    /**
     * parentId stays nullable, as in TikuUserExerciseAnswer, so getParentId may return null.
     */
    private Integer parentId;
    private String topicType;
    private String userAnswer;
    private int correctFlag;
    private int keyMarker;
    /**
     * score is a primitive double defaulting to 0.0, so a missing score and a zero score look the
     * same.
     */
    private double score;
    private int categoryId;
    private int subjectId;
    private int companyId;
    private int clientId;
    private int syncFlag;
    /**
     * isNet is Integer and may be null, while TikuUserExerciseNet declares isNet as int; copying a
     * null from this class to that one throws NullPointerException.
     */
    private Integer isNet;

    /**
     * Seventeen positional arguments, mostly int; swapping any two ints, say categoryId and
     * subjectId, compiles and stores each in the other's column.
     */
    public TikuUserExerciseAnswerNet(Long id, int remoteId, int userExerciseId, int userId, int topicId, Integer parentId, String topicType, String userAnswer, int correctFlag, int keyMarker, double score, int categoryId, int subjectId, int companyId, int clientId, int syncFlag, Integer isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.userExerciseId = userExerciseId;
        this.userId = userId;
        this.topicId = topicId;
        this.parentId = parentId;
        this.topicType = topicType;
        this.userAnswer = userAnswer;
        this.correctFlag = correctFlag;
        this.keyMarker = keyMarker;
        this.score = score;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.companyId = companyId;
        this.clientId = clientId;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserExerciseAnswerNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public int getUserExerciseId() {
        return this.userExerciseId;
    }

    public void setUserExerciseId(int userExerciseId) {
        this.userExerciseId = userExerciseId;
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

    public Integer getParentId() {
        return this.parentId;
    }

    public void setParentId(Integer parentId) {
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

    public int getCorrectFlag() {
        return this.correctFlag;
    }

    public void setCorrectFlag(int correctFlag) {
        this.correctFlag = correctFlag;
    }

    public int getKeyMarker() {
        return this.keyMarker;
    }

    public void setKeyMarker(int keyMarker) {
        this.keyMarker = keyMarker;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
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

    public int getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getClientId() {
        return this.clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}
