/*
 * greenDAO entity holding just an autoincrementing Long key; rows inserted with a null id get
 * fresh values that do not repeat deleted ones.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class QaSaveData {
    @Id(autoincrement = true)
    private Long id;

    public QaSaveData(Long id) {
        this.id = id;
    }

    public QaSaveData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
