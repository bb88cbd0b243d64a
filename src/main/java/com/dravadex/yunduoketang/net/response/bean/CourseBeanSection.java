/*
 * A row for a sectioned adapter list. It is either a header string or a CourseBean with its list
 * position and a VIP flag.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分组列表中的课程或分组标题
 */
public class CourseBeanSection extends SectionEntity<CourseBean> {
    private boolean isVip;

    public CourseBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CourseBeanSection(CourseBean course, int position) {
        this(course, position, false);
    }

    public CourseBeanSection(CourseBean course, int position, boolean isVip) {
        super(course);
        // Writes the position into the CourseBean itself, so a bean placed in two lists keeps only
        // the position it was given last.
        course.setPostion(position);
        this.isVip = isVip;
    }

    public boolean isVip() {
        return isVip;
    }
}
