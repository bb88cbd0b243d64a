/*
 * Popup advert payload. Callers reach the picture URL, click URL, click type and show time through
 * the nested AlertData.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 首页弹窗广告
 */
public class AlertBean {
    private int flag;
    private AlertData data;

    public AlertData getData() {
        return data;
    }

    public static class AlertData {
        private String pic_url;
        private String click_url;
        /**
         * click_type and show_time are ints whose meanings are set by the server. The snake_case
         * names map directly to keys of the same spelling.
         */
        private int click_type;
        private int show_time;

        public String getPic_url() {
            return pic_url;
        }

        public String getClick_url() {
            return click_url;
        }

        public int getClick_type() {
            return click_type;
        }

        public int getShow_time() {
            return show_time;
        }
    }
}
