/*
 * Lists course categories to pick from, read through the greenDAO session. The pick is not
 * returned as an Intent result. It is written into the static CourseFragment.mCourseTypeBean
 * before finishing, so the course list sees it only by reading that field.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.database.dao.CourseListDao;
import com.dravadex.yunduoketang.view.adapter.CourseTypeActAdapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类(已弃用):第一行"全部",其后是本地课程分类表的一级分类;选中后带回课程列表并关闭
 */
@Deprecated
public class CourseClassifyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the timetable layout for its toolbar and recyclerview.
        setContentView(R.layout.activity_my_timetable);
        ((TextView) findViewById(R.id.title)).setText(R.string.course);
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CourseTypeActAdapter adapter = new CourseTypeActAdapter(this);
        recyclerView.setAdapter(adapter);
        ArrayList<CourseTypeBean> types = new ArrayList<>();
        // The -1 id marks the "全部" entry; it is not a database row.
        types.add(new CourseTypeBean(-1, "全部", 0));
        List<CourseList> list = YunApplation.getMDaoSession().getCourseListDao().queryBuilder()
                .where(CourseListDao.Properties.ParentId.eq(0)).list();
        for (CourseList item : list) {
            types.add(new CourseTypeBean(item.getId(), item.getItemName(), item.getParentId()));
        }
        adapter.setData(types);
    }

    /**
     * Stores the chosen entry in a static field shared with CourseFragment, then closes. If this
     * runs more than once, the last call wins.
     */
    public void finishClassify(CourseTypeBean bean) {
        CourseFragment.mCourseTypeBean = bean;
        finish();
    }
}
