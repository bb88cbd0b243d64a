/*
 * Section list for course packages on the home page, using the same title and row layouts as the
 * course section list. Header entries bind the title and register the "more" view as a child
 * click; content entries bind a cover through Glide with a default image, the name, and a price
 * where exactly 0 shows "免费".
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.util.List;

/**
 * 首页（模式二）培训班分组列表：标题行带“更多”，培训班行为封面、名称与价格
 */
public class HomeMode2CoursePkgAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    Context context;

    public HomeMode2CoursePkgAdapter(Context context, List<CoursePackageBeanSection> data) {
        super(R.layout.item_home_mode2_course, R.layout.item_home_title, data);
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        // The cover comes only from getCover, and this row binds no learner count or divider
        // state.
        CoursePackageBean bean = item.t;
        ImageView imageView = helper.getView(R.id.item_course_image);
        Glide.with(context).load(CommonUtil.getImageUrl(bean.getCover())).placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default).into(imageView);
        helper.setText(R.id.item_course_name, bean.getName());
        double price = bean.getRealPrice();
        helper.setText(R.id.item_course_free, price == 0 ? "免费" : "￥" + CommonUtil.covertYuanToString(price));
    }
}
