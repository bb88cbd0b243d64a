/*
 * greenDAO entity holding a pass flag and an isNet value for a test and user, keyed by an
 * auto-incremented id.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class CourseAfterTestResult {
    @Id(autoincrement = true)
    private Long id;
    /**
     * No uniqueness is declared over testId and userId, so several rows may exist for the same
     * pair.
     */
    private long testId;
    private long userId;
    /**
     * passFlag is a primitive int, never null and 0 after the no-arg constructor; isNet is a
     * nullable Integer.
     */
    private int passFlag;
    private Integer isNet;

    public CourseAfterTestResult(Long id, long testId, long userId, int passFlag, Integer isNet) {
        this.id = id;
        this.testId = testId;
        this.userId = userId;
        this.passFlag = passFlag;
        this.isNet = isNet;
    }

    public CourseAfterTestResult() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public int getPassFlag() {
        return this.passFlag;
    }

    public void setPassFlag(int passFlag) {
        this.passFlag = passFlag;
    }

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}
