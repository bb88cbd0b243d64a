/*
 * Shows CourseBeanSection rows as course cards whose image size comes from the current screen
 * width. num and space, set through the overloaded constructors, decide how many cards share a row
 * and how much horizontal room is taken off first. convert sizes the image, then selectTabImage
 * picks a cover source and loads it with Glide.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeModeEntCourseAdapter extends BaseQuickAdapter<CourseBeanSection, BaseViewHolder> {
    Context context;
    /**
     * Number of cards that share the screen width, 2 by default. It is a divisor in the width
     * formula, so it must not be zero.
     */
    int num = 2;
    /**
     * Horizontal space in dp, 70 by default, that is subtracted from the screen width before it is
     * split among num cards.
     */
    int space = 70;

    public HomeModeEntCourseAdapter(Context context, List<CourseBeanSection> data) {
        super(R.layout.item_home_mode1_ent_course, data);
        this.context = context;
    }

    public HomeModeEntCourseAdapter(Context context, List<CourseBeanSection> data, int num) {
        super(R.layout.item_home_mode1_ent_course, data);
        this.context = context;
        this.num = num;
    }

    public HomeModeEntCourseAdapter(Context context, List<CourseBeanSection> data, int num, int space) {
        super(R.layout.item_home_mode1_ent_course, data);
        this.context = context;
        this.num = num;
        this.space = space;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        CourseBean course = item.t;
        helper.addOnClickListener(R.id.item_course_root);
        ImageView courseImage = helper.getView(R.id.item_image);
        TextView courseName = helper.getView(R.id.item_name);
        // The cast needs the context passed in to be an Activity, or it throws ClassCastException.
        Activity activity = (Activity) context;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        int screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) courseImage.getLayoutParams();
        // Example: with a 1080 px screen and dip2px returning 210 for 70 dp, the width is (1080 -
        // 210) / 2 = 435 px.
        linearParams.width = (screenWidth - DensityUtil.dip2px(context, space)) / num;
        // Keeps a 160:90 aspect ratio. Continuing the example, 435 * 90 / 160 = 244.6875, which
        // truncates to 244 px.
        linearParams.height = (int) (linearParams.width * 90d / 160);
        courseImage.setLayoutParams(linearParams);

        selectTabImage(courseImage, course);
        courseName.setText(course.getName());
    }

    /**
     * Uses cover when CheckUtil.isEmpty says it has content, and otherwise falls back to coverUrl.
     * The chosen value goes through CommonUtil.getImageUrl, and img_default covers loading and
     * failure.
     */
    private void selectTabImage(ImageView image, CourseBean course) {
        String imgs = course.getCover();
        if (CheckUtil.isEmpty(imgs)) {
            imgs = course.getCoverUrl();
        }
        String imgPath = CommonUtil.getImageUrl(imgs);
        Glide.with(context).load(imgPath)
                .error(R.mipmap.img_default)
                .placeholder(R.mipmap.img_default)
                .into(image);
    }
}
