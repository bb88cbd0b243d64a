/*
 * Binds each open course to a card: a cover image, a lecturer line, the course name, and a
 * plain-text time line ending in a status word mapped from getPlayStatus. When the list holds
 * exactly one course, the card gets full width, a fixed 165 dp height and 60 dp side margins. Its
 * original layout params are parked in a view tag, so they can be restored when the same recycled
 * view later binds in a list of several. The card root is a child click target for the owner.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.iwgang.simplifyspan.SimplifySpanBuild;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.StringUtils;

import java.util.ArrayList;

public class HomeMode3OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    Context context;
    public HomeMode3OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> table) {
        super(R.layout.item_home_mode3_footer_open, table);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        RelativeLayout itemView = helper.getView(R.id.item_course_root);
        //只有一条时左右留出边距
        ViewGroup.LayoutParams originalParams = (ViewGroup.LayoutParams) itemView.getTag(R.id.item_course_root);
        if (getData().size()== 1) {
            if (getData().size() == 1) {
                // The original params are stored only on the first override. A later bind of the
                // single card would otherwise overwrite them with the replacement params.
                if (originalParams == null) {
                    itemView.setTag(R.id.item_course_root, itemView.getLayoutParams());
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(165));
                layoutParams.setMargins(SizeUtils.dp2px(60), 0, SizeUtils.dp2px(60), 0);
                itemView.setLayoutParams(layoutParams);
            }
        } else if (originalParams != null) {
            // Restoring the params and clearing the tag returns a recycled card to its
            // layout-defined size once the list grows past one.
            itemView.setLayoutParams(originalParams);
            itemView.setTag(R.id.item_course_root, null);
        }

        helper.addOnClickListener(R.id.item_course_root);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)//错误的
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(imgIcon);


        helper.setText(R.id.item_open_name, StringUtils.getStringByKey(context, R.string.home_zj_name, item.getTeacherName()));//名称
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());//课程名称


//         0：已结束
//        1：未开始
//        2：即将开始
//        3：直播中

        int playStatus = item.getPlayStatus();

        // Values outside 0 to 3 keep this not-started default.
        String statusStr = "未开始";

        switch (playStatus) {
            case 0:
                statusStr = "已结束";
                break;
            case 1:
                statusStr = "未开始";
                break;
            case 2:
                statusStr = "即将开始";
                break;
            case 3:
                statusStr = "直播中";
                break;
        }

        try {
            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();//用来拼接文字
            // The status is appended as plain text after two spaces, with no color or bold.
            simplifySpanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData()))
                    .append(" ")
                    .append(item.getStartTime())
                    .append("  ")
                    .append(statusStr)
                    .build();

            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());//时间
        } catch (Exception e){
            // On failure only the trace is printed, and the time view keeps whatever text it held
            // before.
            e.printStackTrace();
        }
    }

}
