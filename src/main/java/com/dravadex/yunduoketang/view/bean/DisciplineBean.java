/*
 * Mutable int counts for a subject: studyNum, wrongNum and cllectNum, each 0 until its setter is
 * called.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 科目的练习统计
 */
public class DisciplineBean {
    private int studyNum;
    private int wrongNum;
    private int cllectNum;

    public int getStudyNum() {
        return studyNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public int getCllectNum() {
        return cllectNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public void setCllectNum(int cllectNum) {
        this.cllectNum = cllectNum;
    }
}
