/*
 * Holds a single sign date string with a plain getter and setter.
 */
package com.dravadex.yunduoketang.view.bean;

public class SignBean {
	String signDate;

	public String getSignDate() {
		return signDate;
	}

	public void setSignDate(String signDate) {
		this.signDate = signDate;
	}
}
