/*
 * Category tree node: an id, a name, a parent id, a checked flag and a list of child nodes of the
 * same type.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 课程分类:一级分类带子分类
 */
public class CourseTypeBean {
    private Long id;
    private String itemName;
    private Long parentId;
    private boolean checked;
    private List<CourseTypeBean> children;

    /**
     * The primitive arguments are boxed into Long fields, so objects built here never have null
     * ids; children stays null because the class has no setter for it.
     */
    public CourseTypeBean(long id, String itemName, long parentId) {
        this.id = id;
        this.itemName = itemName;
        this.parentId = parentId;
    }

    public Long getId() {
        return id;
    }

    public String getItemName() {
        return itemName;
    }

    public Long getParentId() {
        return parentId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<CourseTypeBean> getChildren() {
        return children;
    }
}
