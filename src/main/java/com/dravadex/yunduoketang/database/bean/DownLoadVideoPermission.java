/*
 * greenDAO entity holding, for a user, course and lesson, a play identifier and a remaining count,
 * keyed by an auto-incremented id.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DownLoadVideoPermission {
    @Id(autoincrement = true)
    private Long id;
    /**
     * No uniqueness is declared over userId, courseId and lessonId, so one lesson can have several
     * rows unless callers look one up before inserting.
     */
    private long userId;
    private long courseId;
    private long lessonId;
    private long playUUID;
    /**
     * residueDegree is a plain int; the setter stores any value, negatives included, without
     * checks.
     */
    private int residueDegree;

    public DownLoadVideoPermission(Long id, long userId, long courseId, long lessonId, long playUUID, int residueDegree) {
        this.id = id;
        this.userId = userId;
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.playUUID = playUUID;
        this.residueDegree = residueDegree;
    }

    public DownLoadVideoPermission() {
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

    public long getPlayUUID() {
        return this.playUUID;
    }

    public void setPlayUUID(long playUUID) {
        this.playUUID = playUUID;
    }

    public int getResidueDegree() {
        return this.residueDegree;
    }

    public void setResidueDegree(int residueDegree) {
        this.residueDegree = residueDegree;
    }

}
