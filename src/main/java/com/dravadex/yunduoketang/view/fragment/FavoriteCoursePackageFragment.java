/*
 * Shows the current user's collected course packages as a paged list with pull-to-refresh and
 * load-more, and lets the user remove a package from the collection. initView finds the views and
 * takes the host FavoriteActivity and its NetManager, and setListener wires the refresh gestures.
 * onFirstUserVisible then builds the adapter and runs the first refresh, so the adapter exists
 * before any request is made. refresh and loadMore post the same query and share the page counter
 * mNextRequestPage with setData, which advances it after each successful load. Only packages whose
 * publish status maps to CLASS_ON_SALE reach the list, and both a refresh and a successful removal
 * toggle the empty hint and the host's option control.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CoursePackageActivity;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseFooterAdapter;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorites tab for course packages; activity, mode, callBack and mNextRequestPage are not
 * declared here and come from FavoriteBaseFragment, which this class fills through newInstance and
 * initView.
 */
public class FavoriteCoursePackageFragment extends FavoriteBaseFragment {
    RecyclerView mList;
    EmptyHintView emptyView;
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Rows from the latest refresh, one section per on-sale package; refresh clears and refills it
     * before handing it to the adapter.
     */
    ArrayList<CoursePackageBeanSection> mDatas = new ArrayList<>();
    ArrayList<CoursePackageBeanSection> mDataSave = new ArrayList<>();
    HomeCourseFooterAdapter adapter;
    NetManager mNetManager;
    DaoSession mDaoSession;


