/*
 * Loads the student's course schedule and turns it into a flat list for TimeTableHeadAdapter. Each
 * day becomes a header entry followed by that day's lessons. The list is sorted by start time and
 * split into runs of the same day. If nothing comes back, a hint is shown instead.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseScheduleBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.TimeTableHeadAdapter;
import com.dravadex.yunduoketang.view.bean.TimeTablePinnedHeaderEntity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的课程表:按上课日期分组,每组先显示日期和当天课次
 */
public class MyTimeTableActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    RecyclerView recyclerView;
    EmptyHintView empty;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_timetable);
        ((TextView) findViewById(R.id.title)).setText(R.string.my_timetable);
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerview);
        empty = findViewById(R.id.my_course_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData();
    }

    private void loadData() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("userId", Setting.getInstance(this).getUserId());
        object.addProperty("stuId", Setting.getInstance(this).getStuId());
        // Requests the schedule with the token, user id and student id from Setting.
        mNetManager.getApiDataFirstNet("course/schedule", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<CourseScheduleBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CourseScheduleBean>>() {
                });
                // A non-zero flag shows the server message and leaves the list unset.
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                // group() handles null data, so an empty result takes the "暂无课程" path below.
                List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> items = group(result.getData());
                recyclerView.setAdapter(new TimeTableHeadAdapter(items));
                empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                if (items.isEmpty()) {
                    empty.setHintContent("暂无课程");
                }
            }
        });
    }

    /**
     * 按开始时间排序后逐日分组,日期头记录当天的课次
     */
    static List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> group(List<CourseScheduleBean> list) {
        List<TimeTablePinnedHeaderEntity<CourseScheduleBean>> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        // Sorts a copy, so the list from the response is left unchanged.
        List<CourseScheduleBean> sorted = new ArrayList<>(list);
        // Sorting compares the string forms of the start times. A null start time sorts as the
        // text "null".
        Collections.sort(sorted, (a, b) -> String.valueOf(a.getStartTime()).compareTo(String.valueOf(b.getStartTime())));
        int i = 0;
        while (i < sorted.size()) {
            // Each pass takes the day of the first unplaced entry. The inner loop then advances j
            // past every following entry on that day. The first entry is compared with its own
            // day, so each pass moves i forward.
            Date day = DateUtil.getDate(sorted.get(i).getStartTime());
            int j = i;
            while (j < sorted.size() && sameDay(day, DateUtil.getDate(sorted.get(j).getStartTime()))) {
                j++;
            }
            // Header entries use kind 1 and store the day and its lesson count. Lesson entries use
            // kind 2, count 0, and the lesson itself. For example, days D1, D1, D2 give header(D1,
            // 2), lesson, lesson, header(D2, 1), lesson.
            items.add(new TimeTablePinnedHeaderEntity<>(1, day, j - i, null));
            for (int k = i; k < j; k++) {
                items.add(new TimeTablePinnedHeaderEntity<>(2, day, 0, sorted.get(k)));
            }
            i = j;
        }
        return items;
    }

    /**
     * Two null dates count as the same day, so adjacent entries without a parseable date form one
     * group. One null date never matches a real date.
     */
    private static boolean sameDay(Date a, Date b) {
        return a == null || b == null ? a == b : DateUtil.isSameDay(a, b);
    }
}
