/*
 * greenDAO entity that stores one watch-time record for a live or recorded lesson as a database
 * row. Each row holds the user, class type and lecture ids, the time studied, the lesson's total
 * length in milliseconds, a per-playback id, two ids needed for recorded lessons, and a flag for
 * whether the row has been uploaded to the server.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

/**
 * 观看直播或录播时间上传
 */
@Entity
public class SubmitStudyProgressBean {
    /**
     * The key is a nullable Long, so a record whose id is still null on insert gets its key
     * assigned by the database through autoincrement.
     */
    @Id(autoincrement = true)
    @Index(unique = true)
    @Property(nameInDb = "id")
    private Long id;//主键id
    @Property(nameInDb = "userId")
    long userId;//用户id
    @Property(nameInDb = "classTypeId")
    long classTypeId;//课程类型id
    @Property(nameInDb = "lectureId")
    long lectureId;//视频id
    @Property(nameInDb = "studyLength")
    long studyLength;//学习时长
    @Property(nameInDb = "totalMills")
    long totalMills; //视频总时长,单位毫秒
    @Property(nameInDb = "palyUUID")
    long palyUUID;//每次播放开始和结束是一致的
    @Property(nameInDb = "historyId")
    int historyId;//录播必要
    @Property(nameInDb = "historyAllId")
    int historyAllId;//录播必要
    /**
     * This default of 0 (not yet synced) applies only to the no-argument constructor; the full
     * constructor overwrites it with its own argument.
     */
    @Property(nameInDb = "isSync")
    int isSync = 0;//是否同步到服务器   1是 0否

    /**
     * Leaves id null, the other numbers at 0 and isSync at 0, so the record counts as unsynced
     * until setIsSync(1) is called.
     */
    public SubmitStudyProgressBean() {
    }

    /**
     * Sets every column, including id and isSync. Pass null for id to let the database assign one,
     * and 0 for isSync to keep the record unsynced.
     */
    public SubmitStudyProgressBean(Long id, long userId, long classTypeId, long lectureId, long studyLength, long totalMills, long palyUUID, int historyId, int historyAllId, int isSync) {
        this.id = id;
        this.userId = userId;
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.studyLength = studyLength;
        this.totalMills = totalMills;
        this.palyUUID = palyUUID;
        this.historyId = historyId;
        this.historyAllId = historyAllId;
        this.isSync = isSync;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getClassTypeId() {
        return this.classTypeId;
    }

    public void setClassTypeId(long classTypeId) {
        this.classTypeId = classTypeId;
    }

    public long getLectureId() {
        return this.lectureId;
    }

    public void setLectureId(long lectureId) {
        this.lectureId = lectureId;
    }

    public long getStudyLength() {
        return this.studyLength;
    }

    public void setStudyLength(long studyLength) {
        this.studyLength = studyLength;
    }

    public long getTotalMills() {
        return this.totalMills;
    }

    public void setTotalMills(long totalMills) {
        this.totalMills = totalMills;
    }

    public long getPalyUUID() {
        return this.palyUUID;
    }

    public void setPalyUUID(long palyUUID) {
        this.palyUUID = palyUUID;
    }

    public int getHistoryId() {
        return this.historyId;
    }

    public void setHistoryId(int historyId) {
        this.historyId = historyId;
    }

    public int getHistoryAllId() {
        return this.historyAllId;
    }

    public void setHistoryAllId(int historyAllId) {
        this.historyAllId = historyAllId;
    }

    public int getIsSync() {
        return this.isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }


}
