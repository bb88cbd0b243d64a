/*
 * Binds each CoursePackageBean to one row of a list through BaseQuickAdapter, which calls convert
 * for every row it shows or recycles. The row shows a cover image loaded by Glide, a badge chosen
 * from the task type, the name, the creator, an end date cut to its first ten characters, and a
 * countdown or overdue notice. It also shows the learned percentage and a two-part progress bar
 * whose split comes from layout weights. The stored context is shared by the Glide loads and the
 * dp-to-pixel conversion.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class EntTaskApt extends BaseQuickAdapter<CoursePackageBean, BaseViewHolder> {
    /**
     * Set once in the constructor and used on every bind, both for Glide.with and for
     * DensityUtil.dip2px, so it must be non-null before the first row is bound.
     */
    Context context;

    public EntTaskApt(Context context, List<CoursePackageBean> data) {
        // The layout passed to the base adapter must contain every view id that convert looks up,
        // including item_limit and the three progress views.
        super(R.layout.new_layout_apt_enttasklist, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean item) {
        ImageView cover = helper.getView(R.id.item_cover);
        Glide.with(context).load(CommonUtil.getImageUrl(item.getCover())).error(R.mipmap.img_default).placeholder(R.mipmap.img_default).into(cover);

        ImageView type = helper.getView(R.id.item_type);
        // The null check comes before the comparison because unboxing a null Integer would throw.
        // Only a value of exactly 1 picks entknow_bixiu; null or any other value falls back to
        // entknow_xuanxiu.
        if (item.getTaskXiuType() != null && item.getTaskXiuType() == 1) {
            type.setImageResource(R.mipmap.entknow_bixiu);
        } else {
            type.setImageResource(R.mipmap.entknow_xuanxiu);
        }

        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_admin, "创建人：" + item.getTaskCreateName());

        // The length guard keeps substring(0, 10) from throwing on short strings. A 19-character
        // timestamp keeps only its first ten characters, while null or shorter values clear the
        // field.
        if (item.getTaskEndDate() == null || item.getTaskEndDate().length() < 10) {
            helper.setText(R.id.item_time, "");
        } else {
            helper.setText(R.id.item_time, item.getTaskEndDate().substring(0, 10));
        }

        TextView taoLimit = helper.getView(R.id.item_limit);
        // Rows are recycled, so visibility is reset here first; otherwise a row hidden by the last
        // branch would stay hidden for the next item.
        taoLimit.setVisibility(View.VISIBLE);
        // Any non-negative limit builds three spans, with only the number in the theme colour. A
        // limit of 5 reads as the grey prefix, then "5" in the theme colour, then the grey suffix.
        if (item.getTaskLimit() >= 0) {
            taoLimit.setText(new SpanUtils().append("距任务截止还剩")
                    .setForegroundColor(0xff555555)
                    .append("" + item.getTaskLimit())
                    .setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .append("天")
                    .setForegroundColor(0xff555555)
                    .create());
        } else if (item.getTaskLimit() == -1 && item.getTaskStatus() == 2) {
            taoLimit.setText("已超时，请尽快完成！");
            taoLimit.setTextColor(0xffef451e);
        } else {
            taoLimit.setVisibility(View.INVISIBLE);
            taoLimit.setText("");
        }
        double score = 0;
        if (item.getClassPackageLearnPercent() != null) {
            score = Double.parseDouble(item.getClassPackageLearnPercent());
        }
        // Going through Double.toString into BigDecimal rounds half-up to one decimal, so 66.666
        // shows as "66.7%" and a missing percent shows as "0.0%".
        helper.setText(R.id.item_rate, new BigDecimal(Double.toString(score)).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");

        View jdbg = helper.getView(R.id.item_jindubg);
        View one = helper.getView(R.id.item_jindu1);
        View two = helper.getView(R.id.item_jind2);
        // A new rounded drawable with 3dp corners is built on every bind for the grey track and
        // for the filled part.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtil.dip2px(context, 3));
        background.setColor(0xffe0e0e0);
        jdbg.setBackground(background);

        GradientDrawable background1 = new GradientDrawable();
        background1.setCornerRadius(DensityUtil.dip2px(context, 3));
        background1.setColor(CommonUtil.getColor(R.color.new_color_theme));
        one.setBackground(background1);
        LinearLayout.LayoutParams layoutParmas1 = (LinearLayout.LayoutParams) one.getLayoutParams();
        // The filled view's weight is the score truncated to an int, and the rest gets the int of
        // 100 minus the score. For 66.7 that gives 66 and 33, so the filled part takes 66 of the
        // 99 weight units.
        layoutParmas1.weight = (int)score;
        one.setLayoutParams(layoutParmas1);

        LinearLayout.LayoutParams layoutParmas2 = (LinearLayout.LayoutParams) two.getLayoutParams();
        layoutParmas2.weight = (int)(100-score);
        two.setLayoutParams(layoutParmas2);

    }

}
