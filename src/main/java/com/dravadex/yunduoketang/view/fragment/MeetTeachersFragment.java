/*
 * Shows the teachers of a meeting course the user has not bought, in a two-column grid. The host
 * activity passed to newInstance supplies the class type id, the NetManager and the context for
 * the adapter, and initView loads the list right away. When the flag is 0 the adapter data is
 * replaced; other flags show the server message; a null result, from a failed parse, changes
 * nothing.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.MeetTeacherBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.FamousTeacherViewAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

/**
 * 会议讲师:未购买的会议课程显示授课老师
 */
public class MeetTeachersFragment extends BaseFragment {
    /**
     * Set only through newInstance; initView uses it directly for the request, the stored settings
     * and the adapter.
     */
    MeetCourseDetailBaseActivity activity;
    FamousTeacherViewAdapter mAdapter;

    public static MeetTeachersFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetTeachersFragment fragment = new MeetTeachersFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_video);
        RecyclerView recyclerView = mContentView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapter starts without data; rows appear only when the request succeeds.
        mAdapter = new FamousTeacherViewAdapter(activity, null, false);
        recyclerView.setAdapter(mAdapter);
        JsonObject object = BasicBean.newInstance(activity);
        object.addProperty("token", Setting.getInstance(activity).getToken());
        // The class type comes from the host at view creation, so the host must already know its
        // class type id by then.
        object.addProperty("classTypeId", activity.getClassTypeId());
        activity.getNetManager().getApiDataFirstNet("course/queryNotBuyMeetCourseTeachers", object).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<MeetTeacherBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<MeetTeacherBean>>() {
                });
                // Only flag 0 replaces the rows; all other outcomes keep whatever the grid already
                // shows.
                if (result != null && result.getFlag() == 0) {
                    mAdapter.setNewData(result.getData());
                } else if (result != null) {
                    // A non-zero flag shows the server's message to the user, and the grid keeps
                    // its rows.
                    notice(result.getMsg());
                }
            }
        });
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
