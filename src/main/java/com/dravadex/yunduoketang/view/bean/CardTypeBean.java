/*
 * Response with a flag, a message and a list of certificate type entries, each an item code paired
 * with a display value; all fields have getters only.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 证件类型
 */
public class CardTypeBean {
    private int flag;
    private String msg;
    private List<DataBean> data;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemCode;
        private String itemValue;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}