    /**
     * Dependencies are set straight on the fields. They must all be set before the fragment
     * becomes visible, because refresh() and cancelFavorite() use mNetManager and activity;
     * initView takes these two from the host again, so a fragment the system recreates has them.
     */
    public static FavoriteCoursePackageFragment newInstance(FavoriteActivity activity, FavoriteBaseFragment.Mode mode, NetManager netManager, DaoSession daoSession, FavoriteBaseFragment.CallBack callBack) {
        FavoriteCoursePackageFragment fragment = new FavoriteCoursePackageFragment();
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mNetManager = netManager;
        fragment.mDaoSession = daoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    /**
     * Returns the list adapter, which is null until onFirstUserVisible has run.
     */
    public BaseQuickAdapter getAdapter() {
        return adapter;
    }


    @Override
    public void option() {

    }

    @Override
    public void choseAll() {

    }

    private void setChose(boolean isChose) {
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).t.setChose(isChose);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAll() {

    }

    /**
     * Pull-down reloads from page 1 through refresh; pull-up asks for the next page through
     * loadMore.
     */
    @Override
    protected void setListener() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    /**
     * Builds the adapter with an empty list before calling refresh, because refresh calls
     * adapter.setEnableLoadMore and its success path calls setNewData; the progress dialog shown
     * here is closed in refresh's onComplete.
     */
    @Override
    public void onFirstUserVisible(boolean isCreate) {
        Context context = getActivity();
        adapter = new HomeCourseFooterAdapter(context, R.layout.item_home_footer_course, R.layout.item_home_title, new ArrayList<>());
        adapter.setType(1003);
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        getIProgressDialog().show();
        refresh();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row wraps its CoursePackageBean in the section's t field; a tap opens that
                // package by its id.
                CoursePackageBeanSection s = (CoursePackageBeanSection) adapter.getItem(position);
                CoursePackageBean t = s.t;
                ModeController.startCoursePackageActivity(context, t.getId());
            }
        });
        // The favour control on a row cancels the collection of the package at that position.
        adapter.setViewClickListener(new HomeCourseFooterAdapter.FavorClickListener() {
            @Override
            public void onClick(int position) {
                cancelFavorite(position);
            }
        });


    }

    /**
     * Always starts again from page 1 with a page size of 12, then replaces the whole list.
     * Example: on success with flag 0, setData moves mNextRequestPage from 1 to 2, so the next
     * loadMore asks for page 2.
     */
    private void refresh() {
        mNextRequestPage = 1;
        // Paging is driven by the SmartRefreshLayout load-more listener, so the adapter's own
        // load-more is turned off here.
        adapter.setEnableLoadMore(false);
        JsonObject request = BasicBean.newInstance(getActivity());
        request.addProperty("token", Setting.getInstance(getActivity()).getToken());
        request.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());
        request.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        request.addProperty("token", Setting.getInstance(getActivity()).getToken());
        request.addProperty("schoolId", Setting.getInstance(getActivity()).getSchoolId());
        request.addProperty("pageSize", 12);
        request.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage",
                request).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                // Stops the pull-down animation before parsing, so it stops whether or not the
                // server reports success.
                swipeToLoadLayout.finishRefresh();
                String body = response.body();
                TypeToken<YunduoApiListResult<CoursePackageBean>> typeToken = new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                };
                YunduoApiListResult<CoursePackageBean> listResult = JsonUtil.json2Bean(body, typeToken);
                // A flag of 0 means success; any other flag shows the server's msg and leaves the
                // list and the page counter unchanged.
                int flag = listResult.getFlag();
                if (flag == 0) {
                    mDatas.clear();
                    List<CoursePackageBean> datas = listResult.getData();
                    // Filtering happens after the server has paged, so a page of 12 may add fewer
                    // rows, or none.
                    ArrayList<CoursePackageBean> list = removeUnValidData(datas);
                    for (CoursePackageBean t : list) {
                        t.setChose(false);
                        mDatas.add(new CoursePackageBeanSection(t));
                    }
                    // Nothing on sale after filtering: show the hint that links to the course
                    // package screen and hide the host's option control.
                    if (mDatas.size() == 0) {
                        showEmptyHintView();
                        activity.initOptionViewible(View.INVISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        activity.initOptionViewible(View.VISIBLE);
                    }
                    //刷新列表
                    setData(true, mDatas);
                } else {
                    noticeError(listResult.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                swipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }


    /**
     * Requests mNextRequestPage without changing it; only a successful setData advances it, so
     * after a flag other than 0 the next pull-up asks for the same page again.
     */
    private void loadMore() {
        JsonObject request = BasicBean.newInstance(getActivity());
        request.addProperty("token", Setting.getInstance(getActivity()).getToken());
        request.addProperty("stuId", Setting.getInstance(getActivity()).getStuId());
        request.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        request.addProperty("token", Setting.getInstance(getActivity()).getToken());
        request.addProperty("schoolId", Setting.getInstance(getActivity()).getSchoolId());
        request.addProperty("pageSize", 12);
        request.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyCollClassPackage",
                request).subscribe(new BaseSubscriber<Response<String>>() {

            @Override
            protected void onHandleSuccess(Response<String> response) {
                // Ends the load-more animation before the flag is checked.
                swipeToLoadLayout.finishLoadMore();
                String body = response.body();
                TypeToken<YunduoApiListResult<CoursePackageBean>> typeToken = new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                };
                YunduoApiListResult<CoursePackageBean> listResult = JsonUtil.json2Bean(body, typeToken);
                int flag = listResult.getFlag();
                if (flag == 0) {
                    // Only the new page's rows are collected here and then appended; earlier rows
                    // stay in the adapter.
                    ArrayList<CoursePackageBeanSection> beans = new ArrayList<>();
                    List<CoursePackageBean> datas = listResult.getData();
                    ArrayList<CoursePackageBean> list = removeUnValidData(datas);
                    for (CoursePackageBean t : list) {
                        t.setChose(false);
                        beans.add(new CoursePackageBeanSection(t));

                    }
                    //刷新列表
                    setData(false, beans);
                } else {
                    noticeError(listResult.getMsg());
                }
            }
        });
    }

    /**
     * Counts every successful load as a consumed page, including one with no rows. A refresh hands
     * the list to the adapter as its whole data, even when empty, while a load-more appends only
     * when there is at least one row; null counts as size 0.
     */
    private void setData(boolean mIsRefresh, final List data) {
        mNextRequestPage++;
        int size = data == null ? 0 : data.size();
        if (mIsRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }


    /**
     * Returns a new list holding only packages whose publish status maps to CLASS_ON_SALE; null or
     * empty input gives an empty list, never null.
     */
    private ArrayList<CoursePackageBean> removeUnValidData(List<CoursePackageBean> data) {
        ArrayList<CoursePackageBean> beans = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageBean b : data) {
                if (PublishStatusEnum.getTypeEnumByName(b.getPublishStatus()) == PublishStatusEnum.CLASS_ON_SALE) {
                    beans.add(b);
                }
            }
        }
        return beans;
    }

    private void showEmptyHintView() {
        // The hint text is built from three parts, with the middle phrase coloured blue; tapping
        // the hint view opens CoursePackageActivity from the host.
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit("您还没有收藏主题课程，不如去"))
                .append(new SpecialTextUnit("主题课程").setTextColor(CommonUtil.getColor(R.color.blue)))
                .append("看看吧.");
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CoursePackageActivity.class);
                activity.startActivity(intent);
            }
        });
    }


    /**
     * Takes the host as FavoriteActivity, so the cast throws if the fragment sits in another
     * activity, and reads its NetManager, so views and network access are set even when
     * newInstance did not create this instance; mDaoSession is not restored here.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        activity = (FavoriteActivity) getActivity();
        mNetManager = activity.mNetManager;
        mList = mContentView.findViewById(R.id.swipe_target);
        emptyView = mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = mContentView.findViewById(R.id.swipeToLoadLayout);
    }

    /**
     * Reloads from page 1 each time the fragment becomes visible again.
     */
    @Override
    public void onUserVisible() {
        refresh();
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Reads the package id from the adapter row at the clicked position and sends it as a
     * one-element cpId array; NO_CACHE makes the call go to the network. On flag 0 the same
     * position is removed from the adapter, and the empty hint and option control follow the
     * remaining row count.
     */
    private void cancelFavorite(final int position) {
        final int id = ((CoursePackageBeanSection) adapter.getData().get(position)).t.getId();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(id);
        JsonObject request = BasicBean.newInstance(activity);
        request.addProperty("token", Setting.getInstance(activity).getToken());
        request.addProperty("userId", Setting.getInstance(activity).getUserId());
        request.add("cpId", jsonArray);
        mNetManager.getApiData("coursePackage/delCollClassPackage", request, CacheMode.NO_CACHE).
                subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject data = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        // flag and msg are read straight from the raw JSON object rather than
                        // through YunduoApiListResult.
                        int flag = data.get("flag").getAsInt();
                        if (flag == 0) {
                            // The success text goes through noticeError, the same message call
                            // used for failures.
                            noticeError("取消收藏成功");
                            adapter.remove(position);
                            if (adapter.getData().size() == 0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                        } else {
                            noticeError(data.get("msg").getAsString());
                        }

                    }
                });
    }
}
