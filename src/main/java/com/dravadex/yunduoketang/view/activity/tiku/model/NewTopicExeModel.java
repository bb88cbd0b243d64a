/*
 * Holds one exercise attempt as plain data: ids, type, mode, start time, scores, counts, a
 * comment, a linked batch and paper, and its list of topics. The only logic is getters and setters
 * that read or replace each field. Every scalar field is a boxed type, so a value that was never
 * set stays null rather than 0. Callers that unbox a getter's result must check for null first.
 */
package com.dravadex.yunduoketang.view.activity.tiku.model;

import java.util.List;

public class NewTopicExeModel {
    /**
     * The ids here are Integer, so a missing id reads as null; unboxing it into an int throws.
     */
    Integer id;
    Integer exam_id;
    Integer exercise_id;
    Integer user_id;
    String exercise_type;
    Integer topic_mode;
    /**
     * Stored as a Long with no unit or time zone applied in this class; it is kept exactly as it
     * was set.
     */
    Long start_time;
    /**
     * Each score is a Double, so it may hold fractions and may be null when no score was set.
     */
    Double exercise_score;
    /**
     * Nothing here checks this count against the size of topics; both are kept as set.
     */
    Integer total_topic;
    Integer subject_id;
    Integer chapter_id;
    Integer section_id;
    String comment;
    Double subjective_topic_score;
    Double objective_topic_score;
    Integer dmt_cert_id;
    /**
     * The linked batch and paper are separate model objects; either can be null.
     */
    NewTopicBatchModel batch;
    NewTopicPaperModel paper;
    List<NewTopicModel> topics;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getExam_id() {
        return exam_id;
    }

    public void setExam_id(Integer exam_id) {
        this.exam_id = exam_id;
    }

    public Integer getExercise_id() {
        return exercise_id;
    }

    public void setExercise_id(Integer exercise_id) {
        this.exercise_id = exercise_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getExercise_type() {
        return exercise_type;
    }

    public void setExercise_type(String exercise_type) {
        this.exercise_type = exercise_type;
    }

    public Integer getTopic_mode() {
        return topic_mode;
    }

    public void setTopic_mode(Integer topic_mode) {
        this.topic_mode = topic_mode;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Double getExercise_score() {
        return exercise_score;
    }

    public void setExercise_score(Double exercise_score) {
        this.exercise_score = exercise_score;
    }

    public Integer getTotal_topic() {
        return total_topic;
    }

    public void setTotal_topic(Integer total_topic) {
        this.total_topic = total_topic;
    }

    public Integer getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(Integer subject_id) {
        this.subject_id = subject_id;
    }

    public Integer getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    public Integer getSection_id() {
        return section_id;
    }

    public void setSection_id(Integer section_id) {
        this.section_id = section_id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Double getSubjective_topic_score() {
        return subjective_topic_score;
    }

    public void setSubjective_topic_score(Double subjective_topic_score) {
        this.subjective_topic_score = subjective_topic_score;
    }

    public Double getObjective_topic_score() {
        return objective_topic_score;
    }

    public void setObjective_topic_score(Double objective_topic_score) {
        this.objective_topic_score = objective_topic_score;
    }

    public Integer getDmt_cert_id() {
        return dmt_cert_id;
    }

    public void setDmt_cert_id(Integer dmt_cert_id) {
        this.dmt_cert_id = dmt_cert_id;
    }

    public NewTopicBatchModel getBatch() {
        return batch;
    }

    public void setBatch(NewTopicBatchModel batch) {
        this.batch = batch;
    }

    public NewTopicPaperModel getPaper() {
        return paper;
    }

    public void setPaper(NewTopicPaperModel paper) {
        this.paper = paper;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model.
     */
    public List<NewTopicModel> getTopics() {
        return topics;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setTopics(List<NewTopicModel> topics) {
        this.topics = topics;
    }
}
