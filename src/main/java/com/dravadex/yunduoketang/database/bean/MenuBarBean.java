/*
 * greenDAO entity for one menu bar entry: a display name, page type and code, a sequence, two
 * levels of category id and name, a category code, a url, an icon, a bar type and a child marker.
 * It declares no @Id, so the DAO has no key by which to load, update or delete a single row.
 */
package com.dravadex.yunduoketang.database.bean;

import org.greenrobot.greendao.annotation.Entity;

@Entity
public class MenuBarBean {
    /**
     * Fields are protected rather than private, so subclasses may read and write them directly.
     */
    protected String name;
    protected String pageType;
    protected int pageCode;
    /**
     * sequence is stored as given; nothing here sorts entries, so any ordering must come from the
     * query or the caller.
     */
    protected int sequence;
    /**
     * The category ids are primitive ints, unlike the Integer ids in Course, so a missing id is
     * stored as 0, never null.
     */
    protected int itemOneId;
    protected int itemSecondId;
    protected String itemOneName;
    protected String itemSecondName;
    protected String categoryCode;
    protected String url;
    protected String ico;
    protected int navBarType;
    /**
     * isChild alone is public and also has accessors, so callers can change it either way.
     */
    public int isChild;

    /**
     * Sets all thirteen columns in declaration order, with no id parameter since the entity has no
     * key.
     */
    public MenuBarBean(String name, String pageType, int pageCode, int sequence, int itemOneId, int itemSecondId, String itemOneName, String itemSecondName, String categoryCode, String url, String ico, int navBarType, int isChild) {
        this.name = name;
        this.pageType = pageType;
        this.pageCode = pageCode;
        this.sequence = sequence;
        this.itemOneId = itemOneId;
        this.itemSecondId = itemSecondId;
        this.itemOneName = itemOneName;
        this.itemSecondName = itemSecondName;
        this.categoryCode = categoryCode;
        this.url = url;
        this.ico = ico;
        this.navBarType = navBarType;
        this.isChild = isChild;
    }

    public MenuBarBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageType() {
        return this.pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public int getPageCode() {
        return this.pageCode;
    }

    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }

    public int getSequence() {
        return this.sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getItemOneId() {
        return this.itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemSecondId() {
        return this.itemSecondId;
    }

    public void setItemSecondId(int itemSecondId) {
        this.itemSecondId = itemSecondId;
    }

    public String getItemOneName() {
        return this.itemOneName;
    }

    public void setItemOneName(String itemOneName) {
        this.itemOneName = itemOneName;
    }

    public String getItemSecondName() {
        return this.itemSecondName;
    }

    public void setItemSecondName(String itemSecondName) {
        this.itemSecondName = itemSecondName;
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIco() {
        return this.ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public int getNavBarType() {
        return this.navBarType;
    }

    public void setNavBarType(int navBarType) {
        this.navBarType = navBarType;
    }

    public int getIsChild() {
        return this.isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

}
