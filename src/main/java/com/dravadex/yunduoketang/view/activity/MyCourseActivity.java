/*
 * Shows the signed-in user's purchased courses as a paged, pull-to-refresh list fetched from the
 * "user/queryMyCourse" endpoint. onCreate builds a three-option type filter only when the school
 * type is 1, shows a progress dialog, sets up the list in initView and then calls refresh for page
 * one. refresh and loadMore send the same request apart from the page number, and both pass
 * results to setData. setData advances mNextRequestPage and turns load-more off when a page comes
 * back shorter than PAGE_SIZE. Choosing a filter stores its index in mId and triggers an automatic
 * refresh, so every later request carries that type.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.newapp.adapter.SocialCourseApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyCourseActivity extends BaseActivity {

    /**
     * Sent as pageSize with each request; setData treats any page shorter than this as the last
     * one and disables load-more.
     */
    public static final int PAGE_SIZE = 20;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;


    @BindView(R.id.toolchoose_rv)
    RecyclerView toolchoose_rv;
    @BindView(R.id.choose_name1)
    TextView choose_name1;
    @BindView(R.id.my_course_empty)
    EmptyHintView empty;
    @BindView(R.id.choose_ly1)
    View choose_ly1;
    @BindView(R.id.choose_xia1)
    ImageView choose_xia1;
    @OnClick(R.id.choose_ly1)
    void fenleiclick(){
        if(toolchoose_layout.getVisibility()==View.VISIBLE){
            toolchoose_layout.setVisibility(View.GONE);
            choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
        }else{
            toolchoose_layout.setVisibility(View.VISIBLE);
            choose_xia1.setImageResource(R.mipmap.tagjiangrayup);
        }

    }
    @BindView(R.id.toolchoose_layout)
    View toolchoose_layout;
    @OnClick(R.id.toolchoose_layout)
    void choosehideclick(){
        toolchoose_layout.setVisibility(View.GONE);
        choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
    }
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;

    private SocialCourseApt mAdapter;
    /**
     * Page number the next loadMore will request. refresh resets it to 1, and setData increments
     * it after each successful page, so it is 2 once the first page has arrived.
     */
    private int mNextRequestPage = 1;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    //时间表
    @OnClick(R.id.toolbar_right)
    void toTimeTablePage() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        ButterKnife.bind(this);
        // The filter is shown only for school type 1; otherwise mId stays 0, so no myType is ever
        // added to a request.
        if(Setting.getInstance(YunApplation.context).getSchoolType()==1){
            choose_ly1.setVisibility(View.VISIBLE);
            toolchoose_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            toolchoose_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            final String[] names={"全部","自主报名","企业定制"};
            // The array index becomes the entry's id, so the first entry has id 0 (no type filter)
            // and is the only one that starts with chooseFlag "1".
            for(int i=0;i< names.length;i++){
                Map<String,Object> m=new HashMap<>();
                m.put("name",names[i]);
                m.put("chooseFlag",""+(i==0?1:0));
                m.put("id",i);
                typedata.add(m);
            }

            final EntPlanApt apt=new EntPlanApt(this,typedata);
            toolchoose_rv.setAdapter(apt);
            apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Map<String,Object> curent=(Map<String, Object>) adapter.getItem(position);
                    // Map equality compares contents, and each entry has a distinct id, so only
                    // the tapped entry is marked "1" and all others are cleared.
                    for(Map<String,Object> temp:typedata){
                        if(temp.equals(curent)) temp.put("chooseFlag","1");
                        else temp.put("chooseFlag","0");
                    }
                    apt.notifyDataSetChanged();
                    toolchoose_layout.setVisibility(View.GONE);
                    choose_name1.setText(curent.get("name").toString());
                    choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
                    // For example, tapping the third entry sets mId to 2; tapping the first sets
                    // it back to 0, which drops myType from the request.
                    mId=Integer.parseInt(curent.get("id").toString());
                    // autoRefresh reaches refresh through the listener set in initView, so paging
                    // restarts at page 1 with the new type.
                    swipeToLoadLayout.autoRefresh();
                }
            });
        }else choose_ly1.setVisibility(View.GONE);

        // Dismissed in refresh's onComplete; loadMore does not touch it.
        getIProgressDialog().show();
        // initView must run before refresh, because a refresh result goes to setData, which uses
        // mAdapter.
        initView();
        refresh();
    }
    int mId=0;
    List<Map<String, Object>> typedata=new ArrayList<>();
    private void refresh() {
        // Reset before building the request so that "page" is sent as 1.
        mNextRequestPage = 1;
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.addProperty("pageSize", PAGE_SIZE);
        json.addProperty("page", mNextRequestPage);
        if(mId>0)json.addProperty("myType",mId);
        mNetManager.getApiDataFirstNet("user/queryMyCourse", json).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                // Stops the refresh indicator before parsing, so it also stops when the flag
                // reports an error.
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<CourseBean> bean = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                });

                int flag = bean.getFlag();

                // A flag of 0 means success; any other value shows the server message and disables
                // load-more without changing the current list or page counter.
                if (flag == 0) {
                    List<CourseBean> list = bean.getData();
                    List<CourseBeanSection> newDatas = new ArrayList<>();

                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            CourseBean table = list.get(i);
                            // The section index is the position within this page only, so it
                            // restarts at 0 for every page.
                            newDatas.add(new CourseBeanSection(table, i));
                        }
                    }
                    // A null or empty list shows the empty hint, but setData still runs with the
                    // empty list so the previous items are cleared.
                    if(list == null || list.size()==0) showEmptyHintView(); else empty.setVisibility(View.GONE);
                    setData(true, newDatas);
                } else {
                    noticeError(bean.getMsg());
                    swipeToLoadLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();

            }
        });
    }

    /**
     * Requests the page in mNextRequestPage without changing it; only a successful result advances
     * the counter through setData, so a failed page is requested again next time.
     */
    private void loadMore() {
        JsonObject json = BasicBean.newInstanceIncludeMore(this);
        json.addProperty("token", Setting.getInstance(this).getToken());
        json.addProperty("userId", Setting.getInstance(this).getUserId());
        json.addProperty("pageSize", PAGE_SIZE);
        json.addProperty("page", mNextRequestPage);
        if(mId>0)json.addProperty("myType",mId);
        mNetManager.getApiDataFirstNet("user/queryMyCourse", json).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<CourseBean> bean = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                });

                int flag = bean.getFlag();

                if (flag == 0) {
                    List<CourseBean> list = bean.getData();
                    List<CourseBeanSection> newDatas = new ArrayList<>();

                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            CourseBean table = list.get(i);
                            newDatas.add(new CourseBeanSection(table, i));
                        }
                    }

                    // Appends to the existing items instead of replacing them.
                    setData(false, newDatas);
                } else {
                    noticeError(bean.getMsg());
                    swipeToLoadLayout.setEnableLoadMore(false);
                }
            }
        });

    }

    /**
     * Builds the hint text with one word highlighted in blue; tapping the hint posts
     * ToCourseListEvent and closes this screen.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        spanBuild.append(new SpecialTextUnit("亲，您还没有购买课程，不如去"))
                 .append(new SpecialTextUnit("课程").setTextColor(getResources().getColor(R.color.blue)))
                 .append("看看吧.");

        empty.setHintContent(spanBuild.build());
        empty.setVisibility(View.VISIBLE);
        empty.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转页面
                EventBus.getDefault().post(new ToCourseListEvent());
                finish();
            }
        });
    }

    private void initView() {
        // Tints the back icon with the title colour; setBounds is required because
        // setCompoundDrawables draws using the drawable's own bounds.
        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tint = DrawableUtils.tintDrawable(drawable,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tint.setBounds(0, 0, tint.getMinimumWidth(), tint.getMinimumHeight());
        mBack.setCompoundDrawables(tint, null, null, null);
        mTitle.setText(R.string.my_course);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Starts with no data; setData fills it after the first refresh.
        mAdapter = new SocialCourseApt(this, null);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBeanSection courseSection = (CourseBeanSection) adapter.getItem(position);
                // Header rows are ignored. VIP items open detail by their id, and other items by
                // their class type id.
                if (!courseSection.isHeader) {
                    CourseBean courseBean = courseSection.t;
                    if (courseSection.isVip()) {
                        ModeController.startCourseDetailActivity(MyCourseActivity.this, 0, courseBean.getId());
                    } else {
                        ModeController.startCourseDetailActivity(MyCourseActivity.this, 0, courseBean.getClassTypeId());
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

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

    @Override
    protected void createComponent() {
        // Fills the @Inject fields mNetManager and mDaoSession from the application component.
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Advances the page counter, then replaces or appends items. Example: refresh returns 20
     * items, so the page becomes 2 and load-more stays on; loadMore then returns 7, which are
     * appended, the page becomes 3 and load-more is switched off.
     */
    private void setData(boolean reset, List list) {
        mNextRequestPage++;
        int size;
        if (list == null) {
            size = 0;
        } else {
            size = list.size();
        }
        if (reset) {
            // Replaces the whole list, even when it is empty, which is how a refresh with no
            // results clears old items.
            mAdapter.setNewData(list);
        } else {
            // An empty appended page adds nothing, but it still advances the counter and disables
            // load-more below.
            if (size > 0) {
                mAdapter.addData(list);
            }
        }
        if (size < PAGE_SIZE) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
