/*
 * greenDAO entity made of an autoincrementing Long key alone; leaving id null on insert makes the
 * database hand out a never-reused value.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class QaHistory {
    @Id(autoincrement = true)
    private Long id;

    public QaHistory(Long id) {
        this.id = id;
    }

    public QaHistory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
