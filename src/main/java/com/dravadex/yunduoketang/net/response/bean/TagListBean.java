/*
 * Models one node of a tag tree. It holds the node's id, name and numeric parent id, the child
 * nodes in next, and parentPtr as an object link back to the parent. Selection state sits in
 * selectFlag and chooseId, which default to 0 and change only through their setters.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.util.List;

public class TagListBean {
//    "next":[],"tag_id":6,"parentPtr":null,"parent_id":0,"tag_name":"面试"

    String cateCode = "";
    int parent_id;
    int tag_id;
    String tag_name;
    /**
     * Null until set; the JSON sample above shows a leaf arriving with an empty array.
     */
    List<TagListBean> next;
    /**
     * Kept apart from parent_id, so the two can disagree; the JSON sample shows it null for a node
     * with no linked parent object.
     */
    TagListBean parentPtr;
    int selectFlag = 0; //0 没有选中， 1 选中。
    int chooseId = 0; //选中的儿子id


    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getChooseId() {
        return chooseId;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public List<TagListBean> getNext() {
        return next;
    }

    public int getSelectFlag() {
        return selectFlag;
    }

    public TagListBean getParentPtr() {
        return parentPtr;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setNext(List<TagListBean> next) {
        this.next = next;
    }

    public void setSelectFlag(int selectFlag) {
        this.selectFlag = selectFlag;
    }

    public void setParentPtr(TagListBean parentPtr) {
        this.parentPtr = parentPtr;
    }

    public void setChooseId(int chooseId) {
        this.chooseId = chooseId;
    }
}
