/*
 * Holds one question's grading result, keyed by topicId, with a score stored as a double so
 * fractional marks such as 7.5 fit, and a comment string.
 */
package com.dravadex.yunduoketang.net.response;

/**
 * 主观题的批改结果:得分和评语
 */
public class QueryExerciseAnswerParsingBean {
    private int topicId;
    private double score;
    private String comment;
    private String type;

    public int getTopicId() {
        return topicId;
    }

    public double getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }
}
