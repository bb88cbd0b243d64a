package com.dravadex.yunduoketang.net.response.bean;

/**
 * 订单关联的协议
 */
public class CheckHasProtocalBean {
    private Protocol protocol;

    public Protocol getProtocol() {
        return protocol;
    }

    public static class Protocol {
        private int type;

        public int getType() {
            return type;
        }
    }
}
