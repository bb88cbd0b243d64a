/*
 * Holds a single int flag, readable through its getter.
 */
package com.dravadex.yunduoketang.view.bean;

/**
 * 弹窗广告记录的结果
 */
public class AlertRecoedBean {
    private int flag;

    public int getFlag() {
        return flag;
    }
}
