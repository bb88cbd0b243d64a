/*
 * Base for multi-type lists; the constructor stores the data and then calls addItemTypes, so every
 * item type has a layout before any row is bound.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 带分组头的列表:子类在addItemTypes中登记头和内容的布局
 */
public abstract class BaseHeaderAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseHeaderAdapter(List<T> data) {
        super(data);
        // This runs inside the superclass constructor, so a subclass's own fields are not yet
        // initialized when addItemTypes executes.
        addItemTypes();
    }

    protected abstract void addItemTypes();
}
