package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class SearchZhikuHistory {
    @Id(autoincrement = true)
    @Index(unique = true)
    @Property(nameInDb = "realId")
    private Long realId;//id

    @Property(nameInDb = "name")
    private String name;//搜索记录

    private int subjectId;

    public SearchZhikuHistory(Long realId, String name, int subjectId) {
        this.realId = realId;
        this.name = name;
        this.subjectId = subjectId;
    }

    @Generated(hash = 736882778)
    public SearchZhikuHistory() {
    }

    public Long getRealId() {
        return realId;
    }

    public String getName() {
        return name;
    }

    public void setRealId(Long realId) {
        this.realId = realId;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
