/*
 * Shows a paged list of enterprise courses (type 0) or documents (any other type), with a category
 * filter panel and name and time sort toggles. initView loads the category list once. When that
 * request completes, it fills the panel and starts the pull-to-refresh. The refresh listener then
 * calls refresh for page 1, and pull-up calls loadMore for later pages. Both requests send the
 * shared filter state cateid and sorttype. For that reason every filter handler changes that state
 * first and then calls autoRefresh. data holds the rows in the adapter, and mNextRequestPage holds
 * the last page loaded.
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
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntDocumentAdapter;
import com.dravadex.yunduoketang.newapp.adapter.EntKnowledgeAdapter;
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntKnowledgeFragment extends BaseFragment {

    @BindView(R.id.choose_fen1)
    TextView choose_fen1;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.rv_table)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    /**
     * 0 selects the course adapter, the "ENT_COURSE" category type and the course texts; any other
     * value selects documents. It is also sent unchanged as courseType.
     */
    int type;
    @BindView(R.id.choose_xia1)
    ImageView choose_xia1;
    @BindView(R.id.choose_shang2)
    ImageView choose_shang2;
    @BindView(R.id.choose_xia2)
    ImageView choose_xia2;
    @BindView(R.id.choose_shang3)
    ImageView choose_shang3;
    @BindView(R.id.choose_xia3)
    ImageView choose_xia3;
    @BindView(R.id.toolchoose_layout)
    View toolchoose_layout;
    @BindView(R.id.toolchoose_rv)
    RecyclerView toolchoose_rv;

    /**
     * Only closes the category panel and resets its arrow to the down icon; the filter is not
     * changed and nothing is reloaded.
     */
    @OnClick(R.id.toolchoose_down)
    void choosehideclick() {
        toolchoose_layout.setVisibility(View.GONE);
        choose_xia1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
    }

    /**
     * Opens or closes the category panel, showing the up icon while it is open and the down icon
     * while it is closed.
     */
    @OnClick(R.id.choose_ly1)
    void fenleiclick() {
        if (toolchoose_layout.getVisibility() == View.VISIBLE) {
            toolchoose_layout.setVisibility(View.GONE);
            choose_xia1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        } else {
            toolchoose_layout.setVisibility(View.VISIBLE);
            choose_xia1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangrayup), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }
    }

    /**
     * Alternates the name sort. The first click (nameupflag 0) sets sorttype 4 and flag 1, the
     * next sets 3 and flag 0, and so on. The tinted icon marks which of the pair is active.
     * sorttype is shared with timeclick, so the sort button clicked last decides what is sent.
     * autoRefresh fires the refresh listener, which reloads page 1.
     */
    @OnClick(R.id.choose_ly2)
    void nameclick() {
        if (nameupflag == 0) {
            sorttype = 4;
            nameupflag = 1;
            choose_shang2.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangrayup), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            choose_xia2.setImageResource(R.mipmap.tagjiangraydown);
        } else {
            sorttype = 3;
            nameupflag = 0;
            choose_xia2.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            choose_shang2.setImageResource(R.mipmap.tagjiangrayup);
        }
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Same toggle for time: flag 0 gives sorttype 2, then 1, then 2 again.
     */
    @OnClick(R.id.choose_ly3)
    void timeclick() {
        if (timeupflag == 0) {
            sorttype = 2;
            timeupflag = 1;
            choose_shang3.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangrayup), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            choose_xia3.setImageResource(R.mipmap.tagjiangraydown);
        } else {
            sorttype = 1;
            timeupflag = 0;
            choose_xia3.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
            choose_shang3.setImageResource(R.mipmap.tagjiangrayup);
        }
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * type is stored both in the arguments and in the field. initView rereads it from the
     * arguments with the field as fallback, so a fragment recreated from its arguments still gets
     * the right type.
     */
    public static EntKnowledgeFragment newInstance(int type) {
        EntKnowledgeFragment fragment = new EntKnowledgeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.type = type;
        return fragment;
    }

    NetManager mNetManager;
    BaseQuickAdapter adapter;
    /**
     * Number of the last page loaded; set to 1 by a non-empty refresh, 0 by an empty one (so
     * loadMore then asks for page 1), and raised by each non-empty loadMore.
     */
    int mNextRequestPage = 0;

    @Override
    protected void setListener() {

    }

    /**
     * Picks the course text for type 0 and the document text otherwise. refresh and loadMore call
     * this when no rows remain, and they hide the list themselves.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild build = new SimplifySpanBuild();
        build.append(new SpecialTextUnit(type == 0 ? "暂无课程." : "暂无企业文档."));
        emptyView.setHintContent(build.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Rows shown in the adapter: replaced by each successful refresh, appended to by loadMore.
     */
    List<Map<String, Object>> data;
    int nameupflag = 0;
    int timeupflag = 0;
    /**
     * 0 means no sortType parameter is sent; the toggles set 1 to 4.
     */
    int sorttype = 0;
    /**
     * Category rows from the server with an "all" entry put first. Each row's chooseFlag is "1"
     * for the selected row and "0" for the others.
     */
    List<Map<String, Object>> typedata;
    /**
     * 0 means all categories: refresh and loadMore send cateId only when it is positive.
     */
    int cateid = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        setContentView(R.layout.new_layout_frag_knowledge);
        // Binding looks views up in mContentView, so it must follow setContentView; every bound
        // field is null before this line.
        ButterKnife.bind(this, mContentView);
        mNetManager = new NetManager(context);
        choose_fen1.setText(type == 0 ? "课程分类" : "文档分类");
        choose_xia1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_xia2.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_xia3.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        choose_shang2.setImageResource(R.mipmap.tagjiangrayup);
        choose_shang3.setImageResource(R.mipmap.tagjiangrayup);
        toolchoose_rv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        toolchoose_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start with no data; rows arrive later through setNewData.
        if (type == 0)
            adapter = new EntKnowledgeAdapter(context, null);
        else
            adapter = new EntDocumentAdapter(context, null);
        recyclerview.setAdapter(adapter);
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
        // The dialog stays up for the whole category request and is dismissed in onComplete.
        getIProgressDialog().show();
        JsonObject obj_ = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj_.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj_.addProperty("type", type == 0 ? "ENT_COURSE" : "ENT_PPT");
        mNetManager.getApiDataFirstNet("ent/getCategory", obj_)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String, Object>> bean = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        // Flag 0 means success. With any other flag the server message is shown
                        // and typedata keeps its old value.
                        if (bean.getFlag() == 0) {
                            typedata = bean.getData();
                        } else {
                            noticeError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows a generic network error text after the base handling.
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // typedata is still null if the request failed or returned no data. The
                        // "all" entry is added anyway, so the panel has at least one row.
                        if (typedata == null)
                            typedata = new ArrayList<>();
                        // the "all" entry at the top of the category list, selected by default
                        Map<String, Object> o = new HashMap<>();
                        o.put("name", "全部");
                        o.put("chooseFlag", "1");
                        o.put("id", 0);
                        typedata.add(0, o);
                        EntPlanApt apt = new EntPlanApt(context, typedata);
                        toolchoose_rv.setAdapter(apt);
                        apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Map<String, Object> o = (Map<String, Object>) adapter.getItem(position);
                                // Map equality compares contents, so the tapped row gets "1" and
                                // every row with different contents gets "0".
                                for (Map<String, Object> item : typedata) {
                                    if (item.equals(o)) {
                                        item.put("chooseFlag", "1");
                                    } else {
                                        item.put("chooseFlag", "0");
                                    }
                                }
                                apt.notifyDataSetChanged();
                                // Parsing through Double.parseDouble accepts both integer text
                                // such as "0" from the "all" entry and decimal text such as "3.0",
                                // which a number read into an Object map may print as. The cast
                                // then drops the fraction, giving 0 and 3.
                                cateid = (int)Double.parseDouble(o.get("id").toString());
                                // Choosing a category stores cateid, closes the panel and reloads
                                // the list with the new filter.
                                toolchoose_layout.setVisibility(View.GONE);
                                // Choosing "all" (id 0) restores the default label; any other
                                // category shows its own name.
                                if (cateid == 0) {
                                    choose_fen1.setText(type == 0 ? "课程分类" : "文档分类");
                                } else {
                                    choose_fen1.setText(o.get("name").toString());
                                }
                                choose_xia1.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.tagjiangraydown), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
                                swipeToLoadLayout.autoRefresh();
                            }
                        });
                        getIProgressDialog().dismiss();
                        // This first autoRefresh runs only after the panel is ready, and it loads
                        // page 1 with the default filters.
                        swipeToLoadLayout.autoRefresh();
                    }
                });
    }

    /**
     * Requests page 1 with the current filters and replaces the whole list. Example: a non-empty
     * reply sets mNextRequestPage to 1, so the next loadMore asks for page 2. An empty reply sets
     * it to 0, shows the hint and hides the list. A failure flag leaves data and the page counter
     * unchanged.
     */
    void refresh() {
        JsonObject obj_ = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj_.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj_.addProperty("pageNum", 1);
        obj_.addProperty("courseType", type);
        if (cateid > 0)
            obj_.addProperty("cateId", cateid);
        if (sorttype > 0)
            obj_.addProperty("sortType", sorttype);
        mNetManager.getApiDataFirstNet("ent/getKnowledge", obj_)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String, Object>> bean = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        if (bean.getFlag() == 0) {
                            data = bean.getData();
                            adapter.setNewData(data);
                            if (CheckUtil.isNotEmpty(data)) {
                                mNextRequestPage = 1;
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                mNextRequestPage = 0;
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the refresh header once the reply has been handled.
                        swipeToLoadLayout.finishRefresh();
                    }
                });
    }

    /**
     * Asks for page mNextRequestPage + 1 with the same filters as refresh. The counter only
     * advances when the page has rows, so an empty page is asked for again next time. Example:
     * after refresh sets it to 1, this asks for page 2. If rows come back, it becomes 2 and the
     * next call asks for page 3.
     */
    void loadMore() {
        JsonObject obj_ = BasicBean.newInstanceIncludeMore(YunApplation.context);
        obj_.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj_.addProperty("pageNum", mNextRequestPage + 1);
        obj_.addProperty("courseType", type);
        if (cateid > 0)
            obj_.addProperty("cateId", cateid);
        if (sorttype > 0)
            obj_.addProperty("sortType", sorttype);
        mNetManager.getApiDataFirstNet("ent/getKnowledge", obj_)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<Map<String, Object>> bean = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                        });
                        if (bean.getFlag() == 0) {
                            List<Map<String, Object>> list = bean.getData();
                            if (CheckUtil.isNotEmpty(list)) {
                                mNextRequestPage++;
                                if (data == null)
                                    data = new ArrayList<>();
                                for (Map<String, Object> item : list) {
                                    // Appends to the list set by the last refresh, or to a new
                                    // list when no refresh has supplied one.
                                    data.add(item);
                                }
                                // Hands the whole grown list back to the adapter, so all rows are
                                // shown again, not only the new page.
                                adapter.setNewData(data);
                            }
                            // Visibility follows the whole list, not the new page, so an empty
                            // later page keeps the rows already shown.
                            if (CheckUtil.isNotEmpty(data)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            noticeError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the load-more footer once the reply has been handled.
                        swipeToLoadLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Each return to visibility reloads page 1 with the filters already chosen.
     */
    @Override
    public void onUserVisible() {
        refresh();
    }

    @Override
    public void onUserInvisible() {
    }

    /**
     * Also reloads page 1 the first time the fragment is shown to the user.
     */
    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {
        refresh();
    }
}
