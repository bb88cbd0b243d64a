/*
 * Shows a list of enterprise live courses in the screen built by EntRvListAct. The course list
 * comes from a static field that must be set before the screen is created. Each row shows the
 * name, start time, first teacher, sign-up count and a reservation icon. A tap opens the course
 * detail screen for that row.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.RelatedTeachers;
import com.dravadex.yunduoketang.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EntLiveAct extends EntRvListAct {
    /**
     * Static state shared with whoever opens this screen; it must be filled before onCreate runs.
     */
    public static ArrayList<CourseBean> list;

    class LiveApt extends BaseQuickAdapter<CourseBean, BaseViewHolder> {
        LiveApt(List<CourseBean> data) {
            super(R.layout.new_layout_apt_entlive, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseBean bean) {
            helper.setText(R.id.item_live_name, bean.getName());
            helper.setText(R.id.item_live_time, "直播时间：" + bean.getBeginDate());
            ImageView image = helper.getView(R.id.item_image);
            // Only the first related teacher is shown. With no teachers the name is blanked and
            // the default image is set, so a recycled row keeps no stale picture.
            if (bean.getRelatedTeachers() != null && bean.getRelatedTeachers().size() > 0) {
                RelatedTeachers teachers = bean.getRelatedTeachers().get(0);
                helper.setText(R.id.item_live_username, teachers.getName());
                Glide.with(mCtx).load(CommonUtil.getImageUrl(teachers.getHeadPic())).error(R.mipmap.img_default)
                        .placeholder(R.mipmap.img_default).into(image);
            } else {
                helper.setText(R.id.item_live_username, "");
                image.setImageResource(R.mipmap.img_default);
            }
            helper.setText(R.id.item_live_cnt, new SpanUtils()
                    .append("已有").setForegroundColor(0xFF7F7F7F)
                    .append("" + bean.getActualNum()).setForegroundColor(CommonUtil.getColor(R.color.new_color_theme))
                    .append("人报名").setForegroundColor(0xFF7F7F7F)
                    .create());
            ImageView yuyue = helper.getView(R.id.item_live_yuyue);
            // A reservation flag above 0 shows the reserved icon; null or 0 shows the reserve
            // icon.
            yuyue.setImageResource(bean.getYuyueFlag() != null && bean.getYuyueFlag() > 0 ? R.mipmap.ent_yiyuyue : R.mipmap.ent_yuyue);
            // Compares two strings in this fixed-width pattern, which sort in time order, so
            // compareTo < 0 means the start is still ahead. Equal strings give 0, so a lesson
            // starting this minute counts as started.
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            // A null beginDate gives false, so the row shows the in-progress badge and hides the
            // reserve icon.
            boolean before = bean.getBeginDate() != null && now.compareTo(bean.getBeginDate()) < 0;
            helper.getView(R.id.item_live_zhibozhong).setVisibility(before ? View.GONE : View.VISIBLE);
            yuyue.setVisibility(before ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveApt apt = new LiveApt(list);
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getItem(position);
                // The position comes from the adapter, so the clicked course is resolved through
                // the adapter's own data.
                ModeController.startCourseDetailActivity(EntLiveAct.this, 0, bean.getClassTypeId());
            }
        });
        // Hands the title, a vertical layout manager, the adapter, the same static list and an
        // empty-state text to EntRvListAct.
        showList("企业直播", new LinearLayoutManager(getContext()), apt, list, "暂无直播.");
    }
}
