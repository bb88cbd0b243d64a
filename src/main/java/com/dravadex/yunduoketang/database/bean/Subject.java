package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.net.response.bean.TikuBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class Subject implements MultiItemEntity {
    @Id
    @Index(unique = true)
    @Property(nameInDb = "realId")
    private Long realId;

    @Unique
    @Property(nameInDb = "subjectId")
    private int subjectId;//科目id

    @Property(nameInDb = "subjectName")
    String subjectName;//科目名称

    @Property(nameInDb = "tikuId")
    long tikuId;//题库id

    @Transient
    TikuBean tikuBean;

    @Transient
    int itemPostion;

    @Transient
    int itemCount;

    public TikuBean getTikuBean() {
        return tikuBean;
    }

    public void setTikuBean(TikuBean tikuBean) {
        this.tikuBean = tikuBean;
    }

    public void setItemPostion(int itemPostion) {
        this.itemPostion = itemPostion;
    }

    public int getItemPostion() {
        return itemPostion;
    }


    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public Subject(Long realId, int subjectId, String subjectName, long tikuId) {
        this.realId = realId;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.tikuId = tikuId;
    }

    @Generated(hash = 1206276496)
    public Subject() {
    }

    public Long getRealId() {
        return realId;
    }

    public void setRealId(Long realId) {
        this.realId = realId;
    }


    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public long getTikuId() {
        return tikuId;
    }

    public void setTikuId(long tikuId) {
        this.tikuId = tikuId;
    }

    public void setRealId(long realId) {
        this.realId = realId;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
