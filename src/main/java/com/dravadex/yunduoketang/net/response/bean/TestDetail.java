/*
 * Two integer ids, category and subject. Implementing Serializable lets the object go through Java
 * serialization.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

/**
 * 课程测试
 */
public class TestDetail implements Serializable  {
    private int categoryId;
    private int subjectId;

    public int getCategoryId() {
        return categoryId;
    }

    public int getSubjectId() {
        return subjectId;
    }
}
