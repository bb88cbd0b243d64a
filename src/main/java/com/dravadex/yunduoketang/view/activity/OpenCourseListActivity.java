/*
 * Lists the school's open courses using the timetable layout's list and empty hint. A tap hands
 * the course to OpenCourseLive, which decides where to go from there. The adapter is attached
 * empty at creation, and the server list later replaces its data.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.live.OpenCourseLive;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.OpenCourseBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.HomeMode1OpenCourseAdapter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 公开课列表:点击进入直播或回放
 */
public class OpenCourseListActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    RecyclerView recyclerView;
    EmptyHintView empty;
    HomeMode1OpenCourseAdapter adapter;
    OpenCourseLive openCourseLive;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the timetable layout, which supplies the recyclerview and my_course_empty ids
        // used below.
        setContentView(R.layout.activity_my_timetable);
        String title = getIntent().getStringExtra("homeTabTitle");
        ((TextView) findViewById(R.id.title)).setText(CheckUtil.isNotEmpty(title) ? title : "公开课");
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerview);
        empty = findViewById(R.id.my_course_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached empty before loading, so the click listener is in place before
        // any data arrives.
        adapter = new HomeMode1OpenCourseAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // Built from the injected session and manager, so injection must happen before onCreate.
        openCourseLive = new OpenCourseLive(this, mDaoSession, mNetManager);
        // The clicked position is looked up in the adapter's current data.
        adapter.setOnItemClickListener((a, view, position) -> openCourseLive.jumpToOpenCourse(adapter.getItem(position)));
        loadData();
    }

    private void loadData() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        // Only the token is sent, so the list does not depend on the user or student id.
        mNetManager.getApiDataFirstNet("course/getOpenClass", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<OpenCourseBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<OpenCourseBean>>() {
                });
                // A non-zero flag shows the server message and keeps the current list.
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                adapter.setNewData(result.getData());
                // Both a null and an empty list show the "暂无公开课" hint.
                boolean isEmpty = CheckUtil.isEmpty(result.getData());
                empty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                if (isEmpty) {
                    empty.setHintContent("暂无公开课");
                }
            }
        });
    }
}
