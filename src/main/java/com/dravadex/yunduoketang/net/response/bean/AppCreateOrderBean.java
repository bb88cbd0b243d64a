/*
 * Wraps the created order as a single OrderBean held under the key order.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 创建订单的结果
 */
public class AppCreateOrderBean {
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }
}
