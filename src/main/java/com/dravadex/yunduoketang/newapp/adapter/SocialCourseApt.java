/*
 * Binds CourseBeanSection rows, each wrapping a CourseBean in its field t, through
 * BaseQuickAdapter's per-row convert call. A row shows the type name, a Glide-loaded cover, the
 * name, a learned percentage rounded to one decimal, and a weighted two-part progress bar. When
 * the course data is not valid, the row shows an expiry marker and greys out the name.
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
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class SocialCourseApt extends BaseQuickAdapter<CourseBeanSection, BaseViewHolder> {
    /**
     * Kept from the constructor for Glide loads and dp conversion on every bind.
     */
    Context context;

    public SocialCourseApt(Context context, List<CourseBeanSection> data) {
        super(R.layout.new_layout_apt_enttasklist3, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBeanSection item) {
        // The section wrapper's t field is dereferenced straight away, so every section given to
        // this adapter must carry a CourseBean.
        CourseBean bean = item.t;

        helper.setText(R.id.keleixing, bean.getTypeName());

        ImageView cover = helper.getView(R.id.item_cover);
        Glide.with(context).load(CommonUtil.getImageUrl(bean.getCover())).error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(cover);
        TextView name = helper.getView(R.id.item_name);
        name.setText(bean.getName());
        double score = 0;
        if (bean.getClassTypeLearnPercent() != null) {
            // A null percent leaves the score at 0; otherwise the string is parsed and rounded
            // half-up below, so 12.35 displays as "已学 12.4%".
            score = Double.parseDouble(bean.getClassTypeLearnPercent());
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
        // The weights split the bar by the integer part of the score: a score of 40.0 gives 40 to
        // the filled view and 60 to the remainder.
        layoutParmas1.weight = (int)score;
        one.setLayoutParams(layoutParmas1);

        LinearLayout.LayoutParams layoutParmas2 = (LinearLayout.LayoutParams) two.getLayoutParams();
        layoutParmas2.weight = (int)(100-score);
        two.setLayoutParams(layoutParmas2);

        // Both branches set both the marker visibility and the name colour, so a recycled row
        // never keeps the previous item's state.
        if (item.t.isDataValid()) {
            helper.getView(R.id.item_guoqi).setVisibility(View.GONE);
            name.setTextColor(0xff3b3b3b);
        } else {
            helper.getView(R.id.item_guoqi).setVisibility(View.VISIBLE);
            name.setTextColor(0xff8e8e8e);
        }
    }

}
