/*
 * Shows a paged list of courses, filtered by a TagFragment that sits in the host activity's sort
 * panel. initView binds the views, installs the panel through changePage, sets up the list with
 * its refresh and load-more listeners, and then calls refresh. refresh and loadMore send the same
 * request body to course/queryCourseNew, built from the saved sort object or from a fresh
 * BasicBean. Both hand the parsed list to setData, which keeps mNextRequestPage and the load-more
 * switch in step with a page size of 12. onConfirm, called back by the panel, stores tags and
 * sort, reloads from page 1 and recolors the filter label.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.fragment.TagFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

public class EntCourseFrag extends BaseFragment implements TagFragment.OnParamsListener {
    /**
     * Created once by changePage and reused afterwards, so the panel's chosen filters survive
     * later calls.
     */
    TagFragment mFrament;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    NetManager mNetManager;

    /**
     * Page to ask for next: refresh resets it to 1, and each successful response raises it by one
     * whatever its size.
     */
    int mNextRequestPage = 1;

    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Tag filter from the panel; while empty, no tags key is sent.
     */
    String tagsval = "";
    /**
     * Sort body from the panel; while null, each request starts from BasicBean.newInstance with
     * the token added.
     */
    JsonObject sortval = null;
    BaseQuickAdapter mListAdapter;
    @BindView(R.id.more_ly)
    View more_ly;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    /**
     * A positive value preselects that child tag when changePage next creates the panel. It is
     * then reset to 0 so it applies only once.
     */
    public  static  int childitemid = 0;

    @OnClick(R.id.home_new_nav_search)
    void search(){
        Intent intent = new Intent(getContext(), CourseSearchActivity.class);
        intent.putExtra("title","课程");
        startActivity(intent);
    }

    /**
     * Asks the host to show its sort panel; the cast throws ClassCastException under any host
     * other than EntChooseCourseAct.
     */
    @OnClick(R.id.shaixuan)
    void shaixuan(){
        ((EntChooseCourseAct)getActivity()).sortShow();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_layout_frag_zhiku);
        // Binding must come before changePage, which writes to shaixuanname and shaixuanicon.
        ButterKnife.bind(this, mContentView);
        more_ly.setVisibility(View.GONE);

        mNetManager = new NetManager(context);
        changePage();

        //初始化recyclerview
        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cast assumes the list's parent is a LinearLayout. Each side gets a 10 dp margin
        // converted to pixels, with no margin above or below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerview.getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 10), 0, DensityUtil.dip2px(getContext(), 10), 0);
        recyclerview.setLayoutParams(layoutParams);
        mListAdapter = new HomeCourseMode1Adapter(context, false, null);
        recyclerview.setAdapter(mListAdapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the CourseBeanSection wrappers made in setData, and t holds the course
                // itself.
                CourseBeanSection courseBeanSection = (CourseBeanSection) adapter.getItem(position);
                CourseBean t = courseBeanSection.t;
                int type = 0;
                // Type 0 and the course's classTypeId pick the detail screen that opens.
                ModeController.startCourseDetailActivity(context, type, t.getClassTypeId().longValue());

            }
        });
        // The dialog shown here is dismissed by refresh's onComplete or onError.
        getIProgressDialog().show();
        refresh();
    }

    void refresh() {
        // Restarting at page 1 pairs with setData(true, ...), which replaces the list instead of
        // appending to it.
        mNextRequestPage = 1;
        // The adapter's own load-more stays off; paging is driven by swipeToLoadLayout's listener.
        mListAdapter.setEnableLoadMore(false);
        JsonObject jo = null;
        // When a sort object exists it becomes the body itself, so the keys below are written into
        // it. Gson's addProperty replaces a key that is already there, so page and pageSize are
        // overwritten on each call rather than piling up.
        if (sortval != null){
            jo = sortval;
        }else{
            jo = BasicBean.newInstance(YunApplation.context);
            jo.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        }
        jo.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        jo.addProperty("page", mNextRequestPage);
        // This size must match the threshold of 12 in setData that decides whether another page
        // may exist.
        jo.addProperty("pageSize", 12);
        jo.addProperty("isXuanKe", 1);
        if (tagsval.length() > 0){
            jo.addProperty("tags", tagsval);
        }
        mNetManager.getApiDataFirstNet("course/queryCourseNew", jo)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        // The pull indicator is stopped before the flag is checked, so it also
                        // stops when the server reports an error.
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CourseBean> result2 = (YunduoApiListResult<CourseBean>) JsonUtil.json2Bean(t.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        // A flag of 0 marks success; any other value shows the server's msg
                        // instead.
                        if (result2.getFlag() == 0) {
                            List<CourseBean> list = result2.getData();
                            setData(true, list);
                            if(CheckUtil.isNotEmpty(list)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            }else{
                                // With no courses, the hint view takes the list's place.
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(result2.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Dismisses the dialog shown in initView or onConfirm once the request
                        // completes.
                        getIProgressDialog().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the indicator and the dialog are closed before the default
                        // error handling runs.
                        swipeToLoadLayout.finishRefresh();
                        getIProgressDialog().dismiss();
                        super.onError(e);
                    }
                });
    }

    /**
     * Uses mNextRequestPage as the last setData left it, for example page 2 after a refresh of
     * page 1 has succeeded.
     */
    void loadMore() {
        JsonObject jo = null;
        if (sortval != null){
            jo = sortval;
        }else{
            jo = BasicBean.newInstance(YunApplation.context);
            jo.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        }
        jo.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        jo.addProperty("page", mNextRequestPage);
        jo.addProperty("pageSize", 12);
        jo.addProperty("isXuanKe", 1);
        if (tagsval.length() > 0){
            jo.addProperty("tags", tagsval);
        }
        mNetManager.getApiDataFirstNet("course/queryCourseNew", jo)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> t) {
                        // The load-more indicator stops whether or not the server reports success.
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CourseBean> result2 = (YunduoApiListResult<CourseBean>) JsonUtil.json2Bean(t.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>() {
                                });
                        if (result2.getFlag() == 0) {
                            List<CourseBean> list = result2.getData();
                            // Passing false makes setData append this page.
                            setData(false, list);
                        } else {
                            noticeError(result2.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page leaves mNextRequestPage unchanged, so the next attempt
                        // asks for the same page again.
                        swipeToLoadLayout.finishLoadMore();
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void setListener() {

    }

    /**
     * Fills the empty hint with a fixed message built as a span and makes it visible.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("此类别下无课程."));
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Wraps each course together with its index in this page, so the index restarts at 0 for every
     * page; a null list counts as empty.
     */
    private void setData(boolean isRefresh, List<CourseBean> list) {
        ArrayList<CourseBeanSection> arrayList = new ArrayList<>();
        if (list != null) {
            CourseBeanSection mCourseBeanSection;
            for (int i = 0; i < list.size(); i++) {
                mCourseBeanSection = new CourseBeanSection(list.get(i), i);
                arrayList.add(mCourseBeanSection);
            }
        }
        // Raised even for an empty page, so after page 1 loads, the next loadMore asks for page 2.
        mNextRequestPage++;
        int size = arrayList.size();
        if (isRefresh) {
            mListAdapter.setNewData(arrayList);
        } else {
            // An empty later page adds nothing to the adapter.
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(arrayList);
            }
        }

        // A short page marks the end. With 12 items, load-more stays on; with 7, it is turned off
        // and no further page is requested.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Creates the panel once with argument 5, applies any pending childitemid, and tells the host
     * to hide its sort panel. It then places the panel in R.id.sort_layout.
     * commitAllowingStateLoss lets the replace run even after state has been saved.
     */
    public void changePage() {
        if (mFrament == null) {
            mFrament = new TagFragment(5);
            mFrament.setOnParamsListener(this);
            if (childitemid > 0){
                mFrament.setChildId(childitemid);
                // The preselected id also becomes the tag filter for the first refresh, as a
                // decimal string, so 37 becomes "37".
                tagsval = "" + childitemid;
                // Highlights the filter label, because a filter is active from the start.
                shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
                shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                childitemid = 0;
            }
        }
        ((EntChooseCourseAct)getActivity()).sortHide();
        getFragmentManager().beginTransaction().replace(R.id.sort_layout, mFrament).commitAllowingStateLoss();
    }


    @Override
    public void onConfirm(String tags, JsonObject sort) {
        // Shows the dialog that refresh's callbacks later dismiss.
        getIProgressDialog().show();
        tagsval = tags;
        sortval = sort;
        refresh();
        ((EntChooseCourseAct)getActivity()).sortHide();

        // The label is highlighted when tags are set or the sort has a cusorder key; otherwise it
        // is drawn in the fixed color 0xff747474.
        if(tags.length() > 0 || sort.has("cusorder")) {
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }else{
            shaixuanname.setTextColor(0xff747474);
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(0xff747474)));
        }
    }
}
