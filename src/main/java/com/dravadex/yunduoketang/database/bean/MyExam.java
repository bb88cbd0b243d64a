/*
 * greenDAO entity whose only persisted column is its Long primary key; a null id on insert lets
 * SQLite pick one.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MyExam {
    @Id
    private Long id;

    public MyExam(Long id) {
        this.id = id;
    }

    public MyExam() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
