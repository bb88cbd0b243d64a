/*
 * Builds a home screen of stacked sections, fills each one from its own request through the
 * injected NetManager, and opens detail, list or search screens on taps. Each section pairs a
 * hidden container, an adapter and a data list field. A section's request callback replaces the
 * data list, and its click listener reads that list by position. A container is shown only when
 * its list ends up non-empty. Paging state for the hot list lives in hotPage, which refreshHot
 * resets and loadMore advances. When a page comes back empty, load-more is switched off and the
 * closing notice is shown until the next refresh.
 */
package com.dravadex.yunduoketang.special;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dravadex.yunduoketang.special.apt.SpeGuanApt;
import com.dravadex.yunduoketang.special.apt.SpeHotEntApt;
import com.dravadex.yunduoketang.special.apt.SpeNewEntApt;
import com.dravadex.yunduoketang.special.apt.SpeTagEntApt;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Screen made of several sections that are all footer views of one RecyclerView whose adapter
 * holds no items. A pull-to-refresh reloads them in a fixed chain: refresh, refreshTag,
 * refreshNew, then refreshHot. Each step starts the next from its onComplete, or from its onError
 * if the request fails. Load-more pages only
 * the hot section.
 */
public class SpeEntHomeAct extends BaseActivity {
    /**
     * Set by injection in createComponent; every request on this screen goes through it, so it
     * must be set before onCreate triggers the first refresh.
     */
    @Inject
    NetManager mNetManager;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Built with null data so it has no rows of its own; it only carries the sections as footers,
     * in the order they are added.
     */
    private HomeBaseAdapter baseAdapter;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Section containers inflated in onCreate and hidden until their request fills them; noView is
     * the closing notice below the hot list.
     */
    LinearLayout guanView;
    LinearLayout tagView;
    LinearLayout newView;
    LinearLayout hotView;
    LinearLayout noView;

    /**
     * Each adapter's click handler indexes into the matching data field, so that field must be the
     * list last passed to the adapter's setNewData.
     */
    SpeGuanApt guanApt;
    List<Map<String, Object>> guanData;
    SpeTagEntApt tagApt;
    List<Map<String, Object>> tagData;
    SpeNewEntApt newApt;
    List<Map<String, Object>> newData;
    SpeHotEntApt hotApt;
    List<Map<String, Object>> hotData;
    /**
     * Number of hot pages loaded. It is 0 after a reset or an empty first page, 1 after a
     * non-empty first page, and grows by one per non-empty load-more page; loadMore requests
     * hotPage + 1.
     */
    int hotPage;

