/*
 * Binds each open course to a row: a cover image with a default head icon, a lecturer line, the
 * course name, and a time line ending in a colored status word. The status comes from
 * getPlayStatus and is mapped through the legend written below, 0 to 3. Starting-soon and live use
 * a blue tint; every other value uses gray. The row root is a child click target for the owner,
 * and the divider is hidden on the last row.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.StringUtils;

import java.util.ArrayList;

public class HomeMode2OpenAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {
    Context context;
    public HomeMode2OpenAdapter(Context context, ArrayList<OpenCourseBean> table) {
        super(R.layout.item_home_mode2_open, table);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        helper.addOnClickListener(R.id.item_open_root);
        ImageView imgIcon = helper.getView(R.id.img_icon);
        Glide.with(context)
                .load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)//错误的
                .placeholder(R.mipmap.head)
                .into(imgIcon);

        // The fixed "主讲：" prefix goes in front of whatever StringUtils.getStringByKey builds from
        // home_zj_name and the teacher name.
        helper.setText(R.id.item_open_name, "主讲："+StringUtils.getStringByKey(context, R.string.home_zj_name, item.getTeacherName()));//名称
        helper.setText(R.id.item_open_course_name, item.getOpenCourseName());//名称


//         0：已结束
//        1：未开始
//        2：即将开始
//        3：直播中

        int playStatus = item.getPlayStatus();

        // If date formatting or span building throws, the trace is printed and the time view is
        // cleared.
        try {
            String statusStr = "未开始";
            // Values outside 0 to 3 match no case and keep the not-started default.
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

            SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();//用来拼接文字
            // The time line reads: month and date of the start date, a space, then the start time.
            // The status is appended after two spaces below.
            simplifySpanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData()))
                    .append(" ")
                    .append(item.getStartTime())
                    .build();


            // Status 2 and 3 get the blue tint. Status 0, 1 and any unknown value get gray, so an
            // unknown value reads as not started in gray.
            if (item.getPlayStatus() != 2 && item.getPlayStatus() != 3) {
                simplifySpanBuild.append("  ")
                        .append(
                                new SpecialTextUnit(statusStr, Color.parseColor("#93999F")).useTextBold())
                        .build();
            } else {
                simplifySpanBuild.append("  ")
                        .append(
                                new SpecialTextUnit(statusStr, Color.parseColor("#00A9FF")).useTextBold())
                        .build();
            }
            helper.setText(R.id.item_open_course_time, simplifySpanBuild.build());//时间
        } catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.item_open_course_time, "");
        }

        // Example with four items and no header rows: positions 0 to 2 show the divider and
        // position 3 hides it.
        if (getItemCount() -2 >= helper.getLayoutPosition()) {//不是最后一个设置line
            helper.setVisible(R.id.line0, true);
        } else {
            helper.setVisible(R.id.line0, false);
        }
    }


}
