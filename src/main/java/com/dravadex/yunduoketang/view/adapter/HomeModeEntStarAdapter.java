/*
 * Shows a row of "star" people built from plain maps, each a round avatar with a name under it.
 * The avatar size comes from the screen width so that five fit across after a fixed margin. Data
 * is read by the keys head_pic and name, and missing values fall back to a default head image or
 * empty text.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;
import java.util.Map;

public class HomeModeEntStarAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {
    Context context;

    public HomeModeEntStarAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.item_home_mode1_ent_star, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // The adapter's context must be an Activity for this cast and the window lookup that
        // follows to work.
        Activity activity = (Activity) mContext;
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        display.getMetrics(metric);
        int screenWidth = metric.widthPixels;  // 屏幕宽度（像素）

        RoundedImageView headImage = helper.getView(R.id.item_image);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) headImage.getLayoutParams();
        // Five avatars share the width left after 130 dp. For example, 1080 px minus 390 px from
        // dip2px is 690, and 690 / 5 = 138 px each.
        linearParams.width = (screenWidth - DensityUtil.dip2px(mContext, 130)) / 5;
        linearParams.height = linearParams.width;
        headImage.setLayoutParams(linearParams);
        // A corner radius of half the side length on a square view draws the avatar as a circle.
        headImage.setCornerRadius(linearParams.width / 2);
        // A missing head_pic sets the default image straight away and skips Glide. Setting it
        // every time also replaces any image left over from a recycled row.
        if (item.get("head_pic") != null) {
            String headPicPath = CommonUtil.getImageUrl(item.get("head_pic").toString());
            Glide.with(context).load(headPicPath)
                    .error(R.mipmap.entstar_defaulthead)
                    .placeholder(R.mipmap.entstar_defaulthead)
                    .into(headImage);
        } else {
            headImage.setImageResource(R.mipmap.entstar_defaulthead);
        }

        TextView nameText = (TextView) helper.getView(R.id.item_name);
        // A null name is written as an empty string so a recycled view never shows the previous
        // row's name.
        if (item.get("name") != null) {
            nameText.setText(item.get("name").toString());
        } else {
            nameText.setText("");
        }
        // The name view gets the same width as the avatar above it.
        LinearLayout.LayoutParams linearParams2 = (LinearLayout.LayoutParams) nameText.getLayoutParams();
        linearParams2.width = linearParams.width;
        nameText.setLayoutParams(linearParams2);
    }

}
