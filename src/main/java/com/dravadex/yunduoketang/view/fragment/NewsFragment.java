/*
 * Shows one category of news as a paged list, using the server's "news/queryNewsList" endpoint.
 * When the fragment first becomes visible it builds the adapter and the pull-to-refresh and
 * load-more listeners, then starts a refresh. Afterwards, each time it becomes visible it simply
 * reloads. refresh() and loadMore() build the same request through getNetParams() and pass their
 * results to setData(). setData() moves the shared page counter forward and turns load-more on or
 * off. Tapping an item opens its detail screen, and onActivityResult() then bumps that item's
 * click count in place.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.NewsActivity;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.List;

/**
 * Depends on BaseFragment calling initView before the visibility callbacks, because those
 * callbacks use the views that ButterKnife binds there.
 */
public class NewsFragment extends BaseFragment {
    /**
     * Sent as pageSize on every request. setData also uses it: a reply shorter than this is taken
     * as the last page.
     */
    private final static int PAGE_SIZE = 12;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Not created here; initView takes the host activity's instance.
     */
    NetManager mNetManager;
    private NewsAdapter mAdapter;
    /**
     * Page number that getNetParams sends. refresh() resets it to 1, and each successful setData
     * adds one, so the next loadMore asks for the page after the last one received.
     */
    private int mNextRequestPage = 0;
    private static final String ID = "typeId";
    private int mId;
    public static final String TITLE = "title";
    private String mTitle;
    public static final int REQUEST_CODE = 2001;
    /**
     * Kept together with mClickPostion when an item is tapped, so onActivityResult can update that
     * same row after the detail screen closes.
     */
    private NewsBean mClickitem;
    private int mClickPostion;

    @BindView(R.id.my_favorite_empty)
    View emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Public so the host can change the sort order and tag filter before it calls handleRefresh.
     * getNetParams reads both on every request.
     */
    public String sortType = "0";
    public String tags = "";

    /**
     * All three values go into the argument bundle, so initView can read them back from
     * getArguments() when the fragment is recreated.
     */
    public static NewsFragment newsInstance(int id,String title,int childid){
        NewsFragment courseFragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putInt("childid", childid);
        args.putString(TITLE, title);
        courseFragment.setArguments(args);
        return courseFragment;
    }

