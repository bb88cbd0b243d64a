/*
 * Maps a greenDAO table row holding a generated key, an int batchId, a nullable Integer topicId
 * and an int syncFlag, with getters and setters that pass values straight through.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserBatchTopic {
    @Id(autoincrement = true)
    private Long id;
    /**
     * batchId is a primitive int here while TikuUserBatchTopicNet declares it Integer; passing a
     * null from there into setBatchId throws NullPointerException on unboxing.
     */
    private int batchId;
    private Integer topicId;
    private int syncFlag;

    public TikuUserBatchTopic(Long id, int batchId, Integer topicId, int syncFlag) {
        this.id = id;
        this.batchId = batchId;
        this.topicId = topicId;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatchTopic() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getBatchId() {
        return this.batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public Integer getTopicId() {
        return this.topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public int getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

}
