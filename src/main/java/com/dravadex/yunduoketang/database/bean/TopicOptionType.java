/*
 * greenDAO entity with just a Long @Id field; an instance carries nothing but that key, set by
 * constructor or setter.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TopicOptionType {
    @Id
    private Long id;

    public TopicOptionType(Long id) {
        this.id = id;
    }

    public TopicOptionType() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