    @OnClick(R.id.search)
    void search() {
        Intent intent = new Intent(this, SpeSearchAct.class);
        startActivity(intent);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spe_enthome);
        ButterKnife.bind(this);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        baseAdapter = new HomeBaseAdapter(this, null);
        recyclerview.setAdapter(baseAdapter);
        guanView = (LinearLayout) View.inflate(this, R.layout.view_enthome_guan, null);
        guanView.setVisibility(View.GONE);
        RecyclerView guanRv = guanView.findViewById(R.id.rv_table);
        guanRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A span count of 1 with horizontal orientation lays the items out in a single row that
        // scrolls sideways.
        guanRv.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        guanApt = new SpeGuanApt(this, null);
        guanApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> model = guanData.get(position);
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntDetailAct.class);
                // Gson reads JSON numbers in untyped maps as Double, so the id's text may be e.g.
                // "12.0"; parsing it as a double and casting gives 12.
                intent.putExtra("id", (int) Double.parseDouble(model.get("id").toString()));
                SpeEntHomeAct.this.startActivity(intent);
            }
        });
        guanRv.setAdapter(guanApt);
        // The order of addFooterView calls fixes the screen order: guan, tag, new, hot, then the
        // no-more notice.
        baseAdapter.addFooterView(guanView);
        tagView = (LinearLayout) View.inflate(this, R.layout.view_enthome_tag, null);
        tagView.setVisibility(View.GONE);
        ImageView arrow = tagView.findViewById(R.id.arrow);
        arrow.setImageDrawable(DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(R.mipmap.arrow_left2),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        tagView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntListAct.class);
                startActivity(intent);
            }
        });
        RecyclerView tagRv = tagView.findViewById(R.id.rv_table);
        tagRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tagRv.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        tagApt = new SpeTagEntApt(this, null);
        tagRv.setAdapter(tagApt);
        baseAdapter.addFooterView(tagView);
        newView = (LinearLayout) View.inflate(this, R.layout.view_enthome_new, null);
        newView.setVisibility(View.GONE);
        ImageView arrow2 = newView.findViewById(R.id.arrow);
        arrow2.setImageDrawable(DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(R.mipmap.arrow_left2),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        newView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntListAct.class);
                // Each section's more button opens the same list screen; the tag section passes no
                // type, the new section 1 and the hot section 2.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        RecyclerView newRv = newView.findViewById(R.id.rv_table);
        newRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        newRv.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false));
        newApt = new SpeNewEntApt(this, null);
        newApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> model = newData.get(position);
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntDetailAct.class);
                intent.putExtra("id", (int) Double.parseDouble(model.get("id").toString()));
                SpeEntHomeAct.this.startActivity(intent);
            }
        });
        newRv.setAdapter(newApt);
        baseAdapter.addFooterView(newView);
        hotView = (LinearLayout) View.inflate(this, R.layout.view_enthome_hot, null);
        hotView.setVisibility(View.GONE);
        ImageView arrow3 = hotView.findViewById(R.id.arrow);
        arrow3.setImageDrawable(DrawableUtils.tintDrawable(
                CommonUtil.getDrawable(R.mipmap.arrow_left2),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        hotView.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntListAct.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        RecyclerView hotRv = hotView.findViewById(R.id.rv_table);
        hotRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Unlike the other sections, the hot list is vertical and is the only one that grows
        // through load-more.
        hotRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hotApt = new SpeHotEntApt(this, null);
        hotApt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> model = hotData.get(position);
                Intent intent = new Intent(SpeEntHomeAct.this, SpeEntDetailAct.class);
                intent.putExtra("id", (int) Double.parseDouble(model.get("id").toString()));
                SpeEntHomeAct.this.startActivity(intent);
            }
        });
        hotRv.setAdapter(hotApt);
        baseAdapter.addFooterView(hotView);
        noView = (LinearLayout) View.inflate(this, R.layout.view_enthome_nomore, null);
        noView.setVisibility(View.GONE);
        // Added last so the notice always sits below the hot list.
        baseAdapter.addFooterView(noView);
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
        // autoRefresh fires the refresh listener above, so the first load runs the same chain as a
        // manual pull.
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Re-enables load-more, which an earlier empty page may have turned off, and hides the notice.
     * It clears guanData first so that a reply with a non-zero flag leaves the section hidden in
     * onComplete.
     */
    void refresh() {
        swipeToLoadLayout.setEnableLoadMore(true);
        noView.setVisibility(View.GONE);
        guanData = null;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        mNetManager.getApiDataFirstNet("special/getMyEntList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                // Only flag 0 is taken as success; any other flag leaves guanData null.
                if (result.getFlag() == 0) {
                    guanData = result.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure does not stop the chain; the later sections still reload.
                refreshTag();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (guanData != null && guanData.size() > 0) {
                    guanView.setVisibility(View.VISIBLE);
                } else {
                    guanView.setVisibility(View.GONE);
                }
                guanApt.setNewData(guanData);
                refreshTag();
            }
        });
    }

    /**
     * tagData starts as a fresh empty list rather than null, so the section shows only if at least
     * one group is built from the reply.
     */
    void refreshTag() {
        tagData = new ArrayList<>();
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        mNetManager.getApiDataFirstNet("special/getEntHotTag", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        List<Map<String, Object>> datas = new ArrayList<>();
                        // Splits the tags into groups of three, each stored under "list". For
                        // example, 7 tags give groups of 3, 3 and 1, so tagApt gets three rows.
                        for (Map<String, Object> item : result.getData()) {
                            datas.add(item);
                            if (datas.size() == 3) {
                                Map<String, Object> group = new HashMap<>();
                                group.put("list", datas);
                                tagData.add(group);
                                datas = new ArrayList<>();
                            }
                        }
                        // Keeps the last partial group; nothing is added when the count is a
                        // multiple of three.
                        if (datas.size() > 0) {
                            Map<String, Object> group = new HashMap<>();
                            group.put("list", datas);
                            tagData.add(group);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshNew();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (tagData != null && tagData.size() > 0) {
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
                tagApt.setNewData(tagData);
                refreshNew();
            }
        });
    }

    /**
     * Requests only the first five entries with sortType 1; this section is never paged further.
     */
    void refreshNew() {
        newData = null;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 5);
        jsonObject.addProperty("sortType", 1);
        mNetManager.getApiDataFirstNet("special/getEntList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    newData = result.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshHot();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (newData != null && newData.size() > 0) {
                    newView.setVisibility(View.VISIBLE);
                } else {
                    newView.setVisibility(View.GONE);
                }
                newApt.setNewData(newData);
                refreshHot();
            }
        });
    }

    /**
     * Resets paging before the request, so a failed or empty reply leaves hotPage at 0 and the
     * next load-more asks for page 1.
     */
    void refreshHot() {
        hotData = null;
        hotPage = 0;
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("pageNum", 1);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("sortType", 2);
        mNetManager.getApiDataFirstNet("special/getEntList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    hotData = result.getData();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // As the last step of the chain, this ends the refresh indicator on both the error
                // path and the success path.
                swipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                if (hotData != null && hotData.size() > 0) {
                    // The first page is in, so the next loadMore requests page 2.
                    hotPage = 1;
                    hotView.setVisibility(View.VISIBLE);
                } else {
                    hotView.setVisibility(View.GONE);
                }
                hotApt.setNewData(hotData);
                swipeToLoadLayout.finishRefresh();
            }
        });
    }

    /**
     * Fetches the next hot page with the same page size and sortType as refreshHot, so the pages
     * line up with the first one.
     */
    void loadMore() {
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("pageNum", hotPage + 1);
        jsonObject.addProperty("pageSize", 20);
        jsonObject.addProperty("sortType", 2);
        mNetManager.getApiDataFirstNet("special/getEntList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {

            @Override
            protected void onHandleSuccess(Response<String> s) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(s.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        // hotPage advances only on a non-empty page, so a failed or non-zero-flag
                        // load retries the same page number next time.
                        hotPage++;
                        hotView.setVisibility(View.VISIBLE);
                        // hotData is null when the refresh found no hot items; the fetched page
                        // then becomes the list and is handed to the adapter. Otherwise the page
                        // is appended to hotData and the adapter is told to redraw.
                        if (hotData == null) {
                            hotData = result.getData();
                            hotApt.setNewData(hotData);
                        } else {
                            hotData.addAll(result.getData());
                            hotApt.notifyDataSetChanged();
                        }
                    } else {
                        // An empty page is treated as the end of the list: load-more stays off
                        // until refresh re-enables it, and the notice appears.
                        swipeToLoadLayout.setEnableLoadMore(false);
                        noView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Load-more finishes on both the error path and the completion path, so the footer
                // spinner never stays open.
                swipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                swipeToLoadLayout.finishLoadMore();
            }
        });
    }

    /**
     * Injection through the app component sets mNetManager; it has to run before any refresh or
     * load-more request.
     */
    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
