/*
 * Maps one greenDAO table row with a generated Long key, two string fields and six int fields;
 * values enter through the all-field constructor or the setters and leave unchanged through the
 * getters, with no validation or derived values.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuUserBatch {
    /**
     * With autoincrement = true the column becomes SQLite AUTOINCREMENT, so leaving id null on
     * insert yields a fresh key that is not reused after rows are deleted.
     */
    @Id(autoincrement = true)
    private Long id;
    private String batchName;
    private String batchType;
    /**
     * The int fields are primitives, which greenDAO stores as non-null columns; an unset value
     * reads back as 0, so 0 cannot be told apart from a value that was never assigned.
     */
    private int userId;
    private int companyId;
    private int categoryId;
    private int subjectId;
    private int totalTopic;
    private int syncFlag;

    /**
     * Arguments follow field declaration order, and six of them are int, so swapping two
     * positional int arguments still compiles and silently stores each value in the other's
     * column.
     */
    public TikuUserBatch(Long id, String batchName, String batchType, int userId, int companyId, int categoryId, int subjectId, int totalTopic, int syncFlag) {
        this.id = id;
        this.batchName = batchName;
        this.batchType = batchType;
        this.userId = userId;
        this.companyId = companyId;
        this.categoryId = categoryId;
        this.subjectId = subjectId;
        this.totalTopic = totalTopic;
        this.syncFlag = syncFlag;
    }

    public TikuUserBatch() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBatchName() {
        return this.batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchType() {
        return this.batchType;
    }

    public void setBatchType(String batchType) {
        this.batchType = batchType;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubjectId() {
        return this.subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getTotalTopic() {
        return this.totalTopic;
    }

    public void setTotalTopic(int totalTopic) {
        this.totalTopic = totalTopic;
    }

    public int getSyncFlag() {
        return this.syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

}
