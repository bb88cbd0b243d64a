/*
 * Wraps a TeacherBean as a list row and keeps its position in a public field set by the
 * constructor.
 */
package com.dravadex.yunduoketang.net.response.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 首页老师列表的一项,postion为在列表中的位置
 */
public class HomeTeacherBeanSection extends SectionEntity<TeacherBean> {
    public int postion;

    public HomeTeacherBeanSection(TeacherBean teacher, int postion) {
        super(teacher);
        this.postion = postion;
    }
}
