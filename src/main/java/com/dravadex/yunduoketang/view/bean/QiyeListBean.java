/*
 * Holds one entry shown under a category: its id, full and short group names, icon and description
 * text. The full constructor sets all five fields in one call; the empty one leaves the strings
 * null and qiye_id 0 until the setters fill them.
 */
package com.dravadex.yunduoketang.view.bean;

public class QiyeListBean {
	int qiye_id;
	String group_name;
	String icon;
	String des;
	String short_group_name;

	public QiyeListBean() {
	}

	public QiyeListBean(int qiye_id, String group_name, String icon, String des, String short_group_name) {
		this.qiye_id = qiye_id;
		this.group_name = group_name;
		this.icon = icon;
		this.des = des;
		this.short_group_name = short_group_name;
	}

	public int getQiye_id() {
		return qiye_id;
	}

	public void setQiye_id(int qiye_id) {
		this.qiye_id = qiye_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getShort_group_name() {
		return short_group_name;
	}

	public void setShort_group_name(String short_group_name) {
		this.short_group_name = short_group_name;
	}
}
