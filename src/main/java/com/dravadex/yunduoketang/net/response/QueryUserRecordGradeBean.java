/*
 * Plain data holder for one homework answer record. Values come in through setters or Gson and go
 * out through getters, with no logic between them.
 */
package com.dravadex.yunduoketang.net.response;

/***
 * 作业答题记录的Bean
 */
public class QueryUserRecordGradeBean {
    int commentStatus; //点评状态 0 未点评 1 已点评
    int correctTopic; //做对的题数
    int errorTopic; //做错的题数
    int exerciseId; //任务ID
    /**
     * The score is a double, so fractional marks are kept. The right and wrong answer counts are
     * separate ints and are not computed from it.
     */
    double exerciseScore; //作业得分
    int id; //答题记录ID

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setCorrectTopic(int correctTopic) {
        this.correctTopic = correctTopic;
    }

    public void setErrorTopic(int errorTopic) {
        this.errorTopic = errorTopic;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseScore(double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public void setId(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getCommentStatus() {
        return commentStatus;
    }


    public int getCorrectTopic() {
        return correctTopic;
    }

    public int getErrorTopic() {
        return errorTopic;
    }

    public double getExerciseScore() {
        return exerciseScore;
    }
}
