/*
 * Represents one lesson entry, served through the BasicLive interface and filled in field by field
 * through setters. compareTo orders entries by lesson date plus start time with the latest first,
 * using getTime to turn the text into milliseconds. getResultStatus compares the lesson's start
 * and end with the current time and classifies it as SHOWING, BEGINING or NO. Only lessons that
 * fall on today's date can get anything other than NO.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.view.bean.BasicLive;

import java.text.ParseException;
import java.util.Date;

/**
 * 直播
 */
public class LiveFace implements BasicLive, Comparable {

    private String lessonName;  // 课程名称
    private String lessonDate;  // 课程日期 yyyy-mm-dd
    private String lessonTimeStart; // 课程 开始时间 08:00
    private String lessonTimeEnd; // 课程结束时间 00:00:00
    private String classroomName; // 教室名称
    private String liveRoom;  // 直播间号
    // 直播公司类型00012396 00022397 00042398
    private String liveCompanyType;
    private String liveroomIdGh;  // LIVEROOM_ID_GH 不知道干啥的
    private String liveroomNo;  // LIVEROOM_NO
    private int hasReplay;  // 是否有回放 1有
    private String dayStatus;  // 课程状态 00012399 00042400 00032401
    private String teachType; // 课程类型   02091418在线 02091419录播 02091421直播
    private Integer status;
    private String customer;
    private String secretKey;
    private String address;
    private String serviceType;  // 00019001 00021768 00019043
    private String watchPassword;
    private String remark;
    private String classModuleName;
    private int delFlag;
    private String lessonId;
    private int meetHeadTitleId;  // 头部 标识文本id
    private boolean meetShowDivider;
    private boolean meetIsEmpty;  // 标识属于哪部分直播课程
    private int freeFlag; // 试听标识
    private int materialFlag; // 直播详情教案标识 1显示
    /**
     * Public, mutable click state kept on the item itself; clickId starts at -1, and both can be
     * set directly or through setters.
     */
    public boolean onclick = false;
    public int clickId = -1; // 防止点多次触发多次弹窗
    /**
     * bjy and blvsParam are returned through the BasicLive overrides and stay null until their
     * setters are called.
     */
    YunduoBjy bjy;
    YunduoBlvsParam blvsParam;

    /**
     * Status codes returned by getResultStatus; only their identity matters, as nothing here does
     * arithmetic on them.
     */
    public static final int SHOWING = 11; // 直播中的课程
    public static final int BEGINING = 12; // 半小时前的课程
    public static final int NO = 13; // 过去的课程

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBjy(YunduoBjy bjy) {
        this.bjy = bjy;
    }

    public void setBlvsParam(YunduoBlvsParam blvsParam) {
        this.blvsParam = blvsParam;
    }

