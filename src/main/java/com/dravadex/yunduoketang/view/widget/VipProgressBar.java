/*
 * Shows a member's spending toward the next VIP level: a level icon, a rounded progress bar, a
 * line with the amount still to spend, and a current/limit label placed along the bar. initView
 * inflates the layout, binds the views with ButterKnife and works out the bar width from the
 * screen width. initData must then be called with the spending and level data; it fills every view
 * and moves the label.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.VipAreabBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;

public class VipProgressBar extends LinearLayout {

    @BindView(R.id.roundcornerprogressbar)
    RoundCornerProgressBar roundcornerprogressbar;
    @BindView(R.id.tv_progerss)
    TextView tv_progerss;
    @BindView(R.id.tv_limit_level_space)
    TextView tv_limit_level_space;
    @BindView(R.id.img_level)
    ImageView img_level;

    /**
     * Bar width in pixels: screen width minus the vip_space dimension on each side; used only to
     * place the progress label.
     */
    int vipPbWidth;

    public VipProgressBar(Context context) {
        super(context);
        initView(context);
    }

    public VipProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VipProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    Context context;

    private void initView(Context context) {
        this.context = context;
        View view = inflate(context, R.layout.widet_vip_progressbar, this);
        ButterKnife.bind(this, view);
        int dimension = (int) context.getResources().getDimension(R.dimen.vip_space);
        vipPbWidth = ScreenUtils.getScreenWidth(context) - dimension * 2;
    }


    public void initData(int consumption, VipAreabBean.CompanyMemberLevelAndLevelDetial vipWrapper) {

        Glide.with(context).load(CommonUtil.getImageUrl(vipWrapper.getIco())).placeholder(R.mipmap.vip_default).error(R.mipmap.vip_default).into(img_level);
        // Spending above the level threshold is clamped to it, so the bar is at most full and
        // spaceNeed below is never negative.
        int limit = vipWrapper.getConsumption();
        if (consumption > limit) {
            consumption = limit;
        }
        roundcornerprogressbar.setMax(limit);//设置进度条最大值
        roundcornerprogressbar.setProgress(consumption);//设置当前progress的值

        SimplifySpanBuild builder = new SimplifySpanBuild();
        int spaceNeed = limit - consumption;
        builder.append("距离下一等级还需消费 ").append(new SpecialTextUnit(spaceNeed + "").
                setTextSize(20).
                setTextColor(context.getResources().getColor(R.color.text_black))).
                append(" 元");
        tv_limit_level_space.setText(builder.build());

        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit(consumption + "").
                setTextColor(context.getResources().getColor(R.color.red)));
        // Only the current amount is red; the "/limit" part uses the TextView's own colour.
        simplifySpanBuild.append("/" + limit);//没有设置字体颜色使用TextView默认颜色
        tv_progerss.setText(simplifySpanBuild.build());

        // The width is measured on the plain text with the TextView's paint, ignoring the span
        // styling.
        String charSequence = tv_progerss.getText().toString();
        float measureText1 = tv_progerss.getPaint().measureText(charSequence);
        int marginRightSpace = 0;
        try{
            // The right margin grows with the amount left. With width 1000, limit 500 and spending
            // 200, spaceNeed is 300 and the margin is 1000*300/500 = 600 in integer maths. A limit
            // of 0 throws ArithmeticException, which is caught, leaving the margin 0.
            marginRightSpace = vipPbWidth * spaceNeed / limit;
        }catch (Exception e){

        }

        // If the label is wider than the room left of its margin, the margin becomes width minus
        // text width so the whole label stays inside the bar.
        if(vipPbWidth - marginRightSpace < measureText1){
            marginRightSpace = (int) (vipPbWidth - measureText1);
        }


        LayoutParams layoutParams = (LayoutParams) tv_progerss.getLayoutParams();//获取布局参数
        // The existing params object is changed in place rather than set again.
        layoutParams.setMargins(0,0,marginRightSpace,0);

        postInvalidate();
    }
}
