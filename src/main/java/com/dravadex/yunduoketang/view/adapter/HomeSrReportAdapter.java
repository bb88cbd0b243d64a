/*
 * Binds news report entries into grid cells. Each bind sizes the cover image from the screen
 * width, loads the picture with Glide, fills in publish time, view count and title, and shows up
 * to three tag labels. Taps on a cell reach the caller through the adapter's child-click listener,
 * registered on the root view. The context passed in must be an Activity, because each bind casts
 * it to reach the window's display.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;

public class HomeSrReportAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    Context context;

    public HomeSrReportAdapter(Context context, ArrayList<NewsBean> data) {
        super(R.layout.item_home_mode1_footer_report, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsBean item) {
        // Registering the root here routes its taps to the adapter's child-click listener, so no
        // listener object is built on each bind.
        helper.addOnClickListener(R.id.item_course_root);
        ImageView imageView = helper.getView(R.id.item_course_image);
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // two images per row, 16:9
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The screen width minus 60dp of margins is split between two columns. On a 1080px screen
        // where 60dp is 180px this gives 450px, and the next line makes the height 450*90/160 =
        // 253px after truncation.
        linearParams.width = (width - DensityUtil.dip2px(context, 60)) / 2;
        linearParams.height = (int) ((linearParams.width * 90.0) / 160.0);
        imageView.setLayoutParams(linearParams);

        RequestBuilder builder = Glide.with(context).load(item.getNewsPic()).centerCrop().placeholder(R.mipmap.img_default).error(R.mipmap.img_default);
        builder.into(imageView);


        helper.setText(R.id.item_news_time, item.getPublishTime());
        helper.setText(R.id.item_news_cnt, "浏览量" + item.getClickCount());
        helper.setText(R.id.item_news_title, item.getNewsTitle());

        TextView tag1 = helper.getView(R.id.item_course_tag1);
        TextView tag2 = helper.getView(R.id.item_course_tag2);
        TextView tag3 = helper.getView(R.id.item_course_tag3);
        // All three tags are hidden first because cell views are reused, and a cell would
        // otherwise keep labels from an earlier item.
        tag1.setVisibility(View.GONE);
        tag2.setVisibility(View.GONE);
        tag3.setVisibility(View.GONE);
        if (item.getTagarr() != null && item.getTagarr().length > 0) {
            int index = 0;
            // Only names that are nonblank after trimming take a slot, and names beyond the third
            // are ignored, so ["", "a", "b", "c", "d"] shows a, b and c.
            for (String name : item.getTagarr()) {
                name = name.trim();
                if (name.length() > 0) {
                    index++;
                    if (index == 1) {
                        tag1.setVisibility(View.VISIBLE);
                        tag1.setText(name);
                    }
                    if (index == 2) {
                        tag2.setVisibility(View.VISIBLE);
                        tag2.setText(name);
                    }
                    if (index == 3) {
                        tag3.setVisibility(View.VISIBLE);
                        tag3.setText(name);
                    }
                }
            }
        }
    }
}
