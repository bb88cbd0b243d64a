/*
 * Grid option with a name, an optional drawable, a checked state, an activited state and an int
 * type tag.
 */
package com.dravadex.yunduoketang.view.bean;

import android.graphics.drawable.Drawable;

/**
 * 网格选项:名称、图标、是否选中、是否可用
 */
public class GridCheckItem {
    private String name;
    private Drawable image;
    private boolean checked;
    /**
     * Starts true independently of checked, so every new item is activited whether or not it is
     * checked.
     */
    private boolean activited = true;
    private int type;

    public GridCheckItem(String name, boolean checked, int type) {
        // Items built with this constructor have a null image.
        this(name, null, checked, type);
    }

    public GridCheckItem(String name, Drawable image, boolean checked, int type) {
        this.name = name;
        this.image = image;
        this.checked = checked;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Drawable getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isActivited() {
        return activited;
    }

    public void setActivited(boolean activited) {
        this.activited = activited;
    }
}
