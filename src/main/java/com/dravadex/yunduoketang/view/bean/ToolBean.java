/*
 * Holds one tool entry: id, name, icon, description, URL, update time and tags. The icon is
 * normalized both in the full constructor and in setTool_icon, so getTool_icon returns the same
 * form whichever way it was set.
 */
package com.dravadex.yunduoketang.view.bean;

public class ToolBean {
	int tool_id;
	String tool_name;
	String tool_icon;
	String tool_des;
	String tool_url;
	String update_time;
	String tags;

	public ToolBean() {
	}

	public ToolBean(int tool_id, String tool_name, String tool_icon, String tool_des, String tool_url, String update_time, String tags) {
		this.tool_id = tool_id;
		this.tool_name = tool_name;
		this.tool_icon = tool_icon;
		// The normalized value assigned below overwrites this, so only that second assignment
		// lasts.
		this.tool_des = tool_des;
		this.tool_url = tool_url;
		// relative icon paths are prefixed with the image host
		if(tool_icon.startsWith("http")) {
			this.tool_icon = tool_icon;
		}else {
			this.tool_icon = "https://cdn.example/" + tool_icon;
		}
		this.update_time = update_time;
		this.tags = tags;
	}

	public void setTool_id(int tool_id) {
		this.tool_id = tool_id;
	}

	public void setTool_name(String tool_name) {
		this.tool_name = tool_name;
	}

	public void setTool_icon(String tool_icon) {
		// Applies the same rule as the constructor: "img/a.png" gets the host prefix, and anything
		// starting with "http" is stored unchanged.
		if(tool_icon.startsWith("http")) {
			this.tool_icon = tool_icon;
		}else {
			this.tool_icon = "https://cdn.example/" + tool_icon;
		}
	}

	public void setTool_des(String tool_des) {
		this.tool_des = tool_des;
	}

	public void setTool_url(String tool_url) {
		this.tool_url = tool_url;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public int getTool_id() {
		return tool_id;
	}

	public String getTool_name() {
		return tool_name;
	}

	public String getTool_icon() {
		return tool_icon;
	}

	public String getTool_des() {
		return tool_des;
	}

	public String getTool_url() {
		return tool_url;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
