/*
 * Describes one question: text, type, answer, difficulty, analysis, score and the user's answer
 * with its correctness flag. It can also hold option entries and nested child questions. The
 * children field has this same type, so questions can nest to any depth. Every field is a boxed
 * type or a reference, so unset values are null.
 */
package com.dravadex.yunduoketang.view.activity.tiku.model;

import java.util.List;

public class NewTopicModel {
    Integer id;
    String topic_name;
    String topic_type;
    String answer;
    String difficulty;
    String analyse_word;
    Integer parent_id;
    Double topic_score;
    String user_answer;
    /**
     * Kept as an Integer, so it can be null as well as numeric; check for null before unboxing.
     */
    Integer correct_flag;
    Integer user_exercise_id;
    /**
     * Either list may be null if it was never set; iterate only after a null check.
     */
    List<NewTopicOptionModel> options;
    /**
     * Children have this same type, so code that walks them recursively must expect nested lists
     * and null.
     */
    List<NewTopicModel> children;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getAnalyse_word() {
        return analyse_word;
    }

    public void setAnalyse_word(String analyse_word) {
        this.analyse_word = analyse_word;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public Double getTopic_score() {
        return topic_score;
    }

    public void setTopic_score(Double topic_score) {
        this.topic_score = topic_score;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public Integer getCorrect_flag() {
        return correct_flag;
    }

    public void setCorrect_flag(Integer correct_flag) {
        this.correct_flag = correct_flag;
    }

    public Integer getUser_exercise_id() {
        return user_exercise_id;
    }

    public void setUser_exercise_id(Integer user_exercise_id) {
        this.user_exercise_id = user_exercise_id;
    }

    public List<NewTopicOptionModel> getOptions() {
        return options;
    }

    public void setOptions(List<NewTopicOptionModel> options) {
        this.options = options;
    }

    /**
     * Returns the live list, not a copy, so edits made through it change this question's children.
     */
    public List<NewTopicModel> getChildren() {
        return children;
    }

    public void setChildren(List<NewTopicModel> children) {
        this.children = children;
    }
}
