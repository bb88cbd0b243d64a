/*
 * Shows a pageable list of course packages that are on sale, fetched twelve per page from
 * coursePackage/queryClassPackageNew and filtered locally. refresh and loadMore share one
 * JsonObject of request parameters. It is built with defaults on first use or replaced by
 * onConfirm when the tag filter fragment returns new criteria, and each call overwrites its page
 * and pageSize. Both responses go through setData, which advances the page counter and decides
 * from the unfiltered page size whether more pages exist. The host activity must be an
 * EntChooseCourseAct, because the filter button and changePage cast to it.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CoursePackageSearchActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.yunduoketang.view.fragment.PackageTagFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class EntPackageFrag extends BaseFragment implements PackageTagFragment.OnParamsListener {


    /**
     * The views below are filled by ButterKnife.bind in initView and are null before that.
     */
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    @BindView(R.id.more_ly)
    View more_ly;


    /**
     * Holds CoursePackageNewBean items; refresh replaces its data and load-more appends to it.
     */
    BaseQuickAdapter mListAdapter;
    /**
     * Page number for the next request. refresh resets it to 1 and every setData call advances it
     * by one, so after the first page it is 2.
     */
    int mNextRequestPage = 1;

    /**
     * Item count of the last server page before filtering.
     */
    int mRawPageSize;

    NetManager mNetManager;

    /**
     * Tag filter fragment, created on the first changePage call and reused afterwards.
     */
    PackageTagFragment mFrament;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before bind, since bind looks up views in mContentView.
        this.setContentView(R.layout.new_layout_frag_zhiku);
        ButterKnife.bind(this, mContentView);
        more_ly.setVisibility(View.GONE);
        mNetManager = new NetManager(context);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new CoursePackageAdapterModeOne();
        recyclerview.setAdapter(mListAdapter);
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
        // Item taps open the tapped package by its id; the cast assumes the adapter holds only
        // CoursePackageNewBean items.
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageNewBean bean = (CoursePackageNewBean) adapter.getItem(position);
                ModeController.startCoursePackageActivity(getContext(), bean.getId());
            }
        });

        // The dialog shown here is dismissed in refresh's onComplete.
        getIProgressDialog().show();
        refresh();


    }

    /**
     * Request parameters shared by refresh and loadMore. This is null until the first request or a
     * filter confirmation, then reused so filters persist across pages.
     */
    JsonObject mParams = null;

    @OnClick(R.id.home_new_nav_search)
    void search() {
        CoursePackageSearchActivity.startActivity(getContext(), "主题课程");
    }

    /**
     * Opens the sort panel through the host activity, which must be an EntChooseCourseAct.
     */
    @OnClick(R.id.shaixuan)
    void shaixuan() {
        ((EntChooseCourseAct) getActivity()).sortShow();
    }

    /**
     * Hides the sort panel, then puts the tag filter fragment into the sort_layout container.
     * commitAllowingStateLoss lets the swap run even after state was saved, but the swap may then
     * be lost if the activity is recreated.
     */
    public void changePage() {
        if (mFrament == null) {
            mFrament = new PackageTagFragment();
            mFrament.setOnParamsListener(this);
        }
        ((EntChooseCourseAct) getActivity()).sortHide();
        getFragmentManager().beginTransaction().replace(R.id.sort_layout, mFrament).commitAllowingStateLoss();
    }

    /**
     * Receives filter criteria from PackageTagFragment. mParams is replaced before refresh, so the
     * new request uses these criteria and skips the defaults.
     */
    @Override
    public void onConfirm(JsonObject params) {
        getIProgressDialog().show();
        mParams = params;
        refresh();
        ((EntChooseCourseAct) getActivity()).sortHide();
        // The filter button turns theme-coloured when a category is chosen or orderBy differs from
        // "new". With orderBy "new" and no categoryCode it returns to grey 0xFF747474.
        if (mParams.has("categoryCode")||!mParams.get("orderBy").getAsString().equals("new")) {
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        } else {
            shaixuanname.setTextColor(0xFF747474);
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(0xFF747474)));
        }
    }

    /**
     * Keeps only items whose publish status maps to CLASS_ON_SALE, in server order; a null or
     * empty input yields an empty list, never null. For example, 12 items of which 3 are on sale
     * give a list of 3.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> data) {
        ArrayList<CoursePackageNewBean> list = new ArrayList<>();
        if (CheckUtil.isNotEmpty(data)) {
            for (CoursePackageNewBean e : data) {
                PublishStatusEnum status = PublishStatusEnum.getTypeEnumByName(e.getPublishStatus());
                if (status == PublishStatusEnum.CLASS_ON_SALE) {
                    list.add(e);
                }
            }
        }
        return list;
    }

    void refresh() {
        // Page 1 is requested again, and the adapter's own load-more is switched off, leaving
        // paging to the SmartRefreshLayout.
        mNextRequestPage = 1;
        mListAdapter.setEnableLoadMore(false);
        // Default parameters are built only when none exist, so a filter set by onConfirm is kept.
        if (mParams == null) {
            mParams = BasicBean.newInstance(YunApplation.context);
            mParams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            // Sends schoolId 125710 when the stored school id equals it or the school type is 1.
            // Otherwise it sends schoolIds listing 125710 and the stored id, separated by a comma.
            if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
                if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                    mParams.addProperty("schoolId", 125710);
                } else {
                    mParams.addProperty("schoolIds", "125710," + Setting.getInstance(YunApplation.context).getSchoolId());
                }
            } else {
                mParams.addProperty("schoolId", 125710);
            }
            mParams.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
            mParams.addProperty("orderBy", "new");
        }
        // addProperty replaces an existing member, so page and pageSize stay single-valued in the
        // shared object.
        mParams.addProperty("page", mNextRequestPage);
        mParams.addProperty("pageSize", 12);
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", mParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(EntPackageFrag.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> data) {
                        swipeToLoadLayout.finishRefresh();

                        YunduoApiListResult<CoursePackageNewBean> result = JsonUtil.json2Bean(data.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                                });
                        // A flag of 0 marks success; any other value shows the server message and
                        // leaves the list unchanged.
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> listBean = result.getData();
                            ArrayList<CoursePackageNewBean> list = removeUnValidData(listBean);
                            // The unfiltered size is saved for setData's last-page check, so local
                            // filtering cannot end paging early.
                            mRawPageSize = listBean == null ? 0 : listBean.size();
                            setData(true, list);
                            // An empty filtered first page shows the hint view in place of the
                            // list.
                            if (CheckUtil.isNotEmpty(list)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }

                    // Runs once the request ends and dismisses the dialog shown by initView or
                    // onConfirm.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();

                    }
                });
    }

    /**
     * Requests the page in mNextRequestPage with the same parameters as refresh, building defaults
     * if none exist yet. Unlike refresh, it does not reset the page, hide the list on empty
     * results or dismiss the progress dialog.
     */
    void loadMore() {
        if (mParams == null) {
            mParams = BasicBean.newInstance(YunApplation.context);
            mParams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
                if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                    mParams.addProperty("schoolId", 125710);
                } else {
                    mParams.addProperty("schoolIds", "125710," + Setting.getInstance(YunApplation.context).getSchoolId());
                }
            } else {
                mParams.addProperty("schoolId", 125710);
            }
            mParams.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
            mParams.addProperty("orderBy", "new");
        }
        mParams.addProperty("page", mNextRequestPage);
        mParams.addProperty("pageSize", 12);
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", mParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(EntPackageFrag.this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> data) {
                        // Stops the load-more animation before the response is parsed.
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CoursePackageNewBean> result = JsonUtil.json2Bean(data.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {
                                });
                        if (result.getFlag() == 0) {
                            List<CoursePackageNewBean> listBean = result.getData();
                            ArrayList<CoursePackageNewBean> list = removeUnValidData(listBean);
                            mRawPageSize = listBean == null ? 0 : listBean.size();
                            setData(false, list);
                            // An empty filtered page leaves the current list and views as they
                            // are.
                            if (CheckUtil.isNotEmpty(list)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }
                        } else {
                            noticeError(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Sets the hint text as a span and shows the empty view; the caller hides the list itself.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无主题课程."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * The last-page check uses the server page size before filtering. A full page whose items are
     * all off sale fetches the next page. Refresh replaces the list; load-more appends only
     * non-empty pages.
     */
    private void setData(boolean isRefresh, List data) {
        // Advanced on every response, empty or not, so a fully filtered page is still skipped.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                // Enabled here, but the raw page size check below still sets the final state.
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }

        // A raw page under 12 items is the last one. For example, 12 raw items that are all off
        // sale give size 0, so loadMore fetches the next page at once. This repeats until a page
        // has on-sale items or fewer than 12 raw items.
        if (mRawPageSize < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
            if (size == 0) {
                loadMore();
            }
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


}
