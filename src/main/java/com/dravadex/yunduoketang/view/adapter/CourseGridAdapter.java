/*
 * Lays out course cards in a two-column grid. Each bind sizes the cover to 16:9 at half of the
 * screen width less 40dp, and pads the card by the column given by the bean's own position. It
 * then shows either learning progress, when allBuy is set, or the price. A click opens course
 * detail through ModeController. With a positive taskflag and orderlearn, the click is blocked
 * until the previous course reaches that learned percentage.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.List;

public class CourseGridAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    Context context;

    int home_bottom_space;


    /**
     * Under the four-argument constructor, taskflag stays 0 and orderlearn stays null, which turns
     * off the ordered-learning check on click.
     */
    int taskflag = 0;
    Integer orderlearn;
    boolean allBuy;
    int home_space;

    public CourseGridAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data, boolean allBuy) {
        super(layoutResId, data);
        this.context = context;
        this.allBuy = allBuy;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    public CourseGridAdapter(Context context, int layoutResId, @Nullable List<CourseBean> data, boolean allBuy, int taskflag, Integer orderlearn) {
        super(layoutResId, data);
        this.context = context;
        this.taskflag = taskflag;
        this.orderlearn = orderlearn;
        this.allBuy = allBuy;
        home_space = (int) context.getResources().getDimension(R.dimen.home_space);
        home_bottom_space = (int) context.getResources().getDimension(R.dimen.home_bottom_space);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        //根布局
        LinearLayout item_course_root = helper.getView(R.id.item_course_root);
        //收费状态
        TextView item_course_state = helper.getView(R.id.item_course_free);
        //封面图
        ImageView item_course_image = helper.getView(R.id.item_course_image);
        //由于屏幕适配问题，这里将图片的大小设置为自己需要的宽高
        int screenWidth = ScreenUtils.getScreenWidth(context);
        //实际宽度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_course_image.getLayoutParams();
        //设置这个图片的大小
        int width = (screenWidth - DensityUtil.dip2px(context, 40)) / 2;
        layoutParams.width = width;
        //高度
        int height = (width * 9) / 16;
        layoutParams.height = height;

        item_course_image.setLayoutParams(layoutParams);
        /**
         * 设置padding
         */
        if (item.getPostion() % 2 == 0) {
            item_course_root.setPadding(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 5), 0);
        } else {
            item_course_root.setPadding(DensityUtil.dip2px(context, 5), DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 15), 0);
        }

        helper.setText(R.id.item_course_name, item.getName());
        // Purchased lists show the learned percentage in the theme color.
        if (allBuy) {
            item_course_state.setVisibility(View.VISIBLE);
            item_course_state.setText("已学：" + item.getCtLearnCount() + "%");
            item_course_state.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
        } else {
            // When not all are bought, the price text is still set but the view stays INVISIBLE,
            // so it keeps its space in the layout.
            item_course_state.setVisibility(View.INVISIBLE);
            if (item.getRealPrice() == 0) {
                item_course_state.setText("免费");
                item_course_state.setTextColor(CommonUtil.getColor(R.color.price_color));
            } else {
                item_course_state.setText("￥" + CommonUtil.covertYuanToString(item.getRealPrice()));
                item_course_state.setTextColor(CommonUtil.getColor(R.color.price_color));
            }
        }
        helper.setText(R.id.tv_pay_state, item.getTypeName());

        Glide.with(context).load(item.getCover())
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_default)
                .into(item_course_image);

        item_course_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is blocked only when every guard holds: taskflag > 0, orderlearn
                // non-null and positive, and a previous course present. Otherwise it goes straight
                // to the detail page.
                if (taskflag > 0) {
                    if (orderlearn != null) {
                        if (orderlearn > 0) {
                            //是否检查上一个课程
                            CourseBean last = item.getLast();
                            if (last != null) {
                                //判断这个课程学习完了没
                                double ctLearnCount = 0;
                                // An unparsable or null learned count throws and is treated as 0,
                                // so the previous course counts as not started.
                                try {
                                    ctLearnCount = Double.parseDouble(last.getCtLearnCount());
                                } catch (Exception e) {
                                    ctLearnCount = 0;
                                }
                                // Example: with orderlearn 80, a previous course at 75.5 shows the
                                // toast and stops, while one at 80 goes on.
                                if (ctLearnCount < orderlearn) {
                                    ToastUtil.showMessage(mContext, "必须学完上一个课程", Toast.LENGTH_SHORT);
                                    return;
                                }
                            }
                        }

                    }
                }
                // Detail opens with 0 as the second argument and the course's class type id.
                ModeController.startCourseDetailActivity(mContext, 0, item.getClassTypeId());
            }
        });
    }
}
