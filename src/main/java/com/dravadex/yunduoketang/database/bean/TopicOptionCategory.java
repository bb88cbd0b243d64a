/*
 * greenDAO entity that maps only a Long primary key, set through the constructor or setId; it has
 * no other columns.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TopicOptionCategory {
    @Id
    private Long id;

    public TopicOptionCategory(Long id) {
        this.id = id;
    }

    public TopicOptionCategory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
