/*
 * Describes one tab of a top navigation row, adding an image resource id, a click position, a
 * target class, a login requirement and an int tag to the inherited menu fields. Instances come
 * either from the constructors, which set a name and icon plus a position or a class, or from
 * newInstance, which copies a MenuBarBean's fields into a new tab.
 */
package com.dravadex.yunduoketang.view.bean;

import com.dravadex.yunduoketang.database.bean.MenuBarBean;

public class HomeTopTabBean extends MenuBarBean {
	public static final int DEFAULT_TAB_POSITION = -1;
	boolean requireLogin = false;
	int tag;
	int imgResId;
	int tabPosition;//点击图标传递的position
	Class clazz;

	public HomeTopTabBean() {
	}

	/**
	 * Sets no class: clazz stays null and requireLogin stays false.
	 */
	public HomeTopTabBean(String name, int imgResId, int tabPosition) {
		this.name = name;
		this.imgResId = imgResId;
		this.tabPosition = tabPosition;
	}

	/**
	 * tabPosition is left at 0, not DEFAULT_TAB_POSITION, and requireLogin at false.
	 */
	public HomeTopTabBean(String name, int imgResId, Class clazz) {
		this.name = name;
		this.imgResId = imgResId;
		this.clazz = clazz;
	}

	public HomeTopTabBean(String name, int imgResId, Class clazz, boolean requireLogin) {
		this.name = name;
		this.imgResId = imgResId;
		this.clazz = clazz;
		this.requireLogin = requireLogin;
	}

	/**
	 * Copies thirteen inherited fields one by one into a fresh instance. The fields declared in
	 * this class keep their defaults (requireLogin false; tag, imgResId and tabPosition 0; clazz
	 * null), so callers who need an icon, position or target must set them afterwards.
	 */
	public static HomeTopTabBean newInstance(MenuBarBean bean) {
		HomeTopTabBean menuBarBean = new HomeTopTabBean();
		menuBarBean.setName(bean.getName());
		menuBarBean.setPageType(bean.getPageType());
		menuBarBean.setPageCode(bean.getPageCode());
		menuBarBean.setSequence(bean.getSequence());
		menuBarBean.setItemOneId(bean.getItemOneId());
		menuBarBean.setItemSecondId(bean.getItemSecondId());
		menuBarBean.setCategoryCode(bean.getCategoryCode());
		menuBarBean.setUrl(bean.getUrl());
		menuBarBean.setIco(bean.getIco());
		menuBarBean.setNavBarType(bean.getNavBarType());
		menuBarBean.setIsChild(bean.getIsChild());
		menuBarBean.setItemOneName(bean.getItemOneName());
		menuBarBean.setItemSecondName(bean.getItemSecondName());
		return menuBarBean;
	}

	public boolean isRequireLogin() {
		return requireLogin;
	}

	public void setRequireLogin(boolean requireLogin) {
		this.requireLogin = requireLogin;
	}

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	/**
	 * Reads and writes the inherited name field directly, the same field the constructors assign.
	 */
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public int getImgResId() {
		return imgResId;
	}

	public void setImgResId(int imgResId) {
		this.imgResId = imgResId;
	}

	public int getTabPosition() {
		return tabPosition;
	}

	public void setTabPosition(int tabPosition) {
		this.tabPosition = tabPosition;
	}

	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}
}
