/*
 * Binds each course package to one row layout. The cover loads through Glide with a default image
 * as both placeholder and error image, and the text fields show the name, a stage and course
 * summary, and the price.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 课程包列表(样式二):左侧封面,右侧名称、阶段课程数和价格
 */
public class CoursePackageAdapterModeTwo extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {

    public CoursePackageAdapterModeTwo() {
        super(R.layout.item_course_package_mode2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        ImageView image = helper.getView(R.id.item_image);
        Glide.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        // The tip reads e.g. "阶段 3 • 课程 5" for 3 stages and 5 class types; a real price of exactly
        // 0.0 shows "免费" in place of a yuan amount.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_tip, "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount())
                .setText(R.id.tv_price, item.getRealPrice() == 0.0 ? "免费" : "￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
    }
}
