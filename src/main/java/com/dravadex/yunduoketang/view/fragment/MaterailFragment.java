/*
 * Lists the resource names of one class type. newInstance stores classTypeId both in a field and
 * in the arguments, and initView reads it back, binds the views, sets a one-line adapter and
 * requests course/getClassResource at once through the host activity's NetManager. The host must
 * be a MeetCourseDetailBaseActivity. The response shows the list when the flag is 0 and the data
 * is non-empty; otherwise it shows the empty view.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

/**
 * 课程资料:列出课程班的资料名称
 */
public class MaterailFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;

    /**
     * Identifies the class type for the request; it is kept in the arguments as well so that it
     * can be restored when the fragment is rebuilt from them.
     */
    long classTypeId;
    BaseQuickAdapter<JsonObject, BaseViewHolder> mAdapter;

    public static MaterailFragment newInstance(long classTypeId) {
        MaterailFragment fragment = new MaterailFragment();
        Bundle args = new Bundle();
        args.putLong("classTypeId", classTypeId);
        fragment.setArguments(args);
        // The field is also set directly, so the value is there even before initView reads the
        // arguments.
        fragment.classTypeId = classTypeId;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the default, so a missing key leaves it unchanged rather
            // than resetting it to 0.
            classTypeId = getArguments().getLong("classTypeId", classTypeId);
        }
        setContentView(R.layout.fragment_meet_material);
        ButterKnife.bind(this, mContentView);
        mAdapter = new BaseQuickAdapter<JsonObject, BaseViewHolder>(R.layout.item_meet_material) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                // A missing or JSON-null "name" shows an empty string, because getAsString cannot
                // be called on JsonNull.
                helper.setText(R.id.tv_name, item.has("name") && !item.get("name").isJsonNull() ? item.get("name").getAsString() : "");
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The load runs on every view creation, not on visibility, so each rebuilt view requests
        // the list again.
        loadData();
    }

    private void loadData() {
        // The cast needs the context to be a MeetCourseDetailBaseActivity; any other host throws
        // ClassCastException.
        NetManager netManager = ((MeetCourseDetailBaseActivity) context).getNetManager();
        JsonObject object = BasicBean.newInstance(context);
        object.addProperty("token", Setting.getInstance(context).getToken());
        object.addProperty("classTypeId", classTypeId);
        object.addProperty("schoolId", Setting.getInstance(context).getSchoolId());
        netManager.getApiDataFirstNet("course/getClassResource", object).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<JsonObject> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<JsonObject>>() {
                });
                // Three cases lead to the empty view: a null result when parsing fails, a non-zero
                // flag, or an empty list. For example, flag 0 with two items shows the list, while
                // flag 0 with an empty array shows the empty hint.
                boolean has = result != null && result.getFlag() == 0 && CheckUtil.isNotEmpty(result.getData());
                // Passing null clears any rows from an earlier load, so stale names do not stay
                // behind the empty view.
                mAdapter.setNewData(has ? result.getData() : null);
                recyclerView.setVisibility(has ? View.VISIBLE : View.GONE);
                empty.setVisibility(has ? View.GONE : View.VISIBLE);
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
