/*
 * Shows news items as cards with a screen-scaled cover image, title, publish time, view count and
 * up to three tags. In collection mode, set by the four-argument constructor, the time and
 * view-count views are hidden and a tinted cancel-collection control is shown. Taps on that
 * control go to OnReportCollCancelListener, and taps on the card root go through the adapter's
 * child-click mechanism.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.NewsListBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;

public class HomeReportMode1Adapter extends BaseQuickAdapter<NewsListBean, BaseViewHolder> {
    Context context;
    /**
     * Turns on collection mode, which changes which footer views convert shows.
     */
    boolean iscoll = false;
    /**
     * Null when the two-argument constructor is used, so cancel taps then do nothing.
     */
    private OnReportCollCancelListener onReportCollCancelListener;

    public HomeReportMode1Adapter(Context context, ArrayList<NewsListBean> data) {
        super(R.layout.item_home_mode1_footer_report, data);
        this.context = context;
    }

    public HomeReportMode1Adapter(Context context, ArrayList<NewsListBean> data, boolean iscoll, OnReportCollCancelListener onReportCollCancelListener) {
        super(R.layout.item_home_mode1_footer_report, data);
        this.context = context;
        this.iscoll = iscoll;
        this.onReportCollCancelListener = onReportCollCancelListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean item) {
        helper.addOnClickListener(R.id.item_course_root);

        View cancelColl = helper.getView(R.id.item_cancel_coll);
        View newsTime = helper.getView(R.id.item_news_time);//发布时间
        View newsImg = helper.getView(R.id.item_news_img2);//浏览量icon

        // Both branches set all three visibilities so a recycled view never keeps the state of
        // another mode.
        if (iscoll) {
            // The pitchon icon is tinted with cancelcollcolor through DrawableUtils before it is
            // shown on the cancel control.
            Drawable drawable = CommonUtil.getDrawable(R.mipmap.pitchon);
            //使用自定义工具类给图标着色
            Drawable tintDrawable = DrawableUtils.tintDrawable(drawable, ColorStateList.valueOf(CommonUtil.getColor(R.color.cancelcollcolor)));

            ImageView cancel_coll_icon = helper.getView(R.id.item_cancel_coll_icon);

            cancel_coll_icon.setImageDrawable(tintDrawable);
            cancelColl.setVisibility(View.VISIBLE);
            newsTime.setVisibility(View.GONE);
            newsImg.setVisibility(View.GONE);
        } else {
            cancelColl.setVisibility(View.GONE);
            newsTime.setVisibility(View.VISIBLE);
            newsImg.setVisibility(View.VISIBLE);
        }


        // The listener is set again on every bind so it captures the current item.
        // getAdapterPosition is read at click time, so it gives the row's position then, or
        // RecyclerView.NO_POSITION if the row is no longer in the adapter.
        cancelColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportCollCancelListener != null) {
                    onReportCollCancelListener.onReportCollCancel(item, helper.getAdapterPosition());
                }
            }
        });

        ImageView courseImage = helper.getView(R.id.item_course_image);
        // 屏幕宽度（像素）
        Activity activity = (Activity) context;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        int screenWidth = metric.widthPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) courseImage.getLayoutParams();
        // Two cards share the width left after 40 dp. For example, (1080 - 120) / 2 = 480 px if
        // dip2px gives 120.
        linearParams.width = (screenWidth - DensityUtil.dip2px(context, 40)) / 2;
        // A 160:90 ratio turns the example's 480 px width into a height of 270 px.
        linearParams.height = (int) (linearParams.width * (90d / 160d));
        courseImage.setLayoutParams(linearParams);

        // newsPic is given to Glide as it is, without CommonUtil.getImageUrl, and is
        // center-cropped to fill the sized view.
        Glide.with(context).load(item.getNewsPic())
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .centerCrop()
                .into(courseImage);

        helper.setText(R.id.item_news_time, item.getPublishTime());//发布时间
        helper.setText(R.id.item_news_cnt, "浏览量" + item.getClickCount());
        helper.setText(R.id.item_news_title, item.getNewsTitle());

        TextView tag1 = helper.getView(R.id.item_course_tag1);
        TextView tag2 = helper.getView(R.id.item_course_tag2);
        TextView tag3 = helper.getView(R.id.item_course_tag3);

        // All tags are hidden first so that tags from a recycled row disappear when this item has
        // fewer.
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        // Blank entries are skipped after trimming, and only the first three non-blank ones are
        // shown. For example, [" ", "A", "B", "C", "D"] shows A, B and C and drops D.
        if (item.getTagarr() != null && item.getTagarr().length > 0) {
            String[] tagarr = item.getTagarr();
            int i = 0;
            for (String tag : tagarr) {
                tag = tag.trim();
                if (tag.length() > 0) {
                    i++;
                    if (i == 1) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(tag);
                    }
                    if (i == 2) {
                        tag2.setVisibility(View.VISIBLE);
                        tag2.setText(tag);
                    }
                    if (i == 3) {
                        tag3.setVisibility(View.VISIBLE);
                        tag3.setText(tag);
                    }
                }
            }
        }
    }

    /**
     * Receives the item and its adapter position at the moment the cancel-collection control is
     * tapped.
     */
    public interface OnReportCollCancelListener {
        void onReportCollCancel(NewsListBean item, int position);
    }
}
