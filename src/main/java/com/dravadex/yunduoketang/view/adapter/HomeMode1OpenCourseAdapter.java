/*
 * Binds open-course cards showing the teacher name, course name, cover, and a time line made of
 * start date, start time and play status. When the list holds exactly one course, the card is
 * stretched to full width at a fixed 165dp height with 60dp side margins. Otherwise the layout
 * params inflated from XML are restored from a view tag, so a recycled card returns to its normal
 * size.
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

//公开课
public class HomeMode1OpenCourseAdapter extends BaseQuickAdapter<OpenCourseBean, BaseViewHolder> {

    Context context;

    public HomeMode1OpenCourseAdapter(Context context, ArrayList<OpenCourseBean> data) {
        super(R.layout.item_home_mode1_footer_open, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCourseBean item) {
        int maxSize = getData().size();
        RelativeLayout item_course_root = helper.getView(R.id.item_course_root);
        // The first bind stores the inflated layout params in a tag keyed by the root's id. Later
        // binds reuse that saved object rather than any params a previous single-item bind set.
        Object originalLp = item_course_root.getTag(R.id.item_course_root);
        if (originalLp == null) {
            originalLp = item_course_root.getLayoutParams();
            item_course_root.setTag(R.id.item_course_root, originalLp);
        }
        // The size check uses the whole data list, so the special layout applies only when the
        // adapter holds exactly one item.
        if (maxSize == 1){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(165));
            lp.setMargins(SizeUtils.dp2px(60), 0, SizeUtils.dp2px(60), 0);
            item_course_root.setLayoutParams(lp);
        } else if (originalLp != null) {
            item_course_root.setLayoutParams((ViewGroup.LayoutParams) originalLp);
        }

        helper.addOnClickListener(R.id.item_course_root);

        ImageView imageView = helper.getView(R.id.img_icon);
        Glide.with(context).
                load(CommonUtil.getImageUrl(item.getCover()))
                .error(R.mipmap.head)
                .centerCrop()
                .placeholder(R.mipmap.head)
                .into(imageView);
        helper.setText(R.id.item_open_name, StringUtils.getStringByKey(context, R.string.home_zj_name,item.getTeacherName()));
        helper.setText(R.id.item_open_course_name,item.getOpenCourseName());
        int playStatus = item.getPlayStatus();
        String playStatusStr = "未开始";
        // Play status codes 0 to 3 map to ended, not started, starting soon and live; any other
        // code keeps the 未开始 default.
        switch (playStatus){
            case  0:
                playStatusStr = "已结束";
                break;
            case  1:
                playStatusStr = "未开始";
                break;
            case  2:
                playStatusStr = "即将开始";
                break;
            case  3:
                playStatusStr = "直播中";
                break;
        }
        // If building the date text throws, the exception is printed and the time view shows
        // only the status.
        try {
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            // The pieces are joined as date, one space, start time, two spaces, then status.
            spanBuild.append(DateUtil.getMonthDateString(item.getStartOpenData())).
                    append(" ").append(item.getStartTime()).append("  ").append(playStatusStr).build();

            helper.setText(R.id.item_open_course_time, spanBuild.build());
        }catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.item_open_course_time, playStatusStr);
        }

    }
}
