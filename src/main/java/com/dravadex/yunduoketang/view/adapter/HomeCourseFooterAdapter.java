/*
 * Renders a sectioned list of course packages in one of three modes chosen by type. The catalog
 * mode shows a price, the learner's mode shows score and progress, and the favorites mode turns
 * the label into a cancel button. Header rows show the section title and expose the "more" view as
 * a child click. The agreement row appears only when the bean asks for it and
 * setVisAgreement(true) was called. Favorites clicks go to the FavorClickListener given to
 * setViewClickListener. Setters affect only rows bound afterwards, so bound rows need a refresh to
 * reflect a change.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.ImageTextView;

import java.util.List;

/**
 * 班级
 */
public class HomeCourseFooterAdapter extends BaseSectionQuickAdapter<CoursePackageBeanSection, BaseViewHolder> {
    /**
     * These are the values setType expects. With any other value, convert leaves the price label
     * untouched.
     */
    public static final int TYPE_SHOW_COURSEPACKAGE =1001;
    public static final int TYPE_MYCOURSEPACKAGE =1002;
    public static final int TYPE_FAVORITE_COURSEPACKAGE =1003;
    Context context;
    /**
     * Catalog mode is the default, and the constructor sets it again.
     */
    int type=TYPE_SHOW_COURSEPACKAGE;
    public int mStatus =0;
    int home_space;
    int home_bottom_space;

    boolean visAgreement =false;// 是否显示协议

    public HomeCourseFooterAdapter(Context context, int layoutResId, int sectionHeadResId, List<CoursePackageBeanSection> data) {
        super(layoutResId, sectionHeadResId, data);
        this.context = context;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
        type=TYPE_SHOW_COURSEPACKAGE;
    }
    /**
     * 是否显示协议
     * @param isShow
     */
    public void  setVisAgreement(boolean isShow){

        visAgreement =isShow;
    }

    /**
     * 设置监听器
     * @param l
     */
    public void setViewClickListener(FavorClickListener l){
        this.listener =l;
    }

    /**
     * 我的班级的状态
     * @param mStatus
     */
    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * 设置适配器类型
     * @param type
     */
    public void setType(int type){
        // No range check is done; see the constants above.
        this.type =type;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CoursePackageBeanSection item) {
        helper.setText(R.id.item_home_title_name, item.header);
        helper.addOnClickListener(R.id.item_home_title_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBeanSection item) {
        CoursePackageBean bean = item.t;
        ImageView ivImage = helper.getView(R.id.item_course_image);
        TextView tvTitle = helper.getView(R.id.item_home_title_name);
        TextView tvPeople = helper.getView(R.id.item_course_people);
        ImageTextView tvFree = helper.getView(R.id.item_course_free);
        ImageTextView tvChengji = helper.getView(R.id.item_course_chengji);
        TextView itemCourseCount = helper.getView(R.id.item_course_count);
        LinearLayout itemCourseAgreement = helper.getView(R.id.item_course_agreement);
        // Both conditions must hold. The else branch also hides the row on a recycled view.
        if(bean.isShowProtocol()&&visAgreement){// 显示协议，默认不显示
            itemCourseAgreement.setVisibility(View.VISIBLE);
        }else{
            itemCourseAgreement.setVisibility(View.GONE);
        }

        // Registered even while the row is gone; a gone view receives no clicks, so the host hears
        // only visible taps.
        helper.addOnClickListener(R.id.item_course_agreement);

        FrameLayout itemCheckLayout = helper.getView(R.id.item_course_check_layout);
        CheckBox itemCheck = helper.getView(R.id.item_course_check);


        TextViewUtils.setText(tvTitle, bean.getName());
        TextViewUtils.setText(tvPeople, String.valueOf(bean.getTotalCount()));
        //按屏幕宽度调整封面尺寸
        int ScreenWidth;
        Display defaultDisplay = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metric = new DisplayMetrics();
        defaultDisplay.getMetrics(metric);
        ScreenWidth = metric.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ivImage.getLayoutParams();
        // One full-width cover at 16:9 after 30dp of margins. On a 1080px screen at density 3, the
        // width is 1080 - 90 = 990px and the height is 990 * 90 / 160 = 556.875, truncated to
        // 556px.
        lp.width = ScreenWidth - DensityUtil.dip2px(context, 30);
        lp.height = (int) (lp.width * 90D / 160D);
        ivImage.setLayoutParams(lp);
        Glide.with(context).load(CommonUtil.getImageUrl(bean.getCover())).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(ivImage);
        // Example: 3 stages and 5 class types give "阶段 3 | 课程 5".
        TextViewUtils.setText(itemCourseCount, "阶段 " + bean.getStageCount() + " | 课程 " + bean.getClassTypeCount());

        if (type==TYPE_SHOW_COURSEPACKAGE){ // 展示班级
            // Exactly zero shows the blue 免费 label; anything else shows ￥ with the formatted
            // amount in red.
            if (bean.getRealPrice() == 0)//免费
            {
                tvFree.setText("免费");
                tvFree.setTextColor(CommonUtil.getColor(R.color.blue));
            } else {
                tvFree.setText("￥" + CommonUtil.covertYuanToString(bean.getRealPrice()));
                tvFree.setTextColor(CommonUtil.getColor(R.color.red));
            }
        }else if (type==TYPE_MYCOURSEPACKAGE){ // 我的班级
            // 设置成绩，进度
            if (bean.getChengji() != null && bean.getChengji().length()>0) {
                // The score line shows only for a non-null, non-empty score.
                tvChengji.setText("学习成绩：" + bean.getChengji());
                tvChengji.setVisibility(View.VISIBLE);
            } else {
                tvChengji.setVisibility(View.GONE);
            }
            // Progress replaces the price text. tvChengji's visibility and color are set only in
            // this branch.
            tvFree.setText("学习进度：" + bean.getClassPackageLearnPercent() + "%");
            tvFree.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            tvChengji.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        }else if (type==TYPE_FAVORITE_COURSEPACKAGE){ // 取消收藏
            // The position is read once at bind time and captured by the listener below, so a
            // click reports the row's position as of its last bind.
            int position =helper.getAdapterPosition();
            Logger.d("取消收藏:"+position);
            // Resources.getDrawable(int) loads the pitchon icon without a theme.
            Drawable left = context.getResources().getDrawable(R.mipmap.pitchon);
            tvFree.setDrawableLeft(left);
            tvFree.setText("取消收藏");
            tvFree.setTextColor(CommonUtil.getColor(R.color.gray_four));
            // Each bind replaces the previous listener, so a recycled label never reports its old
            // row.
            tvFree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens when no listener has been set.
                    if (CheckUtil.isNotEmpty(listener)){
                        listener.onClick(position);
                    }
                }
            });
        }

    }
    /**
     * 收藏接口
     */
    public  interface FavorClickListener {
         /**
          * Receives the adapter position the row had when it was last bound.
          */
         void onClick(int position);
    }
    /**
     * Set through setViewClickListener; null until then.
     */
    FavorClickListener listener;

}
