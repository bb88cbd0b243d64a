/*
 * greenDAO entity with only a caller-assigned Long key; a null id lets SQLite pick one on insert.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CourseFace {
    @Id
    private Long id;

    public CourseFace(Long id) {
        this.id = id;
    }

    public CourseFace() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
