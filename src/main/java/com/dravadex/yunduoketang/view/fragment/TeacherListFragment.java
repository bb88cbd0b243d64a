package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.response.bean.HomeTeacherBeanSection;
import com.dravadex.yunduoketang.net.response.bean.TeacherBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.HomeTeacherAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名师列表：取首页数据（company/indexNew）中的名师，空时显示提示
 */
public class TeacherListFragment extends BaseFragment {
    private RecyclerView mList;
    private EmptyHintView mEmptyView;

    public static TeacherListFragment newInstance(BaseActivity activity) {
        return new TeacherListFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_section_list);
        mList = mContentView.findViewById(R.id.swipe_target);
        mEmptyView = mContentView.findViewById(R.id.empty_view);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
        // 只在第一次可见时加载
        if (!isFirst) {
            return;
        }
        JsonObject params = BasicBean.newInstanceIncludeMore(context);
        params.addProperty("token", Setting.getInstance(context).getToken());
        params.addProperty("userId", Setting.getInstance(context).getUserId());
        params.addProperty("schoolId", Setting.getInstance(context).getSchoolId());
        params.addProperty("templateType", "index");
        new NetManager(context).getApiData("company/indexNew", params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        MainPageResponse result = JsonUtil.json2Bean(response.body(), new TypeToken<MainPageResponse>() {
                        });
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        showTeachers(result.getData() == null ? null : result.getData().getTeachers());
                    }
                });
    }

    private void showTeachers(List<TeacherBean> teachers) {
        List<HomeTeacherBeanSection> data = new ArrayList<>();
        if (CheckUtil.isNotEmpty(teachers)) {
            // 编号从 1 开始，与首页名师版块一致
            for (int i = 0; i < teachers.size(); i++) {
                data.add(new HomeTeacherBeanSection(teachers.get(i), i + 1));
            }
        }
        mEmptyView.setHintContent("暂无相关内容");
        mEmptyView.setVisibility(data.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        mList.setAdapter(new HomeTeacherAdapter(context, data));
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
