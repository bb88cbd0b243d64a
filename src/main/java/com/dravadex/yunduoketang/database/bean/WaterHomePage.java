/*
 * greenDAO entity holding only a Long primary key, readable and writable through getId and setId.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WaterHomePage {
    @Id
    private Long id;

    public WaterHomePage(Long id) {
        this.id = id;
    }

    public WaterHomePage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
