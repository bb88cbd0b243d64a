/*
 * Maps a greenDAO table row with a generated local key, an int remoteId, nullable Integer
 * clientId, batchId, topicId and isNet, and an int syncFlag; values are kept exactly as set.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserBatchTopicNet {
    @Id(autoincrement = true)
    private Long id;
    /**
     * remoteId is a primitive int here, unlike the Integer remoteId of TikuUserBatchNet, so it
     * reads 0 when never set and cannot hold null.
     */
    private int remoteId;
    private Integer clientId;
    /**
     * batchId and topicId are nullable; a null from getBatchId must be handled before it goes to
     * the int parameter of TikuUserBatchTopic.setBatchId.
     */
    private Integer batchId;
    private Integer topicId;
    private int syncFlag;
    private Integer isNet;

    /**
     * The remoteId parameter is int, so passing a null Integer in that position throws
     * NullPointerException before the object is built.
     */
    public TikuUserBatchTopicNet(Long id, int remoteId, Integer clientId, Integer batchId, Integer topicId, int syncFlag, Integer isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.batchId = batchId;
        this.topicId = topicId;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserBatchTopicNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(int remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getClientId() {
        return this.clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public Integer getBatchId() {
        return this.batchId;
    }

    public void setBatchId(Integer batchId) {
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

    public Integer getIsNet() {
        return this.isNet;
    }

    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}
