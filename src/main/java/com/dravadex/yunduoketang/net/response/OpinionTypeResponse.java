/*
 * Response whose data lists feedback types, each one an int id and a name in the nested
 * OpinionTypeBean. Neither class has setters, so values arrive only through deserialization.
 */
package com.dravadex.yunduoketang.net.response;

import java.util.List;

/**
 * 意见反馈的类型
 */
public class OpinionTypeResponse extends BasicResponse {
    private List<OpinionTypeBean> data;

    public OpinionTypeResponse(int flag, String msg) {
        super(flag, msg);
    }

    public List<OpinionTypeBean> getData() {
        return data;
    }

    public static class OpinionTypeBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