    public void setClassModuleName(String classModuleName) {
        this.classModuleName = classModuleName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setClickId(int clickId) {
        this.clickId = clickId;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setDayStatus(String dayStatus) {
        this.dayStatus = dayStatus;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setHasReplay(int hasReplay) {
        this.hasReplay = hasReplay;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonTimeEnd(String lessonTimeEnd) {
        this.lessonTimeEnd = lessonTimeEnd;
    }

    public void setLessonTimeStart(String lessonTimeStart) {
        this.lessonTimeStart = lessonTimeStart;
    }

    public void setLiveCompanyType(String liveCompanyType) {
        this.liveCompanyType = liveCompanyType;
    }

    public void setLiveRoom(String liveRoom) {
        this.liveRoom = liveRoom;
    }

    public void setLiveroomIdGh(String liveroomIdGh) {
        this.liveroomIdGh = liveroomIdGh;
    }

    public void setLiveroomNo(String liveroomNo) {
        this.liveroomNo = liveroomNo;
    }

    public void setMaterialFlag(int materialFlag) {
        this.materialFlag = materialFlag;
    }

    public void setMeetHeadTitleId(int meetHeadTitleId) {
        this.meetHeadTitleId = meetHeadTitleId;
    }

    public void setMeetIsEmpty(boolean meetIsEmpty) {
        this.meetIsEmpty = meetIsEmpty;
    }

    public void setMeetShowDivider(boolean meetShowDivider) {
        this.meetShowDivider = meetShowDivider;
    }

    public void setOnclick(boolean onclick) {
        this.onclick = onclick;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeachType(String teachType) {
        this.teachType = teachType;
    }

    public void setWatchPassword(String watchPassword) {
        this.watchPassword = watchPassword;
    }

    public int getHasReplay() {
        return hasReplay;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public boolean isOnclick() {
        return onclick;
    }

    public int getClickId() {
        return clickId;
    }

    @Override
    public String getLessonName() {
        return lessonName;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonTimeStart() {
        return lessonTimeStart;
    }

    public String getLessonTimeEnd() {
        return lessonTimeEnd;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public String getLiveRoom() {
        return liveRoom;
    }

    @Override
    public String getLiveCompanyType() {
        return liveCompanyType;
    }

    public String getLiveroomIdGh() {
        return liveroomIdGh;
    }

    @Override
    public String getLiveroomNo() {
        return liveroomNo;
    }

    public String getDayStatus() {
        return dayStatus;
    }

    public String getTeachType() {
        return teachType;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public String getCustomer() {
        return customer;
    }

    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getServiceType() {
        return serviceType;
    }

    @Override
    public String getWatchPassword() {
        return watchPassword;
    }

    public String getRemark() {
        return remark;
    }

    public String getClassModuleName() {
        return classModuleName;
    }

    public int getMeetHeadTitleId() {
        return meetHeadTitleId;
    }

    public boolean isMeetShowDivider() {
        return meetShowDivider;
    }

    public boolean isMeetIsEmpty() {
        return meetIsEmpty;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public int getMaterialFlag() {
        return materialFlag;
    }

    @Override
    public YunduoBjy getBjy() {
        return bjy;
    }

    @Override
    public YunduoBlvsParam getBlvsParam() {
        return blvsParam;
    }

    /**
     * Returns the same int as getHasReplay; callers compare it to a number rather than using it as
     * a boolean.
     */
    public int isHasReplay() {
        return hasReplay; // 是否有回放 1有
    }

    // 获取时间戳
    private long getTime(String str) {
        // Logs every string it is asked to convert at error level, then parses it twice through
        // DateUtil.getDate. When CheckUtil reports the parsed Date as empty the result is 0, which
        // places such entries after every lesson with a positive time under compareTo.
        Logger.e("时间是》》》》" + str);
        if (CheckUtil.isNotEmpty(DateUtil.getDate(str)))
            return DateUtil.getDate(str).getTime();
        else
            return 0;
    }

    @Override
    public int compareTo(Object o) {
        // The raw Comparable accepts any Object, so passing anything other than a LiveFace throws
        // ClassCastException here.
        LiveFace interview = (LiveFace) o;
        // Date and start time are joined directly with no separator and handed to getTime; text
        // that DateUtil.getDate cannot turn into a date yields 0.
        long time1 = getTime(this.lessonDate + this.lessonTimeStart);
        long time2 = getTime(interview.lessonDate + interview.lessonTimeStart);
        // Reversed comparison gives descending order: a 10:00 lesson compared with an 08:00 lesson
        // on the same day returns -1 and sorts first, so a sorted list starts with the latest
        // lesson; equal times return 0.
        if (time1 > time2) {
            return -1;
        } else if (time1 < time2) {
            return 1;
        }

        return 0;
    }

    public int getResultStatus() {
        // NO is the default, kept when the lesson is not on today's date or either time fails to
        // parse.
        int status = NO;
        Date dateNow = DateUtil.getNow();
        // Both strings are built as the date, a space, then the time, and must match
        // DateUtil.FORMATOR_HM for parsing to succeed.
        String lessonStartStr = getLessonDate() + " " + getLessonTimeStart();
        String lessonEndStr = getLessonDate() + " " + getLessonTimeEnd();
        Date lessonStart = null;
        Date lessonEnd = null;
        try {
            lessonStart = DateUtil.FORMATOR_HM.parse(lessonStartStr);
            // Both parses finish before any comparison, so a failure on the end time also leaves
            // the status at NO even if the start parsed.
            lessonEnd = DateUtil.FORMATOR_HM.parse(lessonEndStr);
            // 今天的课才显示半小时钱
            if (DateUtil.isSameDay(dateNow, lessonStart)) {
                // Bounds are inclusive on both ends, and this branch is checked first so a running
                // lesson is never reported as BEGINING.
                if (lessonStart.getTime() <= dateNow.getTime()
                        && dateNow.getTime() <= lessonEnd.getTime()) {//都是超过了开始时间 没超出结束时间 时间都是包含的
                    status = SHOWING;
                } else if (lessonStart.getTime() - (1000 * 60 * 30) <= dateNow.getTime()
                        && dateNow.getTime() <= lessonEnd.getTime()) {
                    // Reached only when now is before the start by at most 30 minutes (1000*60*30
                    // = 1,800,000 ms). Example: a start of 14:00 and an end of 15:30 give BEGINING
                    // at 13:40, SHOWING at 14:10, and NO at 13:20 or 15:31.
                    status = BEGINING;
                } else {
                    status = NO;
                }

            }

        } catch (ParseException e) {
            // Parse failures are only printed; the method still returns NO rather than throwing.
            e.printStackTrace();
        }


        return status;
    }


}
