/*
 * greenDAO entity consisting solely of its Long primary key; a row says only that a given id is
 * present in the table.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SubjectDetail {
    @Id
    private Long id;

    public SubjectDetail(Long id) {
        this.id = id;
    }

    public SubjectDetail() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
