/*
 * Binds CoursePackageBean rows through BaseQuickAdapter's per-row convert call. A row shows the
 * stage and class-type counts, a Glide-loaded cover, the name, a learned percentage rounded
 * half-up to one decimal, and a progress bar split by layout weights. An item whose isValid flag
 * is not 1 gets a visible expiry marker and a greyed name.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class SocialTaskApt extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {
    /**
     * Kept from the constructor for Glide and DensityUtil calls during binding.
     */
    Context context;

    public SocialTaskApt(Context context, List<CoursePackageBean> data) {
        // Uses new_layout_apt_enttasklist2, which must provide the zhutinum and kechengnum ids
        // along with the cover, name, rate, progress and item_guoqi views.
        super(R.layout.new_layout_apt_enttasklist2, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        helper.setText(R.id.zhutinum,"阶段："+item.getStageCount());
        helper.setText(R.id.kechengnum, "课程："+item.getClassTypeCount());

        ImageView cover = helper.getView(R.id.item_cover);
        Glide.with(context).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(cover);
        TextView name = helper.getView(R.id.item_name);
        name.setText(item.getName());
        double score = 0;
        if (item.getClassPackageLearnPercent() != null) {
            // The package-level percent string is parsed only when present; a null leaves the bar
            // empty and the label at "已学 0.0%".
            score = Double.parseDouble(item.getClassPackageLearnPercent());
        }
        helper.setText(R.id.item_rate, "已学 " + new BigDecimal(Double.toString(score)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");

        View jdbg = helper.getView(R.id.item_jindubg);
        View one = helper.getView(R.id.item_jindu1);
        View two = helper.getView(R.id.item_jind2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil.dip2px(context, 3));
        background.setColor(0xffe0e0e0);
        jdbg.setBackground(background);

        GradientDrawable background1 = new GradientDrawable();
        background1.setCornerRadius(DensityUtil.dip2px(context, 3));
        background1.setColor(CommonUtil.getColor(R.color.new_color_theme));
        one.setBackground(background1);
        LinearLayout.LayoutParams layoutParmas1 = (LinearLayout.LayoutParams) one.getLayoutParams();
        // Integer truncation sets the split: a score of 99.9 gives weights 99 and 0, so the filled
        // part takes the whole bar.
        layoutParmas1.weight = (int)score;
        one.setLayoutParams(layoutParmas1);

        LinearLayout.LayoutParams layoutParmas2 = (LinearLayout.LayoutParams) two.getLayoutParams();
        layoutParmas2.weight = (int)(100-score);
        two.setLayoutParams(layoutParmas2);

        // Only a flag of exactly 1 hides the marker; any other value shows it. Both branches reset
        // the colour because rows are reused.
        if (item.getIsValid() == 1) {
            helper.getView(R.id.item_guoqi).setVisibility(View.GONE);
            name.setTextColor(0xff3b3b3b);
        } else {
            helper.getView(R.id.item_guoqi).setVisibility(View.VISIBLE);
            name.setTextColor(0xff8e8e8e);
        }
    }

}
