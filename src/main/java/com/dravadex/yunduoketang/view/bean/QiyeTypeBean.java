/*
 * Describes a category node that can nest: nextType holds child nodes of the same type, and
 * item_list holds the QiyeListBean entries under this node.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class QiyeTypeBean {

	/**
	 * Neither constructor sets it, so it starts false; only setSelect changes it.
	 */
	boolean select;
	int tag_id;
	String tag_name;
	List<QiyeTypeBean> nextType;
	List<QiyeListBean> item_list;

	public QiyeTypeBean() {
	}

	/**
	 * Keeps both lists by reference, so a caller who later changes them also changes this node's
	 * children and items.
	 */
	public QiyeTypeBean(int tag_id, String tag_name, List<QiyeTypeBean> nextType, List<QiyeListBean> item_list) {
		this.tag_id = tag_id;
		this.tag_name = tag_name;
		this.nextType = nextType;
		this.item_list = item_list;
	}

	public int getTag_id() {
		return tag_id;
	}

	public void setTag_id(int tag_id) {
		this.tag_id = tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}

	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}

	public List<QiyeTypeBean> getNextType() {
		return nextType;
	}

	public void setNextType(List<QiyeTypeBean> nextType) {
		this.nextType = nextType;
	}

	public List<QiyeListBean> getItem_list() {
		return item_list;
	}

	public void setItem_list(List<QiyeListBean> item_list) {
		this.item_list = item_list;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
