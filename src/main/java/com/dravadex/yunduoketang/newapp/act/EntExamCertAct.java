/*
 * Shows the enterprise exams as a list that the user can filter by status and refresh by pulling,
 * and opens the exam screen for any exam that is in progress. onCreate builds the four filter
 * entries and sets up both lists. onResume and each filter pick call autoRefresh, whose listener
 * runs refresh(); that fetches page 1 of "ent/getExamList" for the chosen status and replaces the
 * rows. mId is the state they share: a filter tap writes it, and refresh and loadMore read it.
 * Tapping a row reads its status, and only status 2 calls "ent/getExamTopic" and on flag 0 starts
 * NewTopicAct with values taken from that row.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntExamCertApt;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.tiku.act.NewTopicAct;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EntExamCertAct extends BaseActivity {
    @BindView(R.id.toolbar_left)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Header label that shows the name of the chosen status filter.
     */
    @BindView(R.id.choose_name1)
    TextView choose_name1;
    /**
     * Arrow beside the header: it points up while the filter panel is open and down while it is
     * closed.
     */
    @BindView(R.id.choose_xia1)
    ImageView choose_xia1;


    /**
     * Panel that holds the filter list; picking an entry hides it again.
     */
    @BindView(R.id.toolchoose_layout)
    View toolchoose_layout;
    @BindView(R.id.toolchoose_rv)
    RecyclerView toolchoose_rv;

    /**
     * Exam list. It is hidden whenever the empty hint is shown.
     */
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    //页码
    int mNextRequestPage = 0;
    int mId = 0;//0=全部 1=未开始 2=进行中 3已结束

    /**
     * Four filter entries, each a map with "name", "chooseFlag" as the string "1" or "0", and "id"
     * equal to its index, which is copied into mId.
     */
    List<Map<String, Object>> typedata = new ArrayList<>();
    /**
     * Starts with null data and is filled only through setNewData.
     */
    EntExamCertApt adapter;

    /**
     * Set by createComponent, so it must be injected before any refresh or row tap runs.
     */
    @Inject
    NetManager mNetManager;

    @Inject
    DaoSession mDaoSession;

    /**
     * Puts a fixed "no exams" message into the empty view and shows it; the caller hides the
     * table.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild builder = new SimplifySpanBuild();
        builder.append(new SpecialTextUnit("暂无考试."));
        emptyView.setHintContent(builder.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel and resets the arrow whatever state they were in.
     */
    @OnClick({R.id.toolchoose_down})
    void choosehideclick() {
        toolchoose_layout.setVisibility(View.GONE);
        choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
    }

    /**
     * Toggles the panel on the header tap and flips the arrow to match.
     */
    @OnClick({R.id.choose_ly1})
    void fenleiclick(){
        if(toolchoose_layout.getVisibility()==View.VISIBLE){
            toolchoose_layout.setVisibility(View.GONE);
            choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
        }else{
            toolchoose_layout.setVisibility(View.VISIBLE);
            choose_xia1.setImageResource(R.mipmap.tagjiangrayup);
        }
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_examcert);
        ButterKnife.bind(this);

        // The back icon is tinted to the navigation title colour.
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("考核认证");



        toolchoose_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        toolchoose_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each label's index becomes its id, and only index 0 starts selected, which matches the
        // initial mId of 0 ("all").
        String[] str1={"全部","未开始","进行中","已结束"};
        for(int i=0;i<str1.length;i++){
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("name",str1[i]);
            map.put("chooseFlag",""+(i==0?1:0));
            map.put("id",i);
            typedata.add(map);
        }
        EntPlanApt apt=new EntPlanApt(this,typedata);
        toolchoose_rv.setAdapter(apt);
        // A filter tap marks the tapped entry, closes the panel, stores the new mId and reloads
        // the exam list.
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped map is one of the typedata entries. equals compares map contents, and
                // the entries differ in name and id, so exactly one is flagged "1".
                Map<String, Object> item= (Map<String, Object>) adapter.getItem(position);
                for(Map<String,Object> mm:typedata){
                    if(mm.equals(item)){
                        mm.put("chooseFlag","1");
                    }else{
                        mm.put("chooseFlag","0");
                    }
                }
                apt.notifyDataSetChanged();
                toolchoose_layout.setVisibility(View.GONE);
                choose_name1.setText(item.get("name").toString());
                choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
                // id is stored as an Integer and parsed back from its text; for example, picking
                // the third entry gives mId 2, and refresh then sends status 2.
                mId = Integer.parseInt(item.get("id").toString());
                // autoRefresh shows the pull header and fires the refresh listener, so the new
                // filter is applied through refresh().
                swipeToLoadLayout.autoRefresh();
            }
        });






        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; the first refresh supplies the rows.
        adapter = new EntExamCertApt(this, null);
        mTable.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Load more is turned off, so pulling only refreshes page 1.
        swipeToLoadLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> item = (Map<String, Object>) adapter.getItem(position);
               // Gson reads untyped JSON numbers into a Map as Double, so toString gives text such
               // as "2.0"; it is parsed as a double and then cast to int.
               int statuss=(int)Double.parseDouble(item.get("status").toString());
                if(statuss==1){
                    // Status 1 shows a "not started" notice, and any value other than 1 or 2 falls
                    // to the "ended" notice at the bottom.
                    noticeError("考试尚未开始");
                }else if(statuss==2){
                    JsonObject jo = BasicBean.newInstanceIncludeMore(YunApplation.context);
                    // The exam id is sent as a long, converted through double for the same Double
                    // reason.
                    jo.addProperty("examId", Long.valueOf((long)Double.parseDouble(item.get("id").toString())));
                    mNetManager.getApiDataFirstNet("ent/getExamTopic", jo)
                            .subscribe(new BaseSubscriber<Response<String>>() {
                                @Override
                                protected void onHandleSuccess(Response<String> response) {
                                    // Only the flag is checked here; any data in the reply is not
                                    // read.
                                    YunduoApiResult<Object> yunduoApiResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Object>>(){});
                                    if (yunduoApiResult.getFlag() == 0) {

                                        Intent intent = new Intent(getContext(), NewTopicAct.class);
                                        intent.putExtra("sourceType", "ent_exam");
                                        intent.putExtra("title", item.get("exam_name").toString());
                                        // Each id and flag from the row goes through double and
                                        // then int, while pass_score stays a double.
                                        intent.putExtra("paperId", (int)Double.parseDouble(item.get("paper_id").toString()));
                                        intent.putExtra("examId", (int)Double.parseDouble(item.get("id").toString()));
                                        // Score display, timeout, and score upload are always
                                        // switched on for this source type.
                                        intent.putExtra("showScoreFlag", 1);
                                        intent.putExtra("timeoutFlag", 1);
                                        intent.putExtra("uploadScoreFlag", 1);
                                        intent.putExtra("passScore", Double.parseDouble(item.get("pass_score").toString()));
                                        intent.putExtra("manualCheckFlag", (int)Double.parseDouble(item.get("check_flag").toString()));
                                        startActivity(intent);

                                    } else {
                                        noticeError(yunduoApiResult.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Network failures show a generic error, and no screen is
                                    // opened.
                                    noticeError("网络错误");
                                }
                            });



                }else{
                    noticeError("考试已结束");
                }
            }
        });
    }






    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so exam statuses are current again when the user returns from
        // an exam.
        swipeToLoadLayout.autoRefresh();


    }




    void refresh() {
        JsonObject jo = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // pageNum is always 1, and status is sent only when mId > 0, so the "all" entry sends no
        // filter.
        jo.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jo.addProperty("pageNum", 1);
        if (mId > 0) jo.addProperty("status", mId);
        mNetManager.getApiDataFirstNet("ent/getExamList", jo)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String, Object>> yunduoApiResult = JsonUtil.json2Bean(
                                response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                                });
                        if (yunduoApiResult.getFlag() == 0) {
                            // Replaces the shared list with the new page; loadMore appends to this
                            // same list.
                            data = yunduoApiResult.getData();
                            adapter.setNewData(data);
                            if (CheckUtil.isNotEmpty(data)) {
                                // After a non-empty page 1 the counter is 1, so the next loadMore
                                // asks for page 2; after an empty page it is 0, so loadMore asks
                                // for page 1 again.
                                mNextRequestPage = 1;
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            } else {
                                mNextRequestPage = 0;
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            // When the flag is non-zero, the list and empty view keep what they
                            // showed before.
                            noticeError(yunduoApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                        // The refresh header is closed on both the error and the completion path,
                        // so it does not keep spinning.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    /**
     * Current exam rows, shared by refresh (which replaces them) and loadMore (which appends to
     * them).
     */
    List<Map<String, Object>> data;
    /**
     * Requests page mNextRequestPage + 1 with the same status filter as refresh(). It appends to
     * data, which it creates when no successful refresh has set that list yet.
     */
    void loadMore() {
        JsonObject jo = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jo.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // For example, after a refresh that returned rows, mNextRequestPage is 1, so this requests
        // page 2.
        jo.addProperty("pageNum", mNextRequestPage + 1);
        if (mId > 0) jo.addProperty("status", mId);
        mNetManager.getApiDataFirstNet("ent/getExamList", jo)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String, Object>> yunduoApiResult = JsonUtil.json2Bean(
                                response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                                });
                        if (yunduoApiResult.getFlag() == 0) {
                            List<Map<String, Object>> tmp = yunduoApiResult.getData();
                            if (CheckUtil.isNotEmpty(tmp)) {
                                // The counter moves on only when the page had rows, so an empty
                                // page leaves it unchanged and the same page is asked for next
                                // time.
                                mNextRequestPage++;
                                if (data == null) {
                                    data = new ArrayList<>();
                                }
                                for(Map<String ,Object> m:tmp){
                                    data.add(m);
                                }
                                adapter.setNewData(data);
                            }
                            // Visibility depends on all loaded rows, not on the latest page, so an
                            // empty later page keeps the list visible.
                            if (CheckUtil.isNotEmpty(data)) {
                                emptyView.setVisibility(View.GONE);
                                mTable.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                mTable.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(yunduoApiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                        swipeToLoadLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the load-more footer whether the call succeeded or failed (see
                        // onError above).
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }


    /**
     * Calls the base setup first, then lets the application component inject mNetManager and
     * mDaoSession into this activity.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
