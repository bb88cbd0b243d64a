/*
 * Holds the agreement linked to an order as one nested Protocol, which has a long id, an int type
 * and an int product id.
 */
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
        private long id;
        private int type;
        private int productId;

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        // 协议所属课程或课程包的id
        public int getProductId() {
            return productId;
        }
    }
}
