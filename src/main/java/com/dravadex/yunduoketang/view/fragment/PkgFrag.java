/*
 * Shows a school's course packages as a paged list with pull-to-refresh and load-more, keeping
 * only packages whose publish status is on sale. initView binds the views, wires the refresh,
 * load-more and item-click listeners, and starts an automatic refresh. Both refresh and loadMore
 * post the same request built by getNetParams, which reads the shared school, category, sort and
 * page state. Each successful response is filtered by removeUnValidData and handed to setData,
 * which advances the page counter and sets load-more from the unfiltered page size. setParam
 * changes the category and sort and then refreshes again.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class PkgFrag extends BaseFragment {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    private int mNextRequestPage = 1;
    /**
     * Number of items the server returned in the latest page, before the on-sale filter.
     */
    private int mLastServerPageSize;

    /**
     * Puts the school id both in the arguments Bundle and in the field; initView reads it back
     * from the Bundle, so the id survives the fragment being recreated from its arguments.
     */
    public static PkgFrag newsInstance(long schoolId) {
        PkgFrag instance = new PkgFrag();
        Bundle args = new Bundle();
        args.putLong("schoolId", schoolId);
        instance.setArguments(args);
        instance.schoolId = schoolId;
        return instance;
    }

    /**
     * Filter values that getNetParams sends with every request; setParam replaces cateCode and
     * sortType.
     */
    long schoolId = 0;
    String cateCode = "";
    String sortType = "new";

    /**
     * Swaps in a fixed hint text for an empty category; the caller hides the list itself.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无主题课程."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Left empty: loading starts from initView through autoRefresh rather than from visibility
     * changes.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The field value is the fallback when the Bundle has no schoolId entry.
            schoolId = getArguments().getLong("schoolId", schoolId);
        }
        setContentView(R.layout.new_layout_frag_pkg);
        ButterKnife.bind(this, mContentView);

        mNetManager = new NetManager(context);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        mListAdapter = new CoursePackageAdapterModeOne();
        recyclerview.setAdapter(mListAdapter);
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds only beans that passed removeUnValidData, so the cast matches
                // what setData stored.
                CoursePackageNewBean coursePackageBean = (CoursePackageNewBean) adapter.getItem(position);
                ModeController.startCoursePackageActivity(context, coursePackageBean.getId());
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        // The refresh listener is already set at this point, so this triggers refresh() and the
        // first page request.
        swipeToLoadLayout.autoRefresh();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Needs initView to have run first, because swipeToLoadLayout is bound there; the new values
     * are read by getNetParams when the refresh fires.
     */
    public void setParam(String cateCode, String sort) {
        this.cateCode = cateCode;
        this.sortType = sort;
        swipeToLoadLayout.autoRefresh();
    }

    private void refresh() {
        // getNetParams reads mNextRequestPage, so the reset has to come before building the params
        // or the refresh would ask for a later page.
        mNextRequestPage = 1;
        mListAdapter.setEnableLoadMore(false);
        JsonObject obj = getNetParams();

        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", obj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CoursePackageNewBean> json2List = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                        });
                        if (json2List.getFlag() == 0) {
                            List<CoursePackageNewBean> _list = json2List.getData();
                            ArrayList<CoursePackageNewBean> oneDailyReadBeans = removeUnValidData(_list);
                            // The raw server count is kept because the on-sale filter can shrink
                            // the page: for example 12 returned with 4 on sale still means more
                            // pages may exist.
                            mLastServerPageSize = _list == null ? 0 : _list.size();
                            setData(true, oneDailyReadBeans);
                            if (CheckUtil.isNotEmpty(oneDailyReadBeans)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            // setData is skipped on failure, so the page counter does not advance
                            // and the next request asks for the same page again.
                            noticeError(json2List.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs when the request stream completes, whichever branch of
                        // onHandleSuccess ran.
                        getIProgressDialog().dismiss();
                    }
                });
    }

    private void loadMore() {
        // Asks for mNextRequestPage, which the last successful setData has already advanced; after
        // the first refresh that is page 2.
        JsonObject obj = getNetParams();
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", obj)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CoursePackageNewBean> json2List = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                        });
                        if (json2List.getFlag() == 0) {
                            List<CoursePackageNewBean> _list = json2List.getData();
                            ArrayList<CoursePackageNewBean> oneDailyReadBeans = removeUnValidData(_list);
                            // Stored before setData because setData reads it to decide whether
                            // load-more stays on.
                            mLastServerPageSize = _list == null ? 0 : _list.size();
                            setData(false, oneDailyReadBeans);
                        } else {
                            noticeError(json2List.getMsg());
                        }
                    }
                });
    }

    BaseQuickAdapter mListAdapter;
    NetManager mNetManager;
    /**
     * Sent as the requested page size and also used as the threshold for a full page in setData.
     */
    public static final int PAGE_SIZE = 12;

    /**
     * A refresh replaces the list even when the page is empty, while a load-more appends only
     * non-empty pages. Load-more stays on only while the server page is full: 12 items keep it on,
     * 5 turn it off.
     */
    private void setData(boolean refresh, List data) {
        // Advances even when the filtered page is empty, because the server page was still
        // consumed: refresh sets it to 2, and each successful load-more adds one more.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        // Decides from the unfiltered server count, so a full page of 12 keeps load-more on even
        // when none of its items are on sale.
        if (mLastServerPageSize < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Returns a new list that is never null; a null or empty input gives an empty list, and only
     * beans whose status maps to CLASS_ON_SALE are kept, in server order.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> originArray) {
        ArrayList<CoursePackageNewBean> destArray = new ArrayList<>();
        if (CheckUtil.isNotEmpty(originArray)) {
            for (CoursePackageNewBean bean : originArray) {
                String publishStatus = bean.getPublishStatus();
                PublishStatusEnum publishStatusEnum = PublishStatusEnum.getTypeEnumByName(publishStatus);
                if (publishStatusEnum == PublishStatusEnum.CLASS_ON_SALE) {
                    destArray.add(bean);
                }
            }
        }
        return destArray;
    }

    /**
     * Starts from the shared base request object, then adds the login token, student id, current
     * filters and paging, so the page sent is whatever mNextRequestPage holds at call time.
     */
    private JsonObject getNetParams() {
        JsonObject obj = BasicBean.newInstance(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj.addProperty("schoolId", schoolId);
        obj.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
        obj.addProperty("orderBy", sortType);
        obj.addProperty("categoryCode", cateCode);
        obj.addProperty("page", mNextRequestPage);
        obj.addProperty("pageSize", PAGE_SIZE);
        return obj;
    }


}
