/*
 * Holds one lecture entry as plain state. Each field is set and read through its own setter and
 * getter, with no checks and no derived values. The class reports itself to a multi-item list
 * adapter through getItemType. Some fields are package-private and one is public, so code in the
 * same package can read or change them without the accessors. No method here depends on another or
 * on call order.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class YunduoLecture implements MultiItemEntity {

    private long id;
    private String lectureName;
    private int freeFlag;
    private String fileType;
    private String videoCcId;
    /**
     * Kept as a double and returned unchanged; no unit or rounding is applied here.
     */
    private double videoSize;
    /**
     * Stored as a String, as is videoLeanPercent below, so callers that need a number must parse
     * it; both stay null until set.
     */
    private String videoTime;
    private String webVideoId;
    private String webVideoDomain;
    private String storageType;
    private int studyStatus;
    private int lastStudy;
    private boolean playing = false; //是否正在播放，默认=false
    private String bjyToken;
    /**
     * Package-private, like passFlag, allowContinue, testDetail, parentPosition and showBottomLine
     * below, so classes in this package may assign it directly; the setters and getters work on
     * the same field.
     */
    String privateDomain;
    /**
     * Public as well as having accessors, so any class can change it without going through
     * setFileId.
     */
    public int fileId;
    private int studyLength;
    private int moduleId;
    private String videoLeanPercent;
    int passFlag;
    int allowContinue;
    /**
     * Holds the TestDetail reference passed to setTestDetail without copying it, and is null until
     * set.
     */
    TestDetail testDetail;
    int parentPosition;
    /**
     * Starts false and, like playing, changes only when its setter is called.
     */
    boolean showBottomLine = false;

    public void setAllowContinue(int allowContinue) {
        this.allowContinue = allowContinue;
    }

    public void setBjyToken(String bjyToken) {
        this.bjyToken = bjyToken;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastStudy(int lastStudy) {
        this.lastStudy = lastStudy;
    }

    public void setLectureName(String lectureName) {
        this.lectureName = lectureName;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setPassFlag(int passFlag) {
        this.passFlag = passFlag;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setPrivateDomain(String privateDomain) {
        this.privateDomain = privateDomain;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public void setStudyLength(int studyLength) {
        this.studyLength = studyLength;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public void setTestDetail(TestDetail testDetail) {
        this.testDetail = testDetail;
    }

    public void setVideoCcId(String videoCcId) {
        this.videoCcId = videoCcId;
    }

    public void setVideoLeanPercent(String videoLeanPercent) {
        this.videoLeanPercent = videoLeanPercent;
    }

    public void setVideoSize(double videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setWebVideoDomain(String webVideoDomain) {
        this.webVideoDomain = webVideoDomain;
    }

    public void setWebVideoId(String webVideoId) {
        this.webVideoId = webVideoId;
    }

    public long getId() {
        return id;
    }

    public String getLectureName() {
        return lectureName;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public String getVideoCcId() {
        return videoCcId;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public double getVideoSize() {
        return videoSize;
    }

    public String getWebVideoId() {
        return webVideoId;
    }

    public String getWebVideoDomain() {
        return webVideoDomain;
    }

    public String getStorageType() {
        return storageType;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public int getLastStudy() {
        return lastStudy;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getBjyToken() {
        return bjyToken;
    }

    public int getFileId() {
        return fileId;
    }

    public int getStudyLength() {
        return studyLength;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getVideoLeanPercent() {
        return videoLeanPercent;
    }

    public int getPassFlag() {
        return passFlag;
    }

    public int getAllowContinue() {
        return allowContinue;
    }

    public TestDetail getTestDetail() {
        return testDetail;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public String getPrivateDomain() {
        return privateDomain;
    }

    public String getFileType() {
        return fileType;
    }

    /**
     * Returns the constant 1 for every lecture whatever its fields hold, so a multi-item adapter
     * always treats lectures as one view type and uses the layout it registered for 1; other kinds
     * of item in the same list must return other values to get a different layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
