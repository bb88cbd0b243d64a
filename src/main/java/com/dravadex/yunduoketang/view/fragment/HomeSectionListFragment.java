/*
 * Base for one home-page section: initView inflates a list plus an empty-hint view and takes its
 * layout manager from the subclass. On the first visibility it requests company/indexNew with
 * templateType "index" and no cache, then passes the response data to showSection. The subclass
 * builds an adapter there and calls setAdapter with its own emptiness flag. setAdapter relies on
 * the views found in initView, so it only works after initView has run.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.MainPageResponse;
import com.dravadex.yunduoketang.net.response.bean.MainPageBean;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

/**
 * 首页数据（company/indexNew）中某一版块的列表，空时显示提示
 */
public abstract class HomeSectionListFragment extends BaseFragment {
    private RecyclerView mList;
    private EmptyHintView mEmptyView;

    /**
     * Called once per initView; each subclass decides between a linear list, a grid and so on.
     */
    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /** data 可能为 null */
    protected abstract void showSection(MainPageBean data);

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_home_section_list);
        mList = mContentView.findViewById(R.id.swipe_target);
        mEmptyView = mContentView.findViewById(R.id.empty_view);
        mList.setLayoutManager(createLayoutManager());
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
        // The base parameters come from newInstanceIncludeMore, and the user's token, userId and
        // schoolId are then read from the stored Setting.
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
                        // A flag other than 0 is treated as a server error: the message is shown
                        // and showSection is skipped, so the list stays as it was.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // data may be null here, which is why showSection has to handle null.
                        showSection(result.getData());
                    }
                });
    }

    /**
     * The caller decides emptiness; the adapter is set even when empty is true, so the hint shows
     * over a list whose adapter has been replaced.
     */
    protected void setAdapter(RecyclerView.Adapter adapter, boolean empty) {
        mEmptyView.setHintContent("暂无相关内容");
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mList.setAdapter(adapter);
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
