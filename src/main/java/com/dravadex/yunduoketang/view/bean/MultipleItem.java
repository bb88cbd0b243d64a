/*
 * Generic list entry for multi-type adapters that carries its view type plus optional head and
 * data objects, all fixed at construction.
 */
package com.dravadex.yunduoketang.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的一项:类型1为头部,其他为内容
 */
public class MultipleItem<H, D> implements MultiItemEntity {
    private final int itemType;
    private final H head;
    private final D data;

    public MultipleItem(int itemType, H head, D data) {
        this.itemType = itemType;
        this.head = head;
        this.data = data;
    }

    @Override
    public int getItemType() {
        // The adapter reads this value to choose the layout registered for the type.
        return itemType;
    }

    public H getHead() {
        return head;
    }

    public D getData() {
        return data;
    }
}
