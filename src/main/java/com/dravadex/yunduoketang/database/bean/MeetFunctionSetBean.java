package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * greenDAO entity with only an auto-incremented key, so each insert with a null id gets a new id
 * that is never reused.
 */
@Entity
public class MeetFunctionSetBean {
    @Id(autoincrement = true)
    private Long id;

    public MeetFunctionSetBean(Long id) {
        this.id = id;
    }

    public MeetFunctionSetBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
