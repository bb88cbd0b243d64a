/*
 * Shows a company course list in a two-column grid and opens course detail when a row is tapped.
 * The rows come from the static data field, which is read once in onCreate.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.view.adapter.HomeModeEntCourseAdapter;

import java.util.ArrayList;

public class EntNewCourseAct extends EntRvListAct {
    /**
     * Static list that onCreate gives both to the adapter and to showList. showList uses it only
     * to decide whether the empty hint appears.
     */
    public static ArrayList<CourseBeanSection> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before showList, but the list view receives it only inside
        // showList, after the layout is set.
        HomeModeEntCourseAdapter apt = new HomeModeEntCourseAdapter(this, data);
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection item = (CourseBeanSection) adapter.getItem(position);
                CourseBean bean = item.t;
                // VIP sections open detail by the course's own id and other sections by its class
                // type id. The middle argument is always 0 here.
                ModeController.startCourseDetailActivity(EntNewCourseAct.this, 0, item.isVip() ? bean.getId() : bean.getClassTypeId());
            }
        });
        // Fixed title and empty-hint text. The grid's context comes from getContext on the base
        // activity.
        showList("企业课程", new GridLayoutManager(getContext(), 2), apt, data, "暂无课程.");
    }
}
