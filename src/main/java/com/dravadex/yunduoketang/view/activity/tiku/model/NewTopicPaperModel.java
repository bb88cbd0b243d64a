/*
 * Getters only; exam_time is a boxed Integer, so it is null when never set, and unboxing it then
 * throws.
 */
package com.dravadex.yunduoketang.view.activity.tiku.model;

/**
 * 练习所用的试卷（exam_time 为考试时长，单位分钟）
 */
public class NewTopicPaperModel {
    String paper_name;
    Integer exam_time;

    public String getPaper_name() {
        return paper_name;
    }

    public Integer getExam_time() {
        return exam_time;
    }
}
