/*
 * Holds the outcome of a check on whether a lecture's video may keep playing and whether a course
 * test applies: flags that tell the caller which branch to take, the test's score, type and
 * question count, the lecture it concerns, and its test items in bingData. Every field is set and
 * read through plain accessors, and no method ties one field's value to another's.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class CheckVideoPlayAndCourseTestBean {

    public int getTestAllowContinue() {
        return testAllowContinue;
    }

    public boolean isAllowContinue() {
        return allowContinue;
    }

    /**
     * Stored as an int while allowContinue below is a boolean; each has its own setter and nothing
     * keeps the two in step.
     */
    int testAllowContinue;
    boolean allowContinue;
    double testScore;
    String testType;
    int testTopicNum;

    List<TestBean>bingData;
    String lectureName;
    long lectureId;

    /**
     * Starts at -1, a value outside the codes listed here, so an instance whose flag was never set
     * can be told apart from any real result.
     */
    int checkFlag=-1;    //1:播放当前章节视频（勾选了“仅节选进行答题”）

    //0:播放当前所有视频  2：视频已播放完毕  3：直播已结束    4跳转到考试    考试结果 1：继续完成视频播放  2：考试已全部答完
    int answerFlag=-1;

    /**
     * Defaults to an empty string rather than null, so methods such as equals can be called on it
     * before any setter runs.
     */
    String sourceType="";//1：直播  2：前置考试  3：后置考试  4：考试

    public void setAllowContinue(boolean allowContinue) {
        this.allowContinue = allowContinue;
    }

    public void setAnswerFlag(int answerFlag) {
        this.answerFlag = answerFlag;
    }

    public void setBingData(List<TestBean> bingData) {
        this.bingData = bingData;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTestAllowContinue(int testAllowContinue) {
        this.testAllowContinue = testAllowContinue;
    }

    public void setTestScore(double testScore) {
        this.testScore = testScore;
    }

    public void setTestTopicNum(int testTopicNum) {
        this.testTopicNum = testTopicNum;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public double getTestScore() {
        return testScore;
    }

    public String getTestType() {
        return testType;
    }

    public int getTestTopicNum() {
        return testTopicNum;
    }

    public List<TestBean> getBingData() {
        return bingData;
    }

    public String getLectureName() {
        return lectureName;
    }

    public long getLectureId() {
        return lectureId;
    }

    public int getCheckFlag() {
        return checkFlag;
    }

    public int getAnswerFlag() {
        return answerFlag;
    }

    public String getSourceType() {
        return sourceType;
    }
}
