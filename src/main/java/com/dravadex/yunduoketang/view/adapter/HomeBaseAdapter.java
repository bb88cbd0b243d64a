/*
 * Uses layout id 0 and a binder that does nothing, so any visible content comes from the header
 * and footer views attached to the adapter.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 没有条目、只装 header 与 footer 的首页容器适配器：每个版块作为一个 footer 加入
 */
public class HomeBaseAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public HomeBaseAdapter(Context context, List<Object> data) {
        super(0, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
    }
}
