/*
 * Shows the current user's learning tasks in a pull-to-refresh list, with a dropdown filter for
 * all, completed or not completed tasks. onResume starts an automatic refresh whose listener calls
 * refresh(). refresh sends one request for up to 9999 class packages, works out each item's days
 * remaining and a status of 1 or 2, and stores the result in data. The request callback and the
 * dropdown click listener then both show either all of data or only the items whose status equals
 * mId, and swap between the list and the empty hint. The click handlers at the end toggle the
 * dropdown panel and its arrow icon together.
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
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.newapp.adapter.EntTaskApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 学习任务
 */
public class EntLearnTaskAct extends BaseActivity {

    /**
     * Pull-to-refresh container. Load-more is turned off in onCreate, so loading starts only from
     * a refresh.
     */
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Label of the filter button, set to the name of the chosen filter.
     */
    @BindView(R.id.choose_name1)
    TextView choose_name1;
    /**
     * Arrow icon: it points down while the panel is hidden and up while the panel is shown.
     */
    @BindView(R.id.choose_xia1)
    ImageView choose_xia1;
    /**
     * Dropdown panel holding toolchoose_rv; it is hidden again after a choice.
     */
    @BindView(R.id.toolchoose_layout)
    View toolchoose_layout;
    @BindView(R.id.toolchoose_rv)
    RecyclerView toolchoose_rv;
    @BindView(R.id.rv_table)
    RecyclerView mTable;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * Adapter for mTable. It is created with null data and filled through setNewData.
     */
    EntTaskApt adapter;
    /**
     * Full, unfiltered list from the last successful response. Filtering copies into a new list,
     * so switching filters needs no new request.
     */
    List<CoursePackageBean> data = new ArrayList<>();
    @Inject
    NetManager mNetManager;
    /**
     * These values match the taskStatus that refresh sets (1 at 100 percent or more, 2 otherwise),
     * which is why the filter can compare the two directly.
     */
    int mId = 0; //0：全部，1：已完成 2：未完成
    /**
     * Rows of the filter dropdown. Each row is a map holding name, chooseFlag ("1" for the
     * selected row) and an id equal to the row's index.
     */
    List<Map<String, Object>> typedata = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_layout_activity_learntask);
        // Binding must follow setContentView, because the lookup searches the window's decor view.
        ButterKnife.bind(this);
        // Tints the back arrow with the navigation title color.
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_navtitle))));
        mTitle.setText("学习任务");
        toolchoose_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        toolchoose_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Builds the three filter rows. Row 0, all, starts selected, and each row's id is also the
        // value that mId takes.
        String[] ss = new String[]{"全部", "已完成", "未完成"};
        for (int i = 0; i < 3; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", ss[i]);
            map.put("chooseFlag", "" + ((i == 0) ? 1 : 0));
            map.put("id", i);
            typedata.add(map);
        }
        EntPlanApt apt = new EntPlanApt(this, typedata);
        toolchoose_rv.setAdapter(apt);
        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Map equality compares contents, and the distinct id in each row keeps the match
                // to exactly one row.
                Map<String, Object> objectMap = (Map<String, Object>) adapter.getItem(position);
                for (Map<String, Object> map : typedata) {
                    if (map.equals(objectMap)) {
                        map.put("chooseFlag", "1");
                    } else {
                        map.put("chooseFlag", "0");
                    }
                }
                // Redraws the dropdown so the changed chooseFlag values show.
                apt.notifyDataSetChanged();
                toolchoose_layout.setVisibility(View.GONE);

                choose_name1.setText("" + objectMap.get("name").toString());
                choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
                // Reads id back through its string form; the stored Integer prints as 0, 1 or 2.
                mId = Integer.parseInt(objectMap.get("id").toString());
                // Filters the cached data locally without a network call; for example, mId 2 keeps
                // only the items that refresh marked as below 100 percent.
                if (mId == 0) {
                    EntLearnTaskAct.this.adapter.setNewData(data);
                    if (data.size() == 0) {
                        // An empty result hides the list and shows the hint in its place.
                        showEmptyHintView();
                        mTable.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mTable.setVisibility(View.VISIBLE);
                    }
                } else {
                    List<CoursePackageBean> list = new ArrayList<>();
                    for (CoursePackageBean item : data) {
                        if (item.getTaskStatus() == mId) {
                            list.add(item);
                        }
                    }
                    EntLearnTaskAct.this.adapter.setNewData(list);
                    if (list.size() == 0) {
                        showEmptyHintView();
                        mTable.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mTable.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mTable.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTable.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter holds no data until the first refresh completes.
        adapter = new EntTaskApt(this, null);
        mTable.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens the detail screen for the tapped item and passes its id under the key
                // "id".
                CoursePackageBean coursePackageBean = (CoursePackageBean) adapter.getItem(i);
                Intent intent = new Intent(getContext(), EntLeanTaskDetailAct.class);
                intent.putExtra("id", coursePackageBean.getId());
                startActivity(intent);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Only pull-down refresh is used, because a single request fetches every item.
        swipeToLoadLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the refresh listener, so the list reloads each time this screen
        // returns to the foreground, for example after the detail screen closes.
        swipeToLoadLayout.autoRefresh();
    }

    void refresh() {
        // The request body starts from BasicBean's common fields and then adds the user's identity
        // and token from Setting.
        JsonObject jsonObject = BasicBean.newInstance(mCtx);
        jsonObject.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        jsonObject.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        jsonObject.addProperty("token", Setting.getInstance(mCtx).getToken());
        jsonObject.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        // pageSize 9999 on page 1 fetches everything in one page. Load-more stays off, so no later
        // page is ever requested.
        jsonObject.addProperty("pageSize", 9999);
        jsonObject.addProperty("page", 1);
        jsonObject.addProperty("taskFlag", 1);
        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", jsonObject).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> listApiResponse) {
                // The body is parsed twice: once as a raw object to read flag, and once as a typed
                // result to read data and msg.
                JsonObject reslt = (JsonObject) new JsonParser().parse(listApiResponse.body()).getAsJsonObject();
                YunduoApiListResult<CoursePackageBean> result = JsonUtil.json2Bean(listApiResponse.body(), new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                });
                // A flag of 0 means success. Any other value shows the server's message and leaves
                // the list as it was.
                if (reslt.get("flag").getAsInt() == 0) {
                    if (result.getData() != null) {
                        // If data in the response is null, the previous list is kept instead of
                        // being cleared.
                        data = result.getData();
                    }
                    // End dates must follow this pattern. A date that fails to parse is skipped by
                    // the empty catch, and the item keeps its earlier task limit.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // The same current time is used for every item in this pass.
                    long time = new Date().getTime();
                    for (CoursePackageBean coursePackageBean : data) {
                        try {
                            long gw = dateFormat.parse(coursePackageBean.getTaskEndDate()).getTime();
                            if (time <= gw) {
                                // Days left are truncated to whole days: an end date 36 hours away
                                // gives (gw - time) / 86400000 = 1, and one due later the same day
                                // gives 0.
                                coursePackageBean.setTaskLimit((int) ((gw - time) / (24 * 60 * 60 * 1000L)));
                            } else {
                                // A task whose end date has passed is marked -1.
                                coursePackageBean.setTaskLimit(-1);
                            }
                        } catch (Exception e) {
                        }
                        // Status is 1 when the percent is present and not below 100, so both 100
                        // and 120 count as completed. A null percent gives status 2.
                        if (coursePackageBean.getClassPackageLearnPercent() != null && !(Double.parseDouble(coursePackageBean.getClassPackageLearnPercent()) < 100)) {
                            coursePackageBean.setTaskStatus(1);
                        }else {
                            coursePackageBean.setTaskStatus(2);
                        }
                    }
                    // Applies the current filter to the fresh list with the same logic as the
                    // dropdown listener, so the chosen filter stays in place after a refresh.
                    if (mId == 0) {
                        adapter.setNewData(data);
                        if (data.size() == 0) {
                            showEmptyHintView();
                            mTable.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            mTable.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<CoursePackageBean> list = new ArrayList<>();
                        for (CoursePackageBean item : data) {
                            if (item.getTaskStatus() == mId) {
                                list.add(item);
                            }
                        }
                        adapter.setNewData(list);
                        if (list.size() == 0) {
                            showEmptyHintView();
                            mTable.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            mTable.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Shows the message taken from the typed result.
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the refresh indicator once the request stream completes.
                swipeToLoadLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets the empty-state hint text and shows it; each caller hides mTable itself.
     */
    private void showEmptyHintView() {
        SpecialTextUnit unit = new SpecialTextUnit("暂无学习任务.");
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(unit);
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void createComponent() {
        // Injects mNetManager through the application component. The field stays null until this
        // runs, and refresh depends on it.
        super.createComponent();
        YunApplation app = (YunApplation) getApplication();
        app.getAppComponent().inject(this);
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.choose_ly1)
    void fenleiclick() {
        // Toggles the panel and flips the arrow to match.
        if (toolchoose_layout.getVisibility() == View.VISIBLE) {
            toolchoose_layout.setVisibility(View.GONE);
            choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
        } else {
            toolchoose_layout.setVisibility(View.VISIBLE);
            choose_xia1.setImageResource(R.mipmap.tagjiangrayup);
        }
    }

    @OnClick(R.id.toolchoose_down)
    void choosehideclick(){
        toolchoose_layout.setVisibility(View.GONE);
        choose_xia1.setImageResource(R.mipmap.tagjiangraydown);
    }

}
