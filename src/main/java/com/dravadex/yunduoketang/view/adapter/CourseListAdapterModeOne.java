/*
 * Binds course-signup rows. It loads the cover through CommonUtil.getImageUrl, builds one styled
 * price span, and sets it together with the type and name in one chained setText call.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;

/**
 * 课程报名
 */
public class CourseListAdapterModeOne extends BaseQuickAdapter<CourseNewBean, BaseViewHolder> {

    public CourseListAdapterModeOne() {
        // Passing null data starts the adapter with no items.
        super(R.layout.item_course_course_mode1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNewBean item) {
        //封面图
        ImageView item_course_image = helper.getView(R.id.item_course_image);
          Glide.with(mContext)
                  .load(CommonUtil.getImageUrl(item.getCover()))
                  .error(R.mipmap.img_default)
                  .into(item_course_image);

        SpanUtils spanUtils = new SpanUtils();
        // Free courses get a bold 16sp free label. Paid ones show the bold 14sp real price, two
        // spaces, then the original price at 12sp in gray with a strikethrough. Each SpanUtils set
        // call styles the text appended just before it.
        if (item.getRealPrice() == 0) {
            //收费状态
            spanUtils.append("免费")
                    .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(16))
                    .setBold();

        } else {
            //收费状态
            spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                    .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold()
                    .append("  ")
                    .append("￥" + CommonUtil.covertYuanToString(item.getOriginalPrice()))
                    .setForegroundColor(CommonUtil.getColor(R.color.gray_four))
                    .setFontSize(SizeUtils.sp2px(12))
                    .setStrikethrough();

        }
        helper.setText(R.id.item_course_type, item.getTypeName())
                .setText(R.id.item_course_name, item.getName())
                .setText(R.id.item_course_free, spanUtils.create());

    }

}
