/*
 * Section list for the home page. Header entries bind a title and register the "more" view as a
 * child click, and content entries bind one course each. Content rows pick a cover, a learner
 * count and a price, and show or hide a divider line according to a flag fixed at construction.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 首页（模式二）课程分组列表：标题行带“更多”，课程行为封面、名称、人数与价格
 */
public class HomeCourseMode2Adapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    /**
     * Fixed per adapter instance; the same divider visibility applies to every content row.
     */
    boolean divideLine;

    public HomeCourseMode2Adapter(Context context, boolean divideLine, List<CourseBeanSection> data) {
        super(R.layout.item_home_mode2_course, R.layout.item_home_title, data);
        this.context = context;
        this.divideLine = divideLine;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // Clicks on the more view reach the adapter's item child click listener rather than a
        // handler in this class.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean course = item.t;
        String url = course.getCover();
        if (CheckUtil.isEmpty(url)) {
            url = course.getCoverUrl();
        }
        ImageView ivImage = helper.getView(R.id.item_course_image);
        Glide.with(context).load(CommonUtil.getImageUrl(url)).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(ivImage);
        helper.setText(R.id.item_course_name, course.getName());
        // actualNum is used when positive, otherwise buyNum: actualNum 0 with buyNum 12 shows
        // "12人已学习".
        helper.setText(R.id.item_course_people, String.format("%d人已学习", course.getActualNum() > 0 ? course.getActualNum() : course.getBuyNum()));
        // 价格为 0 显示免费
        double price = course.getRealPrice();
        helper.setText(R.id.item_course_free, price == 0 ? "免费" : "￥" + CommonUtil.covertYuanToString(price));
        helper.getView(R.id.item_line).setVisibility(divideLine ? View.VISIBLE : View.GONE);
    }
}
