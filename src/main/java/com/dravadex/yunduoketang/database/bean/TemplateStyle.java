/*
 * greenDAO entity storing display settings: a theme colour string and three int style values keyed
 * by a Long id. The navigators list is marked @Transient, so it never reaches the database and
 * exists only on the in-memory object. Fields are public and also have getters and setters, so
 * both direct access and accessors reach the same state.
 */
package com.dravadex.yunduoketang.database.bean;

import java.util.List;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class TemplateStyle {
    @Id
    public Long id;
    public String themeColor;
    /**
     * Primitive ints here and below default to 0 when the no-arg constructor is used.
     */
    public int indexTemplateStyle;
    public int personalCenterTemplateStyle;
    public int wrapFlag;
    /**
     * Not persisted; an instance read back from the database has navigators null until
     * setNavigators is called, so callers must null-check before iterating.
     */
    @Transient
    public List<MenuBarBean> navigators;

    /**
     * Takes only the persisted fields; navigators is left null.
     */
    public TemplateStyle(Long id, String themeColor, int indexTemplateStyle, int personalCenterTemplateStyle, int wrapFlag) {
        this.id = id;
        this.themeColor = themeColor;
        this.indexTemplateStyle = indexTemplateStyle;
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
        this.wrapFlag = wrapFlag;
    }

    public TemplateStyle() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThemeColor() {
        return this.themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getIndexTemplateStyle() {
        return this.indexTemplateStyle;
    }

    public void setIndexTemplateStyle(int indexTemplateStyle) {
        this.indexTemplateStyle = indexTemplateStyle;
    }

    public int getPersonalCenterTemplateStyle() {
        return this.personalCenterTemplateStyle;
    }

    public void setPersonalCenterTemplateStyle(int personalCenterTemplateStyle) {
        this.personalCenterTemplateStyle = personalCenterTemplateStyle;
    }

    public int getWrapFlag() {
        return this.wrapFlag;
    }

    public void setWrapFlag(int wrapFlag) {
        this.wrapFlag = wrapFlag;
    }

    /**
     * Returns the same list reference that was stored, so changes made through it affect this
     * object.
     */
    public List<MenuBarBean> getNavigators() {
        return this.navigators;
    }

    public void setNavigators(List<MenuBarBean> navigators) {
        this.navigators = navigators;
    }

}
