/*
 * Three order counters: all, completed and undone. Nothing here enforces that completed plus
 * undone equals all.
 */
package com.dravadex.yunduoketang.net.response.bean;

/**
 * 订单数量
 */
public class OrderCountBean {
    private int allNum;
    private int completedNum;
    private int undoneNum;

    public int getAllNum() {
        return allNum;
    }

    public int getCompletedNum() {
        return completedNum;
    }

    public int getUndoneNum() {
        return undoneNum;
    }
}
