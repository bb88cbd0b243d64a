/*
 * School and company data: one Company, the school list, a school id and a default school.
 * getSchool(int) picks a school from the list by id.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.School;
import java.util.List;

/**
 * 学校(公司)信息
 */
public class Mechanism {
    private Company company;
    private List<School> school;
    private long schoolId;
    private School defaultSchool;

    public Company getCompany() {
        return company;
    }

    public List<School> getSchool() {
        return school;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    public long getSchoolId() {
        return schoolId;
    }

    public School getDefaultSchool() {
        return defaultSchool;
    }

    /**
     * 取id对应的学校,没有时取第一个
     */
    public School getSchool(int schoolId) {
        for (School s : school) {
            // Null ids are skipped before unboxing. For example, with ids [3, 5], asking for 5
            // returns the second school, asking for 9 falls back to the first, and an empty list
            // gives null.
            if (s.getId() != null && s.getId() == schoolId) {
                return s;
            }
        }
        return school.isEmpty() ? null : school.get(0);
    }
}
