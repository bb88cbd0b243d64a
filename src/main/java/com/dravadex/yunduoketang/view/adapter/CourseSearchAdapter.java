/*
 * Shows saved search-history entries as a list of names, using the list passed in as the adapter's
 * data.
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SearchHistory;

import java.util.List;

public class CourseSearchAdapter extends BaseQuickAdapter<SearchHistory, BaseViewHolder> {

    public CourseSearchAdapter(List<SearchHistory> data) {
        super(R.layout.item_course_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistory item) {
        // Each row shows only the entry's name.
        helper.setText(R.id.item_name, item.getName());
    }
}
