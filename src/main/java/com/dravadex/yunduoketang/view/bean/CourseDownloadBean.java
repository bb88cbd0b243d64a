/*
 * Groups downloaded videos under one course id, with a selection flag used in edit mode.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.DownLoadVideo;

import java.util.List;

/**
 * 我的下载：一门课程下已下载的视频
 */
public class CourseDownloadBean {
    /**
     * MyDownloadAdapter matches this value against the local Course's ClassTypeId.
     */
    long courseId;
    boolean selected;
    /**
     * Its size is the total in the "已完成x/y" count.
     */
    List<DownLoadVideo> list;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<DownLoadVideo> getList() {
        return list;
    }

    public void setList(List<DownLoadVideo> list) {
        this.list = list;
    }
}
