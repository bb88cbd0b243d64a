/*
 * Teacher list page. It takes the teachers from the MainPageBean passed to showSection and wraps
 * each one with a 1-based number. It shows them in a vertical list and tells the base class
 * whether the list is empty.
 */
package com.dravadex.yunduoketang.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.HomeTeacherAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师列表：取首页数据（company/indexNew）中的名师，空时显示提示
 */
public class TeacherListFragment extends HomeSectionListFragment {
    public static TeacherListFragment newInstance(BaseActivity activity) {
        return new TeacherListFragment();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void showSection(MainPageBean page) {
        // A null page is treated as having no teachers.
        List<TeacherBean> teachers = page == null ? null : page.getTeachers();
        List<HomeTeacherBeanSection> data = new ArrayList<>();
        if (CheckUtil.isNotEmpty(teachers)) {
            // 编号从 1 开始，与首页名师版块一致
            for (int i = 0; i < teachers.size(); i++) {
                // For example, the third teacher in the list gets number 3.
                data.add(new HomeTeacherBeanSection(teachers.get(i), i + 1));
            }
        }
        setAdapter(new HomeTeacherAdapter(context, data), data.isEmpty());
    }
}
