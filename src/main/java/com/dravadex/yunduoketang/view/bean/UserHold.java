/*
 * Describes one entry: an int name, an int id, a target Class, an optional Bundle, and flags for
 * login, a divider and top spacing. The constructors set only some fields, and setters cover the
 * rest.
 */
package com.dravadex.yunduoketang.view.bean;

import android.os.Bundle;

import javax.inject.Inject;

public class UserHold {

	private int id;
	/**
	 * name is an int, and getName returns it unchanged; holeName is a separate String that no
	 * constructor sets, so it stays null until setHoleName is called.
	 */
	private int name;
	private String holeName;
	private Class clazz;
	private Bundle bd;
	/**
	 * Defaults to true, so entries built with the three- or four-argument constructors need login;
	 * only the five-argument constructor or setRequireLogin can clear it.
	 */
	boolean requireLogin = true;
	boolean showDivider = false;
	boolean showTopSpace = false;

	@Inject
	public UserHold(int name, int id, Class clazz) {
		super();
		this.id = id;
		this.name = name;
		this.clazz = clazz;
	}

	/**
	 * bd is left null by the three-argument constructor, so getBd can return null.
	 */
	public UserHold(int name, int id, Class clazz, Bundle bd) {
		super();
		this.id = id;
		this.name = name;
		this.clazz = clazz;
		this.bd=bd;
	}

	public UserHold(int name, int id, Class clazz, Bundle bd, boolean requireLogin) {
		super();
		this.id = id;
		this.name = name;
		this.clazz = clazz;
		this.bd = bd;
		this.requireLogin = requireLogin;
	}

	public void setBd(Bundle bd) {
		this.bd = bd;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public void setHoleName(String holeName) {
		this.holeName = holeName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(int name) {
		this.name = name;
	}

	public void setRequireLogin(boolean requireLogin) {
		this.requireLogin = requireLogin;
	}

	public void setShowDivider(boolean showDivider) {
		this.showDivider = showDivider;
	}

	public void setShowTopSpace(boolean showTopSpace) {
		this.showTopSpace = showTopSpace;
	}

	public int getId() {
		return id;
	}

	public String getHoleName() {
		return holeName;
	}

	public Class getClazz() {
		return clazz;
	}

	public Bundle getBd() {
		return bd;
	}

	public boolean isRequireLogin() {
		return requireLogin;
	}

	public boolean isShowDivider() {
		return showDivider;
	}

	public boolean isShowTopSpace() {
		return showTopSpace;
	}

	public int getName() {
		return name;
	}
}
