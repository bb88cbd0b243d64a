/*
 * Binds magazine entries into three-column cells. Each cell shows the title and a cover, sized
 * from the screen width in a 100:133 portrait ratio and loaded with Glide. Taps on the root go to
 * the adapter's child-click listener. The context must be an Activity, because each bind casts it
 * to read the display size.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.ZazhiBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeZazhiMode1Adapter extends BaseQuickAdapter<ZazhiBean, BaseViewHolder> {

    Context context;

    public HomeZazhiMode1Adapter(Context context, List<ZazhiBean> data) {
        super(R.layout.item_home_mode1_footer_zazhi, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZazhiBean item) {
        helper.addOnClickListener(R.id.item_course_root);
        helper.setText(R.id.item_news_title, item.getMagazine_title());

        ImageView imageView = helper.getView(R.id.item_course_image);
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        // three covers per row, 100:133
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // 70dp of margins are removed before the width is split by three. On a 1080px screen where
        // 70dp is 210px, each cover is 290px wide, and the next line makes it 290*133/100 = 385.7,
        // truncated to 385px tall.
        linearParams.width = (width - DensityUtil.dip2px(context, 30 + 20 + 20)) / 3;
        linearParams.height = (int) ((linearParams.width * 133.0) / 100.0);
        imageView.setLayoutParams(linearParams);

        // The picture path goes through CommonUtil.getImageUrl and is center-cropped into the
        // fixed box, with img_default shown while it loads and if it fails.
        RequestBuilder builder = Glide.with(context).load(CommonUtil.getImageUrl(item.getMagazine_pic())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).centerCrop();
        builder.into(imageView);
    }
}
