/*
 * Shows a paged list of industry-report news items, with a tag filter panel supplied by an
 * embedded TagFragment. initView wires up the list and starts the first refresh. refresh and
 * loadMore both post to news/queryNewsList with pageSize 12 and isReport 1, and both pass the
 * parsed rows to setData, which advances mNextRequestPage and decides whether load-more stays on.
 * A chosen filter comes back through onConfirm, which stores its code in recatecode and reloads
 * from page 1. Several methods cast getActivity() to EntZhikuAct, so the fragment must be hosted
 * by that activity.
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
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntZhikuAct;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.NewsDetail2Activity;
import com.dravadex.yunduoketang.view.activity.ZhikuSearchActivity;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.fragment.TagFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.List;

public class EntReportFragment extends BaseFragment implements TagFragment.OnParamsListener{
    /**
     * Filter panel, created once by changePage and then reused; this fragment is registered as its
     * listener so that onConfirm receives the chosen tag.
     */
    TagFragment mFrament;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;


    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;

    /**
     * Item last tapped and its adapter position, kept so onActivityResult() can raise that row's
     * read count after the detail screen closes; both stay unset until the first tap.
     */
    BaseQuickAdapter mListAdapter;
    NewsBean mClickitem;
    int mClickPostion;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    @BindView(R.id.more_ly)
    View more_ly;
    /**
     * Tag code sent as the tags parameter; an empty string means no filter, and then the parameter
     * is left out.
     */
    String recatecode = "";
    /**
     * Page number for the next request; refresh resets it to 1 and setData adds one after every
     * successful response.
     */
    int mNextRequestPage = 1;
    @OnClick(R.id.home_new_nav_search)void search(){
        ZhikuSearchActivity.startActivity(context,"行业报告",1);
    }
    @OnClick(R.id.shaixuan) void shaixuan(){
        ((EntZhikuAct)getActivity()).sortShow();
    }

    NetManager mNetManager;
    /**
     * Puts the no-reports message into the empty view and shows it; callers hide the list
     * themselves.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("此类别下无报告."));
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
    }
    @Override
    public void onFirstUserVisible(boolean firstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set and bound before any view field below is touched.
        setContentView(R.layout.new_layout_frag_zhiku);
        ButterKnife.bind(this, mContentView);
        more_ly.setVisibility(View.GONE);
        // mNetManager and mListAdapter must both exist before refresh() runs at the end of this
        // method, since refresh uses each of them.
        mNetManager = new NetManager(context);
        // Embeds the filter panel and starts with it hidden.
        changePage();
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; the first refresh supplies them.
        mListAdapter = new NewsAdapter(null, true);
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
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped item and its position for onActivityResult().
                mClickitem = (NewsBean) adapter.getItem(position);
                mClickPostion = position;

                Intent intent = new Intent(context, NewsDetail2Activity.class);
                intent.putExtra("newsId", mClickitem.getId());
                intent.putExtra("title","行业报告");
                // Because the activity starts the screen rather than the fragment, the result for
                // request 1001 goes to the activity, not to this fragment.
                getActivity().startActivityForResult(intent, 1001);
            }
        });
        // Dismissed in refresh's onComplete.
        getIProgressDialog().show();
        refresh();
    }


    /**
     * This no-argument method is not an Android callback; whatever receives the detail screen's
     * result must call it.
     */
    public void onActivityResult() {
        /**
         * 更新阅读量
         */
        if (mListAdapter != null && mClickitem != null) {
            // Only the local copy is incremented and no request is sent; the item is passed as the
            // payload of notifyItemChanged.
            int clickCount = mClickitem.getClickCount() + 1;
            mClickitem.setClickCount(clickCount);
            mListAdapter.notifyItemChanged(mClickPostion, mClickitem);
        }
    }
    public void changePage() {
        // Created on the first call only; later calls reuse the same instance and listener.
        if (mFrament == null){
            mFrament = new TagFragment(3);
            mFrament.setOnParamsListener(this);
        }
        ((EntZhikuAct)getActivity()).sortHide();
        // commitAllowingStateLoss lets the replacement run even after the activity has saved its
        // state, but then the change is not kept if that state is restored.
        getFragmentManager().beginTransaction().replace(R.id.sort_layout,mFrament).commitAllowingStateLoss();
    }
    @Override
    public void onConfirm(String reportCode, JsonObject object) {
        // reportCode must be non-null because its length() is read below; an empty string clears
        // the filter.
        this.getIProgressDialog().show();
        recatecode = reportCode;
        // refresh() only starts the request, so the header styling below is updated without
        // waiting for the response.
        refresh();
        ((EntZhikuAct)getActivity()).sortHide();
        // A non-empty code tints the filter label and icon with the theme color to mark an active
        // filter; otherwise both go back to the fixed ARGB color 0xFF747474.
        if (reportCode.length()>0){
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan),
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }else{
            shaixuanname.setTextColor(0xFF747474);
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan),
                    ColorStateList.valueOf(0xFF747474)));
        }
    }
    /**
     * 下拉刷新
     */
    void refresh(){
        // Restarts from page 1, so setData's increment leaves the counter at 2 for the next
        // loadMore.
        mNextRequestPage = 1;
        // Load-more on the adapter is switched off for the refresh; setData then sets the layout's
        // load-more from the page size.
        mListAdapter.setEnableLoadMore(false);
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        jsonObject.addProperty("isReport", "1");
        // The tags parameter is added only when a filter has been chosen.
        if(recatecode.length()>0) jsonObject.addProperty("tags", recatecode);
        mNetManager.getApiDataFirstNet("news/queryNewsList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(EntReportFragment.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                // The refresh indicator stops before parsing, so it also stops when the server
                // returns a non-zero flag.
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<NewsBean> yunduoApiResult1 = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                // A flag of 0 means success; any other flag shows the server's msg through
                // noticeError and leaves the list unchanged.
                if (yunduoApiResult1.getFlag() == 0) {
                    List<NewsBean> result = yunduoApiResult1.getData();
                    // Replaces every row, then shows either the list or the empty hint depending
                    // on whether any rows came back.
                    setData(true, result);
                    if(CheckUtil.isNotEmpty(result)){
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }else{
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    noticeError(yunduoApiResult1.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the progress dialog shown by initView or onConfirm.
                getIProgressDialog().dismiss();
            }
        });
    }
    /**
     * 上拉加载
     */
    void loadMore(){
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        // Uses the current counter without resetting it: after a refresh that returned rows this
        // is page 2, then 3, and so on.
        jsonObject.addProperty("page", mNextRequestPage);
        jsonObject.addProperty("pageSize", 12);
        jsonObject.addProperty("isReport", "1");
        if(recatecode.length()>0) jsonObject.addProperty("tags", recatecode);
        mNetManager.getApiDataFirstNet("news/queryNewsList", jsonObject).subscribe(new YunduoProgressSubscriber<Response<String>>(EntReportFragment.this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<NewsBean> yunduoApiResult1 = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                if (yunduoApiResult1.getFlag() == 0) {
                    List<NewsBean> result = yunduoApiResult1.getData();
                    // Appends to the existing rows; an empty page leaves the list as it is.
                    setData(false, result);
                } else {
                    noticeError(yunduoApiResult1.getMsg());
                }
            }
        });
    }
    /**
     * 获取列表数据，刷新，上拉加载
     */
    private void setData(boolean isRefresh, List lists) {

        // Incremented after every successful response, even an empty one.
        mNextRequestPage++;
        // A null list counts as 0 rows.
        final int size = lists == null ? 0 : lists.size();

        if (isRefresh) {
            // A refresh replaces the rows even when lists is null or empty.
            mListAdapter.setNewData(lists);

        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(lists);
            }
        }
        // A page with fewer than 12 rows is taken as the last one. Example: a refresh returns 12
        // rows, so the page becomes 2 and load-more stays on; loadMore then returns 5, which are
        // appended, the page becomes 3 and load-more turns off.
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    @Override
    protected void setListener() {

    }
}
