/*
 * Immutable record of one progress submission: the constructor fixes six values and the getters
 * only read them back, so an event never changes after creation.
 */
package com.dravadex.yunduoketang.view.event;

/**
 * 提交学习进度
 */
public class SubmitStudyEvent {
    private final long classTypeId;
    private final long lectureId;
    private final long playUUID;
    private final long studyLength;
    private final long totalMills;
    private final boolean tallyDown;

    /**
     * Five long parameters sit in a row, so swapping two still compiles; callers must keep this
     * exact order.
     */
    public SubmitStudyEvent(long classTypeId, long lectureId, long playUUID, long studyLength, long totalMills, boolean tallyDown) {
        this.classTypeId = classTypeId;
        this.lectureId = lectureId;
        this.playUUID = playUUID;
        this.studyLength = studyLength;
        this.totalMills = totalMills;
        this.tallyDown = tallyDown;
    }

    public long getClassTypeId() {
        return classTypeId;
    }

    public long getLectureId() {
        return lectureId;
    }

    public long getPlayUUID() {
        return playUUID;
    }

    public long getStudyLength() {
        return studyLength;
    }

    public long getTotalMills() {
        return totalMills;
    }

    public boolean isTallyDown() {
        return tallyDown;
    }
}
