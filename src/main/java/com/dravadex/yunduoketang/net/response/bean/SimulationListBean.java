/*
 * Carries one mock-exam result with its id, a double score and an int comment flag, each with a
 * plain setter and getter.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class SimulationListBean {
    /**
     * exerciseScore : 87.0 得分
     * commentStatus : 0 是否能写点评
     * exerciseId : 6 模考编号
     */
    int exerciseId;
    double exerciseScore;
    /**
     * A plain int with no constants here; when never set it reads 0.
     */
    int commentStatus;

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setExerciseScore(double exerciseScore) {
        this.exerciseScore = exerciseScore;
    }

    public int getExerciseId() {
        return exerciseId;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public double getExerciseScore() {
        return exerciseScore;
    }
}
