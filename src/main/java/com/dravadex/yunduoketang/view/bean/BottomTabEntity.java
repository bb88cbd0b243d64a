/*
 * Adds nothing to TabEntity; the constructor passes the title and both icon values on unchanged.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 底部导航的tab:标题和选中、未选中的图标
 */
public class BottomTabEntity extends TabEntity {
    public BottomTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        super(title, selectedIcon, unSelectedIcon);
    }
}
