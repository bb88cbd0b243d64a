/*
 * A read-only holder for a school id and name; its package-private fields have no setters.
 */
package com.dravadex.yunduoketang.net.response.bean;

public class SchoolinfoBean {

    long schoolId;
    String schoolName;

    public long getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
