/*
 * Shows each option string in the platform's one-line list item layout, writing it into that
 * layout's text1 view.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import javax.inject.Inject;

/**
 * 课程类型和排序的选项列表
 */
public class CourseSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The annotated constructor lets the dependency injector create this adapter.
     */
    @Inject
    public CourseSortAdapter() {
        super(android.R.layout.simple_list_item_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(android.R.id.text1, item);
    }
}
