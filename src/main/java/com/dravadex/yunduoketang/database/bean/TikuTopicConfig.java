/*
 * greenDAO entity holding one configuration row: an int getTopicNum, three test-name strings,
 * several Integer flags and counts, a String sectionTopicNum and six upper-case TOPIC_OF fields.
 * Its id is a plain, non-autoincrementing key, so saving with the same id targets the same row.
 * Apart from getTopicNum, every value is an object type and may be null, so readers must handle
 * missing settings before unboxing or comparing.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TikuTopicConfig {
    @Id
    private Long id;
    /**
     * The field name starts with "get", so the bean getter becomes getGetTopicNum and the setter
     * setGetTopicNum; renaming the field changes both accessor names. Primitive int, so it
     * defaults to 0.
     */
    private int getTopicNum;
    private String chapterTestName;
    private String quickTestName;
    private String simulatedTestName;
    /**
     * Boxed Integer, like the flag and count fields after it; a null value unboxed into int throws
     * NullPointerException.
     */
    private Integer freeStuTry;
    private Integer nologinTopicFlag;
    /**
     * Integer, while the similar sectionTopicNum is a String, so code that compares the two must
     * convert one of them.
     */
    private Integer nologinTopicNum;
    private Integer sectionTopicFlag;
    /**
     * Held as a String, not a number; callers needing a count must parse it and handle null or
     * non-numeric text.
     */
    private String sectionTopicNum;
    /**
     * Written in upper case like constants but these are ordinary, non-static, mutable instance
     * fields stored as columns; each object has its own values.
     */
    private Integer TOPIC_OF_AFTER_CLASS;
    private Integer TOPIC_OF_ALL;
    private Integer TOPIC_OF_ALL_NOT_PAPER;
    private Integer TOPIC_OF_EXAM;
    private Integer TOPIC_OF_MODEL;
    private Integer TOPIC_OF_PAST;

    /**
     * Sixteen arguments in field order, most of them Integers; a misplaced argument compiles and
     * stores its value in the wrong field, so callers must follow this order exactly.
     */
    public TikuTopicConfig(Long id, int getTopicNum, String chapterTestName, String quickTestName, String simulatedTestName, Integer freeStuTry, Integer nologinTopicFlag, Integer nologinTopicNum, Integer sectionTopicFlag, String sectionTopicNum, Integer TOPIC_OF_AFTER_CLASS, Integer TOPIC_OF_ALL, Integer TOPIC_OF_ALL_NOT_PAPER, Integer TOPIC_OF_EXAM, Integer TOPIC_OF_MODEL, Integer TOPIC_OF_PAST) {
        this.id = id;
        this.getTopicNum = getTopicNum;
        this.chapterTestName = chapterTestName;
        this.quickTestName = quickTestName;
        this.simulatedTestName = simulatedTestName;
        this.freeStuTry = freeStuTry;
        this.nologinTopicFlag = nologinTopicFlag;
        this.nologinTopicNum = nologinTopicNum;
        this.sectionTopicFlag = sectionTopicFlag;
        this.sectionTopicNum = sectionTopicNum;
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
    }

    /**
     * Leaves getTopicNum at 0 and every other field null.
     */
    public TikuTopicConfig() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGetTopicNum() {
        return this.getTopicNum;
    }

    public void setGetTopicNum(int getTopicNum) {
        this.getTopicNum = getTopicNum;
    }

    public String getChapterTestName() {
        return this.chapterTestName;
    }

    public void setChapterTestName(String chapterTestName) {
        this.chapterTestName = chapterTestName;
    }

    public String getQuickTestName() {
        return this.quickTestName;
    }

    public void setQuickTestName(String quickTestName) {
        this.quickTestName = quickTestName;
    }

    public String getSimulatedTestName() {
        return this.simulatedTestName;
    }

    public void setSimulatedTestName(String simulatedTestName) {
        this.simulatedTestName = simulatedTestName;
    }

    public Integer getFreeStuTry() {
        return this.freeStuTry;
    }

    public void setFreeStuTry(Integer freeStuTry) {
        this.freeStuTry = freeStuTry;
    }

    public Integer getNologinTopicFlag() {
        return this.nologinTopicFlag;
    }

    public void setNologinTopicFlag(Integer nologinTopicFlag) {
        this.nologinTopicFlag = nologinTopicFlag;
    }

    public Integer getNologinTopicNum() {
        return this.nologinTopicNum;
    }

    public void setNologinTopicNum(Integer nologinTopicNum) {
        this.nologinTopicNum = nologinTopicNum;
    }

    public Integer getSectionTopicFlag() {
        return this.sectionTopicFlag;
    }

    public void setSectionTopicFlag(Integer sectionTopicFlag) {
        this.sectionTopicFlag = sectionTopicFlag;
    }

    public String getSectionTopicNum() {
        return this.sectionTopicNum;
    }

    public void setSectionTopicNum(String sectionTopicNum) {
        this.sectionTopicNum = sectionTopicNum;
    }

    /**
     * The accessor names keep the upper-case field spelling, giving getTOPIC_OF_AFTER_CLASS and
     * setTOPIC_OF_AFTER_CLASS rather than the usual camel case.
     */
    public Integer getTOPIC_OF_AFTER_CLASS() {
        return this.TOPIC_OF_AFTER_CLASS;
    }

    public void setTOPIC_OF_AFTER_CLASS(Integer TOPIC_OF_AFTER_CLASS) {
        this.TOPIC_OF_AFTER_CLASS = TOPIC_OF_AFTER_CLASS;
    }

    public Integer getTOPIC_OF_ALL() {
        return this.TOPIC_OF_ALL;
    }

    public void setTOPIC_OF_ALL(Integer TOPIC_OF_ALL) {
        this.TOPIC_OF_ALL = TOPIC_OF_ALL;
    }

    public Integer getTOPIC_OF_ALL_NOT_PAPER() {
        return this.TOPIC_OF_ALL_NOT_PAPER;
    }

    public void setTOPIC_OF_ALL_NOT_PAPER(Integer TOPIC_OF_ALL_NOT_PAPER) {
        this.TOPIC_OF_ALL_NOT_PAPER = TOPIC_OF_ALL_NOT_PAPER;
    }

    public Integer getTOPIC_OF_EXAM() {
        return this.TOPIC_OF_EXAM;
    }

    public void setTOPIC_OF_EXAM(Integer TOPIC_OF_EXAM) {
        this.TOPIC_OF_EXAM = TOPIC_OF_EXAM;
    }

    public Integer getTOPIC_OF_MODEL() {
        return this.TOPIC_OF_MODEL;
    }

    public void setTOPIC_OF_MODEL(Integer TOPIC_OF_MODEL) {
        this.TOPIC_OF_MODEL = TOPIC_OF_MODEL;
    }

    /**
     * Returns the boxed value as stored, so null reaches the caller unchanged.
     */
    public Integer getTOPIC_OF_PAST() {
        return this.TOPIC_OF_PAST;
    }

    public void setTOPIC_OF_PAST(Integer TOPIC_OF_PAST) {
        this.TOPIC_OF_PAST = TOPIC_OF_PAST;
    }

}
