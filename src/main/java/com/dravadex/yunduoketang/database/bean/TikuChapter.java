/*
 * greenDAO entity for a chapter: a local Long key, a separate Integer remote_id and a chapter_name
 * string.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuChapter {
    /**
     * Local primary key, distinct from remote_id; lookups by the other id must go through
     * remote_id.
     */
    @Id
    private Long id;
    /**
     * Boxed Integer, so a chapter can be stored without a remote id, and reading it into an int
     * unboxes a possible null.
     */
    private Integer remote_id;
    private String chapter_name;

    public TikuChapter(Long id, Integer remote_id, String chapter_name) {
        this.id = id;
        this.remote_id = remote_id;
        this.chapter_name = chapter_name;
    }

    public TikuChapter() {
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

    public String getChapter_name() {
        return this.chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

}
