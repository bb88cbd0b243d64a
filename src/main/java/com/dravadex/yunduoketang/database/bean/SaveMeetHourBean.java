/*
 * greenDAO entity with only an autoincrementing Long primary key; inserting with id left null lets
 * the database assign the next unused number.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SaveMeetHourBean {
    @Id(autoincrement = true)
    private Long id;

    public SaveMeetHourBean(Long id) {
        this.id = id;
    }

    public SaveMeetHourBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
