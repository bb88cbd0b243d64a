/*
 * Builds course-package cards. Each card has a cover image sized to the screen width, a tip line
 * with stage, course and learner counts, a styled price and a name. Every bind measures the
 * display again to work out the image size.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

public class CoursePackageAdapterModeOne extends BaseQuickAdapter<CoursePackageNewBean,
        BaseViewHolder> {

    public CoursePackageAdapterModeOne() {
        super(R.layout.item_course_package_mode1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        ImageView image = helper.getView(R.id.item_image);
        // The cast needs the adapter's context to be an Activity. Any other Context throws
        // ClassCastException here.
        Display display = ((Activity) mContext).getWindow()
                .getWindowManager().getDefaultDisplay();   //取得屏幕的宽度

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int mScreenWidth = outMetrics.widthPixels;
        // The cast needs the image's parent to be a LinearLayout, because these layout params must
        // be LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image
                .getLayoutParams();
        // The image is the screen width minus 30dp, and its height keeps an 83:154 ratio. For
        // example, a 1080px screen at density 3 gives 1080 − 90 = 990 wide and 990 × 83 / 154 =
        // 533.57, cut to 533 tall.
        params.width = mScreenWidth - DensityUtil.dip2px(mContext, 30);
        params.height = (int) (params.width * 83.0 / 154);
        image.setLayoutParams(params);
        Glide.with(mContext).load(CommonUtil.getImageUrl(item.getCover())).placeholder(R.mipmap.img_default).error
                (R.mipmap.img_default).into(image);
        String tip = "阶段 " + item.getStageCount() + " • 课程 " + item.getClassTypeCount() + "" +
                " • " + item.getTotalCount() + "人已学习";
        SpanUtils spanUtils = new SpanUtils();
        // An exact 0.0 price shows a bold "免费" at 14sp. Other prices show a ￥ amount at 12sp in
        // the price color.
        if (item.getRealPrice() == 0.0) {
            spanUtils.append("免费")
                    .setForegroundColor(CommonUtil.getColor(R.color.free_color))
                    .setFontSize(SizeUtils.sp2px(14))
                    .setBold();
        } else {
            spanUtils.append("￥" + CommonUtil.covertYuanToString(item.getRealPrice()))
                    .setForegroundColor(CommonUtil.getColor(R.color.price_color))
                    .setFontSize(SizeUtils.sp2px(12));
        }
        helper.setText(R.id.tv_price, spanUtils.create())
                .setText(R.id.tv_tip, tip)
                .setText(R.id.tv_name, item.getName());
    }
}
