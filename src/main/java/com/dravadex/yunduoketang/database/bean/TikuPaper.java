/*
 * greenDAO entity for a paper: local Long key, an int remote_id, name and type strings, an Integer
 * exam_time and a Double total_score. The remote id is primitive and always present, while the
 * time and score are boxed and may be null.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuPaper {
    @Id
    private Long id;
    /**
     * Primitive int, unlike the Integer remote_id in the chapter and section entities: it cannot
     * be null and defaults to 0.
     */
    private int remote_id;
    private String paper_name;
    private String paper_type;
    /**
     * Boxed Integer; a missing value reads back as null, so unboxing it for arithmetic needs a
     * null check.
     */
    private Integer exam_time;
    /**
     * Double rather than a primitive, so a paper without a total score is stored as null instead
     * of 0.0.
     */
    private Double total_score;

    public TikuPaper(Long id, int remote_id, String paper_name, String paper_type, Integer exam_time, Double total_score) {
        this.id = id;
        this.remote_id = remote_id;
        this.paper_name = paper_name;
        this.paper_type = paper_type;
        this.exam_time = exam_time;
        this.total_score = total_score;
    }

    public TikuPaper() {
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

    public String getPaper_name() {
        return this.paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPaper_type() {
        return this.paper_type;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public Integer getExam_time() {
        return this.exam_time;
    }

    public void setExam_time(Integer exam_time) {
        this.exam_time = exam_time;
    }

    public Double getTotal_score() {
        return this.total_score;
    }

    public void setTotal_score(Double total_score) {
        this.total_score = total_score;
    }

}
