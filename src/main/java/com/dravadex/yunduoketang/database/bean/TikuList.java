/*
 * greenDAO entity with no columns beyond its Long primary key id, so each row carries only a key.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuList {
    @Id
    private Long id;

    public TikuList(Long id) {
        this.id = id;
    }

    public TikuList() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
