/*
 * greenDAO entity linking an exercise to a test for a user, with a nullable remoteId and isNet,
 * keyed by an auto-incremented id.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CourseAfterTestHis {
    /**
     * autoincrement keeps SQLite from reusing ids of deleted rows; leave id null on insert to get
     * a new one.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * exerciseId, testId and userId are primitives, so their columns are NOT NULL and an unset
     * field is stored as 0, while remoteId is Integer and may be null.
     */
    private int exerciseId;
    private Integer remoteId;
    private long testId;
    private long userId;
    /**
     * isNet is a nullable Integer whose values this class gives no meaning.
     */
    private Integer isNet;

    public CourseAfterTestHis(Long id, int exerciseId, Integer remoteId, long testId, long userId, Integer isNet) {
        this.id = id;
        this.exerciseId = exerciseId;
        this.remoteId = remoteId;
        this.testId = testId;
        this.userId = userId;
        this.isNet = isNet;
    }

    public CourseAfterTestHis() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getExerciseId() {
        return this.exerciseId;
    }

    public void setExerciseId(int exerciseId) {
        this.exerciseId = exerciseId;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public long getTestId() {
        return this.testId;
    }

    public void setTestId(long testId) {
        this.testId = testId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}
