/*
 * Wraps one message detail in a nested data object that carries title, content and creation time
 * as plain strings.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 消息详情
 */
public class MsgBean {
    private DataBean data;

    /**
     * Returns null when no data was assigned, so check it before reading title or content.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
