/*
 * Chapter row for an expandable list adapter: it carries the chapter id, name and topic count, and
 * setSections makes its sections double as the child rows shown when the chapter expands.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.database.bean.TikuSection;

import java.util.List;

/**
 * 题库的章,可展开显示其中的节
 */
public class TikuChapterInfoBean extends AbstractExpandableItem<TikuSection> implements MultiItemEntity {
    private int remote_id;
    private String chapter_name;
    private int topic_num;
    private List<TikuSection> sections;

    public int getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(int remote_id) {
        this.remote_id = remote_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public List<TikuSection> getSections() {
        return sections;
    }

    /**
     * 节同时作为展开后的子项
     */
    public void setSections(List<TikuSection> sections) {
        this.sections = sections;
        // mSubItems is the child list AbstractExpandableItem exposes; assigning the same reference
        // keeps sections and children in step, so later changes to that list show in both.
        mSubItems = sections;
    }

    @Override
    public int getItemType() {
        // Every instance reports type 0, so chapters always get whatever layout the adapter maps
        // to that type.
        return 0;
    }
}
