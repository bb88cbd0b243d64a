/*
 * greenDAO entity whose only column is the Long primary key, filled by the one-argument
 * constructor or by setId.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TopicOptionConfig {
    @Id
    private Long id;

    public TopicOptionConfig(Long id) {
        this.id = id;
    }

    public TopicOptionConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
