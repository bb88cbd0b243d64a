/*
 * Tree node for a tag: it holds an id and a name, child nodes in nextType and ToolBean items in
 * item_list, plus two int flags that callers read and write. The no-arg constructor leaves both
 * lists null, so code that walks the tree must check them for null.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

public class ToolTypeBean {
	int tag_id;
	String tag_name;
	/**
	 * Starts at -1, and selectFlag starts at 0, until a caller changes them.
	 */
	public int morestatus = -1;
	int selectFlag = 0;
	List<ToolTypeBean> nextType;
	List<ToolBean> item_list;
	public int getSelectFlag() {
		return selectFlag;
	}
	public void setSelectFlag(int selectFlag) {
		this.selectFlag = selectFlag;
	}
	
	public void setTag_id(int tag_id) {
		this.tag_id = tag_id;
	}
	public void setTag_name(String tag_name) {
		this.tag_name = tag_name;
	}
	public void setNextType(List<ToolTypeBean> nextType) {
		this.nextType = nextType;
	}
	public void setItem_list(List<ToolBean> item_list) {
		this.item_list = item_list;
	}
	public int getTag_id() {
		return tag_id;
	}
	public String getTag_name() {
		return tag_name;
	}
	public List<ToolTypeBean> getNextType() {
		return nextType;
	}
	public List<ToolBean> getItem_list() {
		return item_list;
	}
	public ToolTypeBean() {
		
	}
	public ToolTypeBean(int tag_id, String tag_name, List<ToolTypeBean> nextType, List<ToolBean> item_list) {
		this.tag_id = tag_id;
		this.tag_name = tag_name;
		this.nextType = nextType;
		this.item_list = item_list;
	}
	
}
