/*
 * Sectioned list row that is either a header string or a CoursePackageBean, chosen by which
 * constructor is called.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 分组列表中的培训班或分组标题
 */
public class CoursePackageBeanSection extends SectionEntity<CoursePackageBean> {

    public CoursePackageBeanSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CoursePackageBeanSection(CoursePackageBean bean) {
        super(bean);
    }
}
