/*
 * Style-two course package row whose tip line shows a learner count, e.g. a total of 120 shows
 * "120人已学习".
 */
package com.dravadex.yunduoketang.view.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;

/**
 * 课程包列表(样式三):样式二的行,另显示学习人数
 */
public class CoursePackageAdapterModeThree extends CoursePackageAdapterModeTwo {

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        // Must run first, because the parent writes its stage and course summary to tv_tip, which
        // the next line then overwrites.
        super.convert(helper, item);
        helper.setText(R.id.tv_tip, item.getTotalCount() + "人已学习");
    }
}
