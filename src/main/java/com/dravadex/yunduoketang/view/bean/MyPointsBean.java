/*
 * Points history response nested as data, then dataList, then entries that each hold a reason, an
 * int record and an update time string.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * 积分记录
 */
public class MyPointsBean {
    private DataBean data;

    public static class DataBean {
        private List<DataListBean> dataList;

        public static class DataListBean {
            private String reason;
            private int record;
            private String updateTime;

            public String getReason() {
                return reason;
            }

            public int getRecord() {
                return record;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
