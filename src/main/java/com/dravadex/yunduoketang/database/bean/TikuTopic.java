/*
 * greenDAO entity for a topic: a local Long key, int remote_id and parent_id, name, type, answer,
 * analysis and status strings, and Integer company_id, tiku_subject_id and paper_flag. The two
 * primitive ids cannot be null and default to 0, while the three Integer fields can be null. The
 * class only stores and returns values; it does no parsing or validation of the string fields.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuTopic {
    @Id
    private Long id;
    /**
     * Primitive int: always present, and 0 when the no-arg constructor is used without
     * setRemote_id.
     */
    private int remote_id;
    /**
     * Primitive int, unlike the Integer parent_id in TikuPaperTopic, so a topic with no parent
     * cannot be null here and ends up as 0 unless set.
     */
    private int parent_id;
    private String topic_name;
    private String topic_type;
    /**
     * Kept as a plain String; any answer format is up to the code that writes and reads it.
     */
    private String answer;
    private String analyse_word;
    /**
     * A String, not a number, so comparisons must use equals rather than ==.
     */
    private String status;
    private Integer company_id;
    private Integer tiku_subject_id;
    /**
     * Boxed Integer, so an unset flag reads back as null; unboxing it for an if test throws
     * NullPointerException.
     */
    private Integer paper_flag;

    /**
     * Eleven arguments in field order; the int pair and the Integer trio each share a type, so a
     * swap inside either group compiles and stores values in the wrong columns.
     */
    public TikuTopic(Long id, int remote_id, int parent_id, String topic_name, String topic_type, String answer, String analyse_word, String status, Integer company_id, Integer tiku_subject_id, Integer paper_flag) {
        this.id = id;
        this.remote_id = remote_id;
        this.parent_id = parent_id;
        this.topic_name = topic_name;
        this.topic_type = topic_type;
        this.answer = answer;
        this.analyse_word = analyse_word;
        this.status = status;
        this.company_id = company_id;
        this.tiku_subject_id = tiku_subject_id;
        this.paper_flag = paper_flag;
    }

    public TikuTopic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRemote_id() {
        return this.remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public int getParent_id() {
        return this.parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getTopic_name() {
        return this.topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_type() {
        return this.topic_type;
    }

    public void setTopic_type(String topic_type) {
        this.topic_type = topic_type;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyse_word() {
        return this.analyse_word;
    }

    public void setAnalyse_word(String analyse_word) {
        this.analyse_word = analyse_word;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCompany_id() {
        return this.company_id;
    }

    public void setCompany_id(Integer company_id) {
        this.company_id = company_id;
    }

    public Integer getTiku_subject_id() {
        return this.tiku_subject_id;
    }

    public void setTiku_subject_id(Integer tiku_subject_id) {
        this.tiku_subject_id = tiku_subject_id;
    }

    public Integer getPaper_flag() {
        return this.paper_flag;
    }

    public void setPaper_flag(Integer paper_flag) {
        this.paper_flag = paper_flag;
    }

}
