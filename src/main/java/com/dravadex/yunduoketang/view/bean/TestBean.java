/*
 * Read-only scope of five ids; the fields are package-private with no setters, so only code in
 * this package or reflection can fill them, and any id never set reads as 0.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 课程测验绑定的题库范围：题库、科目、章节或试卷
 */
public class TestBean {
    int categoryId;//题库id
    int subjectId;//科目id
    int chapterId;//章id
    int sectionId;//节id
    int paperId;//试卷id

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getPaperId() {
        return paperId;
    }
}
