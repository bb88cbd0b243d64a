/*
 * Shows a paginated list of ZhikuListBean items fetched from "zhiku/getList" twelve at a time,
 * with pull-to-refresh and load-more driven by SmartRefreshLayout. refresh resets to page 1 and
 * replaces the list, loadMore asks for the current page and appends, and setData advances the page
 * after each successful response. A tag filter chosen in a TagFragment arrives through onConfirm,
 * is stored, and is sent as the "tags" parameter on every later request. Tapping an item either
 * opens ZhikuDetailActivity or shows a CaseVipDialog, based on the item's year and the current
 * user's membership fields. The host activity must be EntZhikuAct, since several methods cast to
 * it.
 */
package com.dravadex.yunduoketang.newapp.fragment;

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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntZhikuAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuSearchActivity;
import com.dravadex.yunduoketang.view.adapter.ZhikuAdapter;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;
import com.dravadex.yunduoketang.view.fragment.TagFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntCaseFragment extends BaseFragment implements TagFragment.OnParamsListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.more_ly)
    View more_ly;

    /**
     * Raw-typed adapter, assigned a ZhikuAdapter in initView; items are cast back to ZhikuListBean
     * on click.
     */
    BaseQuickAdapter mListAdapter;
    NetManager mNetManager;

    /**
     * The page number the next request will ask for. It starts at 1, is reset by refresh, and is
     * incremented by setData after every successful response, including empty ones.
     */
    int mNextRequestPage = 1;

    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;

    @OnClick(R.id.search)
    void search() {
        // Opens the search screen with a fixed label and the argument 0.
        ZhikuSearchActivity.startActivity(context, "虎啸奖案例", 0);
    }

    /**
     * Asks the host activity to show the sort panel, which is where changePage places the
     * TagFragment.
     */
    @OnClick(R.id.shaixuan)
    void shaixuan() {
        ((EntZhikuAct)getActivity()).sortShow();
    }
    /**
     * The current tag filter. An empty string means no "tags" parameter is sent; it must never be
     * null, because refresh, loadMore and onConfirm call length() on it.
     */
    String kucatecode = "";
    /**
     * Created lazily by changePage and reused afterwards, so the same filter fragment and its
     * listener survive repeated openings.
     */
    TagFragment mFrament;
    @Override
    public void onFirstUserVisible(boolean isFragmentVisible) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * ktype must be non-null. The filter is stored before refresh runs, so the reload already uses
     * it; the label and icon turn the theme colour when a filter is set and grey when it is empty.
     */
    @Override
    public void onConfirm(String ktype, JsonObject object) {
        getIProgressDialog().show();
        this.kucatecode = ktype;
        refresh();
        ((EntZhikuAct)getActivity()).sortHide();
        if (ktype.length() > 0) {
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        } else {
            shaixuanname.setTextColor(0xff747474);
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan), ColorStateList.valueOf(0xff747474)));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view is set and ButterKnife bound before any @BindView field is touched
        // below.
        setContentView(R.layout.new_layout_frag_zhiku);
        ButterKnife.bind(this, mContentView);
        more_ly.setVisibility(View.GONE);
        mNetManager = new NetManager(context);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before the listeners that call refresh or loadMore, since both
        // use mListAdapter.
        mListAdapter = new ZhikuAdapter(context);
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
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ZhikuListBean sourceBean = (ZhikuListBean) adapter.getItem(i);

                // Access defaults to allowed, so items from 2019 or earlier, and items seen under
                // any school id other than 125710, open directly. Otherwise the user needs
                // memberId 26, a buy length of at least 12, and an end time later than today's
                // midnight.
                int isPermise = 1;
                if (sourceBean.getYear() > 2019) {
                    if (Setting.getInstance(YunApplation.context).getSchoolId() == 125710) {
                        if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null && MainActivity.userBean.getMemberId() == 26) {
                            if (MainActivity.userBean.getMemberBuyLength() != null && MainActivity.userBean.getMemberBuyLength() >= 12) {
                                // With no end time, endTimestmp stays 0, the later comparison
                                // fails, and the dialog is shown.
                                long endTimestmp = 0;
                                if (MainActivity.userBean != null && MainActivity.userBean.getMemberEndTime() != null) {
                                    endTimestmp = MainActivity.userBean.getMemberEndTime().getTime();
                                }
                                long todayTimestmp = 0;
                                // Formatting today and parsing it back drops the time of day,
                                // giving local midnight. If parsing failed, todayTimestmp would
                                // stay 0.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                String today = sdf.format(new Date());
                                try {
                                    todayTimestmp = sdf.parse(today).getTime();
                                } catch (Exception e) {
                                }
                                // The comparison is strict, so an end time exactly at today's
                                // midnight counts as expired.
                                if (todayTimestmp < endTimestmp) {
                                    isPermise = 1;
                                } else {
                                    isPermise = 0;
                                }
                            } else {
                                isPermise = 0;
                            }
                        } else {
                            isPermise = 0;
                        }
                    }
                }

                if (isPermise == 1) {
                    Intent intent = new Intent(context, ZhikuDetailActivity.class);
                    intent.putExtra("id", sourceBean.getId());
                    startActivity(intent);
                } else {
                    // Users who don't meet the conditions get this dialog instead of the detail
                    // screen.
                    CaseVipDialog zhuanShuDialog = new CaseVipDialog(context, R.mipmap.casevip);
                    zhuanShuDialog.show();
                }
            }
        });
        getIProgressDialog().show();
        refresh();
    }

    /**
     * The filter fragment is placed into sort_layout with commitAllowingStateLoss, which lets the
     * transaction go through even after the fragment state has been saved.
     */
    public void changePage() {
        if(mFrament==null){
            mFrament = new TagFragment(4);
            mFrament.setOnParamsListener(this);
        }
        ((EntZhikuAct)getActivity()).sortHide();
        getFragmentManager().beginTransaction().replace(R.id.sort_layout,mFrament).commitAllowingStateLoss();
    }

    void refresh() {
        mNextRequestPage = 1;
        // The adapter's own load-more is turned off; paging is driven by SmartRefreshLayout's
        // listener instead.
        mListAdapter.setEnableLoadMore(false);
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + mNextRequestPage);
        map.put("pageSize", "" + 12);
        if (kucatecode.length() > 0) {
            map.put("tags", kucatecode);
        }
        // On success the refresh animation stops first. A flag of 0 counts as success and fills
        // the list; any other flag shows the server message and leaves the list as it was.
        mNetManager.getMethodApiData("zhiku/getList", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<ZhikuListBean> items = result.getData();
                    setData(true, items);
                    // The list and the empty hint switch visibility together, so exactly one of
                    // them is shown after a successful refresh.
                    if (CheckUtil.isNotEmpty(items)) {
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

            @Override
            public void onComplete() {
                super.onComplete();
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * Uses mNextRequestPage as setData left it: after the first refresh loads page 1, this asks
     * for page 2.
     */
    void loadMore() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "" + mNextRequestPage);
        map.put("pageSize", "" + 12);
        if (kucatecode.length() > 0) {
            map.put("tags", kucatecode);
        }
        mNetManager.getMethodApiData("zhiku/getList", map).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> t) {
                // Ends the load-more animation before the response is parsed.
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                });
                if (result.getFlag() == 0) {
                    List<ZhikuListBean> items = result.getData();
                    setData(false, items);
                } else {
                    noticeError(result.getMsg());
                }
            }
        });
    }

    private void showEmptyHintView() {
        SimplifySpanBuild spanBuild = new SimplifySpanBuild();
        // The hint is rebuilt each time the list comes back empty.
        spanBuild.append(new SpecialTextUnit("此类别下无案例."));
        emptyView.setHintContent(spanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    private void setData(boolean isRefresh, List<ZhikuListBean> data) {
        // The counter advances on every successful response, before the data is checked, so it
        // always points to the page after the last one received.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // A refresh replaces the whole list, even with an empty or null result, while a
            // load-more appends only non-empty pages.
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        // A page shorter than the page size means there is nothing more to load
        if (size < 12) {
            // With a page size of 12, a page of 7 items turns load-more off and a full page of 12
            // turns it back on.
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }
}
