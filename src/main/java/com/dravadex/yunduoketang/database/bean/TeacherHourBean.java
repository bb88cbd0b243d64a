/*
 * greenDAO entity describing one timed entry tied to a teacher id and a student id, with a status
 * code, an error type and message, and an isHasMeetHour marker. The key autoincrements, so each
 * inserted entry is its own row. Most fields are primitive ints and cannot be null, while
 * timeDate, timeBegin and errorMsg are nullable object types.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TeacherHourBean {
    @Id(autoincrement = true)
    private Long id;
    /**
     * Primitive int: stored as a non-null column and defaults to 0 when left unset, as do stuId,
     * status, errorType and isHasMeetHour.
     */
    private int teacherId;
    /**
     * Boxed Long, unlike the int fields, so a missing date can be represented as null.
     */
    private Long timeDate;
    /**
     * Kept as a String separately from timeDate; nothing in this class parses or checks it against
     * the date.
     */
    private String timeBegin;
    private int stuId;
    private int status;
    private int errorType;
    private String errorMsg;
    /**
     * Stored as an int rather than a boolean, so any integer value is accepted by
     * setIsHasMeetHour.
     */
    private int isHasMeetHour;

    /**
     * Nine arguments in field order; the six int parameters share a type, so their order must be
     * kept exactly or values land in the wrong fields without a compile error.
     */
    public TeacherHourBean(Long id, int teacherId, Long timeDate, String timeBegin, int stuId, int status, int errorType, String errorMsg, int isHasMeetHour) {
        this.id = id;
        this.teacherId = teacherId;
        this.timeDate = timeDate;
        this.timeBegin = timeBegin;
        this.stuId = stuId;
        this.status = status;
        this.errorType = errorType;
        this.errorMsg = errorMsg;
        this.isHasMeetHour = isHasMeetHour;
    }

    public TeacherHourBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public Long getTimeDate() {
        return this.timeDate;
    }

    public void setTimeDate(Long timeDate) {
        this.timeDate = timeDate;
    }

    public String getTimeBegin() {
        return this.timeBegin;
    }

    public void setTimeBegin(String timeBegin) {
        this.timeBegin = timeBegin;
    }

    public int getStuId() {
        return this.stuId;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorType() {
        return this.errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getIsHasMeetHour() {
        return this.isHasMeetHour;
    }

    public void setIsHasMeetHour(int isHasMeetHour) {
        this.isHasMeetHour = isHasMeetHour;
    }

}