    /**
     * Read from the arguments. A non-zero value combined with mId == 0 makes onFirstUserVisible
     * skip all setup.
     */
    int childid = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_news);
        ButterKnife.bind(this, mContentView);
        // The cast means this fragment only works inside NewsActivity; any other host throws
        // ClassCastException here.
        mNetManager = ((NewsActivity)getActivity()).mNetManager;
        Bundle args = getArguments();
        mId = args.getInt(ID, 0);
        childid = args.getInt("childid", 0);
        mTitle = args.getString(TITLE);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Requests page mNextRequestPage and appends it to the list. A non-zero flag shows the
     * message, turns off load-more and stops the load-more spinner.
     */
    private void loadMore() {
        final JsonObject netParams = getNetParams();
        mNetManager.getApiDataFirstNet("news/queryNewsList", netParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> booleanBaseResult) {
                        YunduoApiListResult<NewsBean> baseBean = JsonUtil.json2Bean(booleanBaseResult.body(),
                                new TypeToken<YunduoApiListResult<NewsBean>>(){});
                        if(baseBean.getFlag() == 0){
                            List<NewsBean> dataList = baseBean.getData();
                            setData(false,dataList);
                        }else{
                            noticeError(baseBean.getMsg());
                            swipeToLoadLayout.setEnableLoadMore(false);
                            refreshComplete(false);
                        }
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        refreshComplete(false);
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * Goes through the layout's autoRefresh, so the refresh animation plays and the
     * OnRefreshListener, which calls refresh(), does the fetch.
     */
    public void handleRefresh(){
        swipeToLoadLayout.autoRefresh();
    }

    /**
     * Sets the page back to 1 before building the parameters, so the request always fetches the
     * first page and setData replaces the whole list.
     */
    private void refresh() {
        mNextRequestPage = 1;
        JsonObject netParams = getNetParams();
        mNetManager.getApiDataFirstNet("news/queryNewsList", netParams)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {
                    @Override
                    protected void onHandleSuccess(Response<String> booleanBaseResult) {
                        YunduoApiListResult<NewsBean> baseBean = JsonUtil.json2Bean(booleanBaseResult.body(),
                                new TypeToken<YunduoApiListResult<NewsBean>>(){});
                        if(baseBean.getFlag() == 0){
                            List<NewsBean> dataList = baseBean.getData();
                            setData(true,dataList);
                        }else{
                            noticeError(baseBean.getMsg());
                            swipeToLoadLayout.setEnableLoadMore(false);
                        }
                        // Runs after both the success and the error-flag branches, so the refresh
                        // indicator always stops once a reply arrives.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    protected void onHandleError(Throwable e) {
                        refreshComplete(true);
                        super.onHandleError(e);
                    }
                });
    }

    /**
     * Sends token, page, pageSize and sortType every time. tags and newsType are added only when
     * they are set.
     */
    private JsonObject getNetParams(){
        final JsonObject netParams = BasicBean.newInstanceIncludeMore(YunApplation.context);
        netParams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        netParams.addProperty("page", mNextRequestPage);
        netParams.addProperty("pageSize", PAGE_SIZE);
        netParams.addProperty("sortType", sortType);
        // An empty tags string leaves the filter out of the request entirely.
        if(tags.length() > 0){
            netParams.addProperty("tags", tags);
        }
        // mId 0 means no category, so newsType is left out; any other value is sent as a string,
        // for example 7 becomes "7".
        if(mId != 0){
            int newstype = mId;
            netParams.addProperty("newsType", String.valueOf(newstype));
        }
        return netParams;
    }


    /**
     * isRefresh chooses between replacing the adapter contents and appending to them. A null list
     * counts as size 0.
     */
    public void setData(boolean isRefresh, List data) {
        // Example: refresh sets the page to 1 and a successful reply makes it 2, so the next
        // loadMore requests page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();

        // Only a refresh decides the empty state: with no items the empty view shows and the list
        // is hidden. An empty load-more page leaves the list as it is.
        if (isRefresh) {
            emptyView.setVisibility(CheckUtil.isEmpty(data) ? View.VISIBLE : View.GONE);
            recyclerview.setVisibility(CheckUtil.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Example: 12 items keeps load-more on; 7 items, or none at all, turns it off because no
        // further page is expected.
        if(size < PAGE_SIZE){
            swipeToLoadLayout.setEnableLoadMore(false);
            refreshComplete(isRefresh);
        }else{
            swipeToLoadLayout.setEnableLoadMore(true);
            refreshComplete(isRefresh);
        }
    }

    /**
     * Stops whichever indicator the caller started: the refresh header for a refresh, the
     * load-more footer otherwise. The call is guarded by CheckUtil.isNotEmpty on the layout.
     */
    public void refreshComplete(boolean isRefresh) {
        if(CheckUtil.isNotEmpty(swipeToLoadLayout)){
            if (isRefresh) {
                swipeToLoadLayout.finishRefresh();
            } else {
                swipeToLoadLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onFirstUserVisible(boolean visible) {
        // A fragment with no category id but a child id returns before building an adapter, so it
        // stays blank.
        if(mId == 0 && childid != 0){
            return;
        }
        // The adapter doubles as a "setup done" marker: the first pass wires the list and
        // listeners and triggers an animated refresh, and later passes only reload data.
        if(mAdapter == null) {
            mAdapter = new NewsAdapter(null);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(mAdapter);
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
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                   // The item and its position are stored before the detail screen starts, because
                   // onActivityResult needs them after it returns.
                   mClickitem = (NewsBean)adapter.getItem(position);
                   mClickPostion = position;
                   if(mClickitem != null){
                       Intent intent = new Intent(context, NewsDetailActivity.class);
                       intent.putExtra("newsId", mClickitem.getId());
                       intent.putExtra("title", mTitle);
                       startActivityForResult(intent, REQUEST_CODE);
                   }
                }
            });
            handleRefresh();
        }else{
            refresh();
        }
    }

    /**
     * Does the same lazy setup as onFirstUserVisible but has no childid check, so it can build the
     * list in a fragment that onFirstUserVisible skipped.
     */
    @Override
    public void onUserVisible() {
        if(mAdapter == null) {
            mAdapter = new NewsAdapter(null);
            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            recyclerview.setAdapter(mAdapter);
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
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mClickitem = (NewsBean)adapter.getItem(position);
                    mClickPostion = position;
                    if(mClickitem != null){
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("newsId", mClickitem.getId());
                        intent.putExtra("title", mTitle);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            });
            handleRefresh();
        }else{
            refresh();
        }
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Any return from the detail screen with this request code counts as one view, whatever the
     * result code. The item is changed locally and its row is redrawn with the item as payload,
     * with no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE){
            if(mAdapter != null){
                if(mClickitem != null){
                    int clickcount = mClickitem.getClickCount() + 1;
                    mClickitem.setClickCount(clickcount);
                    mAdapter.notifyItemChanged(mClickPostion, mClickitem);
                }
            }
        }
    }
}
