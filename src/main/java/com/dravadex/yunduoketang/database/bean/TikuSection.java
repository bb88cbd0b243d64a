/*
 * greenDAO entity for a section: a local Long key, Integer remote_id and chapter_id, a
 * section_name string and an Integer topic_num. It also implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so section objects can be passed directly to a multi-type list
 * adapter.
 */
package com.dravadex.yunduoketang.database.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuSection implements MultiItemEntity {
    @Id
    private Long id;
    private Integer remote_id;
    /**
     * Boxed Integer; nothing in this class checks that it matches any stored chapter.
     */
    private Integer chapter_id;
    private String section_name;
    /**
     * Nullable count; a null here unboxed into an int throws NullPointerException.
     */
    private Integer topic_num;

    public TikuSection(Long id, Integer remote_id, Integer chapter_id, String section_name, Integer topic_num) {
        this.id = id;
        this.remote_id = remote_id;
        this.chapter_id = chapter_id;
        this.section_name = section_name;
        this.topic_num = topic_num;
    }

    public TikuSection() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemote_id() {
        return this.remote_id;
    }

    public void setRemote_id(Integer remote_id) {
        this.remote_id = remote_id;
    }

    public Integer getChapter_id() {
        return this.chapter_id;
    }

    public void setChapter_id(Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSection_name() {
        return this.section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public Integer getTopic_num() {
        return this.topic_num;
    }

    public void setTopic_num(Integer topic_num) {
        this.topic_num = topic_num;
    }

    /**
     * Always returns 1, so a multi-type adapter maps every section to the view type registered for
     * 1; another item class must return a different number to get a different layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

}
