/*
 * Renders a sectioned course list. Header rows show the section title and expose the "more" view
 * as a child click. Course rows show a cover sized to half the screen width, the course name, a
 * learner count, a price or free label, and a VIP badge. setShowCurrentPrice picks the price field
 * used at bind time, so already bound rows reflect a change only after a refresh.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeCourseAdapter extends BaseSectionQuickAdapter<CourseBeanSection, BaseViewHolder> {

    Context context;
    boolean showVip;
    int home_space;
    int home_bottom_space;
    boolean showCurrentPrice;

    public void setShowCurrentPrice(boolean showCurrentPrice) {
        this.showCurrentPrice = showCurrentPrice;
    }

    public HomeCourseAdapter(Context context,
                             boolean showVip, int layoutResId, int sectionHeadResId, List<CourseBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        this.showVip = showVip;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        // The click goes to the base adapter's item-child click listener, so the host handles
        // "more" without a listener here.
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        SuperButton btType = helper.getView(R.id.item_course_type);
        CourseBean course = item.t;
        btType.setText(course.getTypeName());
        ImageView ivImage = helper.getView(R.id.item_course_image);
        // The cast below needs an Activity context; any other Context throws ClassCastException.
        int ScreenWidth;
        //按屏幕宽度调整封面尺寸
        Display defaultDisplay = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        defaultDisplay.getMetrics(metric);
        ScreenWidth = metric.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        // Two columns share the width left after 30dp of margins. On a 1080px screen at density 3,
        // (1080 - 90) / 2 = 495px wide, and 495 * 9 / 16 = 278.4, truncated to 278px high.
        lp.width = (ScreenWidth - DensityUtil.dip2px(context, 30)) / 2;
        lp.height = (int) (lp.width * 9D / 16D);
        ivImage.setLayoutParams(lp);
        TextView tvFree = helper.getView(R.id.item_course_free);
        String url = course.getCover();
        // An empty cover falls back to getCoverUrl.
        if (CheckUtil.isEmpty(url)) {
            url = course.getCoverUrl();
        }
        // A cover path without an http prefix is treated as relative and gets the image host
        // prepended. If both cover getters return null, no prefix is added.
        if (url != null && !url.startsWith("http")) {
            url = "https://image.courses.example/" + url;
        }

        // Glide shows img_default while loading and on failure.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(ivImage);
        helper.setText(R.id.item_course_name, course.getName());
        // The displayed count is buyNum plus baseNum.
        helper.setText(R.id.item_course_people, String.format("%d", course.getBuyNum() + course.getBaseNum()));
        double v;
        if (showCurrentPrice) {
            v = course.getCurrentPrice();
        } else
            v = course.getRealPrice();
        // An exact zero shows the blue 免费 label; any other value shows ￥ with the formatted amount
        // in red.
        if (v == 0)//免费
        {
            tvFree.setText("免费");
            tvFree.setTextColor(CommonUtil.getColor(R.color.blue));
        } else {
            tvFree.setText("￥" + CommonUtil.covertYuanToString(v));
            tvFree.setTextColor(CommonUtil.getColor(R.color.red));
        }
        boolean vip = false;
        // The emptiness check runs before memberFlag is compared with 1. The badge shows when
        // either this flag or the section item's isVip holds.
        if (CheckUtil.isNotEmpty(course.getMemberFlag()) && 1 == course.getMemberFlag())
            vip = true;
        helper.setVisible(R.id.img_vip, item.isVip() || vip);
    }


}
