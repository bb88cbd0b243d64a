/*
 * Maps a greenDAO table row that pairs a local generated key with nullable Integer remoteId,
 * clientId and isNet values, a batchName string and an int syncFlag, all stored and returned as
 * given.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserBatchNet {
    @Id(autoincrement = true)
    private Long id;
    /**
     * remoteId and clientId are Integer, so their getters may return null; a caller unboxing
     * either into an int throws NullPointerException when it was never set.
     */
    private Integer remoteId;
    private Integer clientId;
    private String batchName;
    /**
     * syncFlag is the only primitive here, so it defaults to 0 and greenDAO stores it as a
     * non-null column.
     */
    private int syncFlag;
    private Integer isNet;

    public TikuUserBatchNet(Long id, Integer remoteId, Integer clientId, String batchName, int syncFlag, Integer isNet) {
        this.id = id;
        this.remoteId = remoteId;
        this.clientId = clientId;
        this.batchName = batchName;
        this.syncFlag = syncFlag;
        this.isNet = isNet;
    }

    public TikuUserBatchNet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Integer remoteId) {
        this.remoteId = remoteId;
    }

    public Integer getClientId() {
        return this.clientId;
    }

    public void setClientId(Integer clientId) {
        this.clientId = clientId;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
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

    /**
     * isNet is Integer here but int in TikuUserExerciseNet, so copying a value from this class to
     * that one needs a null check first.
     */
    public void setIsNet(Integer isNet) {
        this.isNet = isNet;
    }

}
