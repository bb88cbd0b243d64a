/*
 * Binds magazine entries into a two-column grid cell showing a title, update time, read count and
 * cover image. On each bind, the cover is sized from the screen width and loaded with Glide, and
 * clicks on the cell root go to the adapter's child-click listener. The context must be an
 * Activity because it is cast to read the display.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class ZazhiListAdapter extends BaseQuickAdapter<ZazhiBean, BaseViewHolder> {

    Context context;

    public ZazhiListAdapter(Context context, List<ZazhiBean> data) {
        super(R.layout.item_home_mode1_footer_zazhi2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZazhiBean item) {
        // Registering the root lets the adapter's item-child click listener handle taps on the
        // whole cell.
        helper.addOnClickListener(R.id.item_course_root);
        helper.setText(R.id.item_news_title, item.getMagazine_title());
        helper.setText(R.id.item_news_time, item.getUpdate_time());
        helper.setText(R.id.item_news_cnt, item.getClick_count() + "人已阅读");
        ImageView imageView = helper.getView(R.id.item_course_image);
        // The context is cast to Activity to reach its window's display.
        Display display = ((Activity)context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // two covers per row, height at a 100:133 aspect ratio
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // The 40 dp of horizontal padding is removed before halving. On a 1080 px screen at
        // density 3, 40 dp is 120 px, giving (1080 − 120) / 2 = 480 px wide and 480 × 133 / 100 =
        // 638 px high after truncation.
        layoutParams.width = (width - DensityUtil.dip2px(context, 40)) / 2;
        layoutParams.height = (int) (((double) layoutParams.width) * 133 / 100);
        imageView.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getMagazine_pic()))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .centerCrop()
                .into(imageView);


    }
}
