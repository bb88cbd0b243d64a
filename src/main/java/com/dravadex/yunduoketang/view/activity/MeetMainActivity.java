/*
 * Lets a student book face-to-face lesson hours for one course. It loads the teachers who can
 * still meet, then loads the bookable hours of the teacher the student taps. Checked hours are
 * stored in the local TeacherHourBean table through SqlUtil, not in the ListView, so picks for
 * several teachers build up across screens until commit posts them all. After every change the
 * header counts are re-read from the database. If the server rejects some hours, they are marked
 * in that table and the student stays on the page.
 */
package com.dravadex.yunduoketang.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TeacherHourBeanDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 面授约课:选老师,勾选老师的可约时间(先存本地),提交预约;已约满或被占用的时间标出原因
 */
public class MeetMainActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;

    /**
     * Read from the "COURSE_ID" extra, defaulting to 0. params() sends it with every request.
     */
    long classTypeId;
    TextView tvMeetInfo;
    TextView tvHourTitle;
    ListView lvTeacher;
    ListView lvHour;
    /**
     * Replaced by each teacher response. Its order matches the adapter rows, so a clicked position
     * indexes it directly.
     */
    List<JsonObject> teachers = new ArrayList<>();
    /**
     * Hours of the teacher shown now, replaced on each loadHours response. List positions equal
     * row positions, which toggleHour and showHours rely on.
     */
    List<TeacherHourBean> hours = new ArrayList<>();

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_main);
        classTypeId = getIntent().getLongExtra("COURSE_ID", 0);
        ((TextView) findViewById(R.id.title)).setText("预约面授");
        findViewById(R.id.toolbar_left).setOnClickListener(v -> finish());
        tvMeetInfo = findViewById(R.id.tv_meet_info);
        tvHourTitle = findViewById(R.id.tv_hour_title);
        lvTeacher = findViewById(R.id.lv_teacher);
        lvHour = findViewById(R.id.lv_hour);
        // Multiple-choice mode only draws the checkmarks. The real checked state is reset from the
        // local table after every adapter change and click.
        lvHour.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvTeacher.setOnItemClickListener((parent, view, position, id) -> loadHours(teachers.get(position)));
        lvHour.setOnItemClickListener((parent, view, position, id) -> toggleHour(position));
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        refreshInfo();
        loadTeachers();
    }

    /**
     * Builds a new object on each call, so fields added by a caller (teacherId, meetHours) never
     * leak into other requests.
     */
    private JsonObject params() {
        JsonObject object = BasicBean.newInstance(this);
        object.addProperty("token", Setting.getInstance(this).getToken());
        object.addProperty("classTypeId", classTypeId);
        object.addProperty("stuId", Setting.getInstance(this).getStuId());
        return object;
    }

    /**
     * Returns "" for a missing key or a JSON null. For example, {"name":null} gives "" so labels
     * never show "null".
     */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * 总课时、已预约和本次选择的课时数
     */
    private void refreshInfo() {
        // Stays 0 when the MeetNumInfo table has no row, so the header still renders before that
        // data exists.
        int total = 0;
        if (mDaoSession.getMeetNumInfoDao().count() > 0) {
            MeetNumInfo info = SqlUtil.getMeetInfo(mDaoSession);
            total = info.getTotalClassHour();
        }
        // "Booked" counts local rows whose IsHasMeetHour is 1. "This time" comes from
        // SqlUtil.getLocalMeetHourNum.
        long booked = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1)).count();
        tvMeetInfo.setText("总课时" + total + "  已预约" + booked + "  本次选择" + SqlUtil.getLocalMeetHourNum(mDaoSession));
    }

    private void loadTeachers() {
        mNetManager.getApiDataFirstNet("course/findTeacherCanMeet", params()).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<JsonObject>>() {
                });
                // A non-zero flag shows the server message and keeps the previous teacher list.
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                // Null data becomes an empty list, so the loop and adapter below still work and
                // the list clears.
                teachers = result.getData() == null ? new ArrayList<>() : result.getData();
                List<String> names = new ArrayList<>();
                for (JsonObject t : teachers) {
                    // A teacher with name X and canMeetCount 3 is shown as "X  可约课时3".
                    names.add(str(t, "name") + "  可约课时" + str(t, "canMeetCount"));
                }
                lvTeacher.setAdapter(new ArrayAdapter<>(MeetMainActivity.this, android.R.layout.simple_list_item_1, names));
            }
        });
    }

    private void loadHours(JsonObject teacher) {
        JsonObject object = params();
        // The teacher id is sent as a string, because str() reads it that way.
        object.addProperty("teacherId", str(teacher, "id"));
        tvHourTitle.setText(str(teacher, "name") + "的可约时间");
        mNetManager.getApiDataFirstNet("course/findMeetHourByTacherId", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<TeacherHourBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<TeacherHourBean>>() {
                });
                if (result.getFlag() != 0) {
                    noticeError(result.getMsg());
                    return;
                }
                // Null data becomes an empty list, which clears the hour list for this teacher.
                hours = result.getData() == null ? new ArrayList<>() : result.getData();
                showHours();
            }
        });
    }

    private void showHours() {
        List<String> labels = new ArrayList<>();
        for (TeacherHourBean hour : hours) {
            // The label is the timeDate millis formatted as a date by DateUtil, then a space, then
            // timeBegin.
            String label = DateUtil.getStringYMD(new Date(hour.getTimeDate())) + " " + hour.getTimeBegin();
            if (SqlUtil.isServerMeeted(mDaoSession, hour)) {
                label += " (已预约)";
            }
            labels.add(label);
        }
        // Setting a new adapter clears the checked rows. The loop below must run after it to
        // restore checks from the local table.
        lvHour.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < hours.size(); i++) {
            lvHour.setItemChecked(i, SqlUtil.isContainInTeacherHourBeans(mDaoSession, hours.get(i)));
        }
    }

    /**
     * 已预约的时间和同一时间其他老师的时间不能再选
     */
    private void toggleHour(int position) {
        // Before the click, "selected" means the hour is already stored locally. Both refusals
        // apply only to unselected hours, so unchecking is always allowed.
        TeacherHourBean hour = hours.get(position);
        boolean selected = SqlUtil.isContainInTeacherHourBeans(mDaoSession, hour);
        if (!selected && SqlUtil.isServerMeeted(mDaoSession, hour)) {
            ToastUtil.showStringToast(this, "该时间已预约");
        } else if (!selected && SqlUtil.isContainSameHourBdifferentTeacher(mDaoSession, hour)) {
            ToastUtil.showStringToast(this, "该时间已选择了其他老师");
        } else {
            // A new bean holds only teacher, date and begin time, with a null id and zeroed
            // fields. SqlUtil decides whether to save it or remove the matching row.
            TeacherHourBean bean = new TeacherHourBean(null, hour.getTeacherId(), hour.getTimeDate(), hour.getTimeBegin(), 0, 0, 0, "", 0);
            SqlUtil.saveOrRemoveTeacherHourBean(this, mDaoSession, bean);
        }
        // The ListView has already flipped the check on click. Re-reading the table undoes that
        // flip when the pick was refused.
        lvHour.setItemChecked(position, SqlUtil.isContainInTeacherHourBeans(mDaoSession, hour));
        refreshInfo();
    }

    private void commit() {
        List<TeacherHourBean> picks = SqlUtil.getLocalMeetHour(mDaoSession);
        // With no local picks, nothing is posted.
        if (CheckUtil.isEmpty(picks)) {
            ToastUtil.showStringToast(this, "请选择预约时间");
            return;
        }
        JsonObject object = params();
        JsonArray array = new JsonArray();
        for (TeacherHourBean bean : picks) {
            JsonObject o = new JsonObject();
            // The local row id is sent with each hour. On rejection, markConflicts matches the
            // returned meetedIds against these ids.
            o.addProperty("id", bean.getId());
            o.addProperty("teacherId", bean.getTeacherId());
            o.addProperty("timeDate", bean.getTimeDate());
            o.addProperty("timeBegin", bean.getTimeBegin());
            array.add(o);
        }
        object.add("meetHours", array);
        mNetManager.postApiDataNoCache("course/saveMeetHour", object).subscribe(new YunduoProgressSubscriber<Response<String>>(this, true) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiResult<JsonElement> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<JsonElement>>() {
                });
                // On success the local picks are cleared first, so a later visit starts empty. The
                // posted event lets other screens reload the course state.
                if (result.getFlag() == 0) {
                    SqlUtil.removeAllTeacherHourBean(mDaoSession);
                    ToastUtil.showStringToast(MeetMainActivity.this, "预约成功");
                    EventBus.getDefault().post(new CourseStateChangeEvent());
                    finish();
                } else {
                    markConflicts(result);
                }
            }
        });
    }

    /**
     * 被占用的本地选择(data.meetedIds)标为已被预约,并提示原因
     */
    private void markConflicts(YunduoApiResult<JsonElement> result) {
        List<Integer> ids = new ArrayList<>();
        // meetedIds is read only when data is an object containing that key. Otherwise the id list
        // stays empty, but the message is still shown.
        if (result.getData() != null && result.getData().isJsonObject() && result.getData().getAsJsonObject().has("meetedIds")) {
            for (JsonElement e : result.getData().getAsJsonObject().getAsJsonArray("meetedIds")) {
                ids.add(e.getAsInt());
            }
        }
        // The listed local rows are flagged with the TYPE_MEETED error type and the server
        // message. refreshInfo then recounts the header.
        SqlUtil.updateTeacherHourBeanOut(mDaoSession, ids, MeetErrorTypeEnum.TYPE_MEETED.getType(), result.getMsg());
        noticeError(result.getMsg());
        refreshInfo();
    }
}
