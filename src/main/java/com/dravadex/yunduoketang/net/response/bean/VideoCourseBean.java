/*
 * Represents one video chapter as an expandable group header holding YunduoLecture children. It
 * has a chapter id, name, module id and a lecture list.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 课程视频的章
 */
public class VideoCourseBean extends AbstractExpandableItem<YunduoLecture> implements MultiItemEntity  {
    private int id;
    private String chapterName;
    private int moduleId;
    /**
     * Plain field; nothing here adds these lectures as the expandable item's children.
     */
    private List<YunduoLecture> lectures;

    public int getId() {
        return id;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getModuleId() {
        return moduleId;
    }

    public List<YunduoLecture> getLectures() {
        return lectures;
    }

    @Override
    public int getItemType() {
        // Always 0, so every chapter uses the same group layout.
        return 0;
    }
}
