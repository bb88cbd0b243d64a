/*
 * greenDAO entity for a video download record of a user, company, course and lesson, storing the
 * video id, name, state and storage type as strings. An extra selected flag lives only in memory,
 * so screens can mark rows without touching the database.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class DownLoadVideo {
    /**
     * Auto-incremented key: insert with a null id to create a new row.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The four ids are primitive longs stored as NOT NULL columns; the no-arg constructor leaves
     * them at 0.
     */
    private long userId;
    private long companyId;
    private long courseId;
    private long lessonId;
    private String vid;
    private String videoName;
    /**
     * state and storageType are free strings with no allowed values enforced here, so every reader
     * and writer must use the same spellings.
     */
    private String state;
    private String storageType;
    @Transient
    private boolean selected;

    public DownLoadVideo(Long id, long userId, long companyId, long courseId, long lessonId, String vid, String videoName, String state, String storageType) {
        this.id = id;
        this.userId = userId;
        this.companyId = companyId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.vid = vid;
        this.videoName = videoName;
        this.state = state;
        this.storageType = storageType;
    }

    public DownLoadVideo() {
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

    public long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getLessonId() {
        return this.lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public String getVid() {
        return this.vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getState() {
        return this.state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStorageType() {
        return this.storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
