/*
 * Shows course packages as two-across cards with a scaled cover image and a name. The image size
 * is worked out from the screen width each time a row is bound. Taps on the card root reach the
 * owner as child clicks.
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
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class HomeSrPkgAdapter extends BaseQuickAdapter<CoursePackageNewBean, BaseViewHolder> {
    Context context;

    public HomeSrPkgAdapter(Context context, List<CoursePackageNewBean> data) {
        super(R.layout.homesr_pkg_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageNewBean item) {
        CoursePackageNewBean bannerPkg = item;

        helper.addOnClickListener(R.id.item_course_root);
        ImageView courseImage = helper.getView(R.id.item_course_image);

        // The cast needs the adapter's context to be an Activity, because the window is read from
        // it.
        Activity activity = (Activity) context;
        //屏幕宽度（像素）
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        int screenWidth = metric.widthPixels;  // 屏幕宽度（像素）

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) courseImage.getLayoutParams();
        // Two cards share the width left after 60 dp. For example, (1080 - 180) / 2 = 450 px if
        // dip2px gives 180.
        linearParams.width = (screenWidth - DensityUtil.dip2px(context, 60)) / 2;
        // A 154:83 ratio turns 450 px into 450 * 83 / 154 = 242.53, which truncates to 242 px.
        linearParams.height = (int) (linearParams.width * 83d / 154);
        courseImage.setLayoutParams(linearParams);

        // The cover string goes to Glide without CommonUtil.getImageUrl and is center-cropped,
        // with img_default while loading and on error.
        Glide.with(context).load(bannerPkg.getCover())
                .centerCrop()
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .into(courseImage);
        helper.setText(R.id.item_course_title, bannerPkg.getName());

    }
}
