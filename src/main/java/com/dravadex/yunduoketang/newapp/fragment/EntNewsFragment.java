/*
 * Shows a paged list of news items with two sort tabs, a category dropdown and a tag filter, and
 * reloads the list from news/queryNewsList whenever any of these change. initView binds the views
 * and sets up the list, then fetches the news types once; when that request completes, it fills
 * the dropdown and loads the first page. The sort type, category id and tag codes are fields that
 * refresh and loadMore both read, so any handler that changes one must then call refresh, directly
 * or through autoRefresh, for the list to match. Paging state is mNextRequestPage, which refresh
 * resets and setData advances after each successful page. Several handlers cast the host activity
 * to EntZhikuAct, so the fragment needs that host.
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
import com.dravadex.yunduoketang.newapp.adapter.EntPlanApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.NewsDetailActivity;
import com.dravadex.yunduoketang.view.activity.ZhikuSearchActivity;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.bean.NewsTypeBean;
import com.dravadex.yunduoketang.view.fragment.TagFragment;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntNewsFragment extends BaseFragment implements TagFragment.OnParamsListener {
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    NetManager mNetManager;
    BaseQuickAdapter mListAdapter;

    /**
     * Tag codes chosen in TagFragment and delivered through onConfirm; when empty, no tags
     * parameter is sent.
     */
    String recatecode = "";

    @BindView(R.id.shaixuanname)
    TextView shaixuanname;
    @BindView(R.id.shaixuanicon)
    ImageView shaixuanicon;
    @BindView(R.id.more_ly)
    View more_ly;
    @BindView(R.id.more_xin)
    TextView more_xin;
    @BindView(R.id.more_re)
    TextView more_re;
    @BindView(R.id.more_all)
    TextView more_all;
    @BindView(R.id.toolchoose_layout)
    View toolchoose_layout;
    @BindView(R.id.toolchoose_rv)
    RecyclerView toolchoose_rv;
    @BindView(R.id.more_all_jiantou)
    ImageView more_all_jiantou;
    /**
     * Created by changePage on first use and reused on later calls.
     */
    TagFragment mFrament;

    @OnClick(R.id.more_xin)
    void xinclick(){
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
        // The dropdown is hidden before this check, so tapping the tab that is already active
        // still closes the dropdown but does not reload.
        if(sortType.equals("0")) return;
        sortType = "0";
        // The two text colors swap between the tabs to mark which sort is active.
        more_xin.setTextColor(0xff3B3B3B);
        more_re.setTextColor(0xff999999);
        // autoRefresh fires the refresh listener set in initView, which calls refresh with the new
        // sortType.
        swipeToLoadLayout.autoRefresh();
    }
    @OnClick(R.id.more_re)
    void reclick(){
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
        if(sortType.equals("1")) return;
        sortType = "1";
        more_xin.setTextColor(0xff999999);
        more_re.setTextColor(0xff3B3B3B);
        swipeToLoadLayout.autoRefresh();
    }

    @OnClick(R.id.more_all)
    void allclick(){
        // Toggles the dropdown, and the arrow image follows its visibility.
        if(toolchoose_layout.getVisibility() == View.VISIBLE) {
            toolchoose_layout.setVisibility(View.GONE);
            more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
        }else{
            toolchoose_layout.setVisibility(View.VISIBLE);
            more_all_jiantou.setImageResource(R.mipmap.tagjiangrayup);
        }
    }
    @OnClick(R.id.choosehide)
    void choosehideclick(){
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);

    }

    //    跳转到搜索页
    @OnClick(R.id.search)
    void search(){
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
        ZhikuSearchActivity.startActivity(context,"\u884c\u4e1a\u52a8\u6001",2);
    }

    /**
     * Adds one to the click count of the item last opened from the list and redraws only that row,
     * passing the item as the change payload. Does nothing until a row has been tapped, because
     * mClickitem starts null.
     */
    public void onActivityResult(){
        if(mListAdapter != null && mClickitem != null) {
            int clickCount = mClickitem.getClickCount() + 1;
            mClickitem.setClickCount(clickCount);
            mListAdapter.notifyItemChanged(mClickPostion, mClickitem);
        }
    }
    /**
     * Row position and item recorded when a row is tapped and read back by onActivityResult.
     */
    int mClickPostion;
    NewsBean mClickitem;
    //    跳转到筛选界面
    @OnClick(R.id.shaixuan)
    void shaixuan(){
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
        ((EntZhikuAct)getActivity()).sortShow();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Page to request next: refresh sets it to 1, and setData advances it.
     */
    int mNextRequestPage = 1;
    /**
     * Selected news type id from the dropdown; 0 is the all entry and sends no newsType filter.
     */
    int mId = 0;
    /**
     * Sort sent to the server: "0" is set by the more_xin tab and "1" by the more_re tab.
     */
    String sortType = "0";

    /**
     * Dropdown rows stored as maps with name, chooseFlag and id. They are filled once from the
     * news type response, with the all entry first.
     */
    List<Map<String,Object>> typedata = new ArrayList<>();
    //    筛选确定的回调
    @Override
    public void onConfirm(String codes, JsonObject jlist) {
        // This dialog is dismissed in the onComplete of refresh.
        getIProgressDialog().show();
        recatecode = codes;
        refresh();
        ((EntZhikuAct)getActivity()).sortHide();
        // Non-empty codes tint the filter label and icon with the theme color; empty codes return
        // both to the gray value.
        if(codes.length()>0){
            shaixuanname.setTextColor(CommonUtil.getColor(R.color.new_color_theme));
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan),
                    ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        }else{
            shaixuanname.setTextColor(0xff747474);
            shaixuanicon.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.newshaixuan),
                    ColorStateList.valueOf(0xff747474)));
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_layout_frag_zhiku);
        ButterKnife.bind(this,mContentView);
        more_ly.setVisibility(View.VISIBLE);
        mNetManager = new NetManager(context);
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        toolchoose_rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        toolchoose_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and refresh supplies the first page through setData.
        mListAdapter = new NewsAdapter(null);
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
                // Position and item are saved so onActivityResult can update this row's click
                // count after the detail screen returns.
                mClickitem = (NewsBean) adapter.getItem(position);
                mClickPostion = position;
                Intent intent = new Intent(context,NewsDetailActivity.class);
                intent.putExtra("newsId",mClickitem.getId());
                intent.putExtra("title","\u884c\u4e1a\u52a8\u6001");
                // The screen is started from the activity, so the result for request code 1002
                // goes to the activity's onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(intent,1002);
            }
        });
        // Shown here and dismissed by the onComplete of refresh, which this request's onComplete
        // triggers.
        getIProgressDialog().show();
        JsonObject requestBean = BasicBean.newInstanceIncludeMore(YunApplation.context);
        requestBean.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        mNetManager.getApiDataFirstNet("news/queryNewsType", requestBean).subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                YunduoApiListResult<NewsTypeBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<NewsTypeBean>>() {
                });
                // A flag of 0 is treated as success. Any other flag shows the server message and
                // leaves typedata empty.
                if (bean.getFlag() == 0) {
                    List<NewsTypeBean> list = bean.getData();
                    if(list == null) list = new ArrayList<>();
                    Map<String,Object> names = new HashMap<>();
                    // The first entry is preselected and has id 0, which refresh treats as no
                    // category filter.
                    names.put("name","\u5168\u90e8");
                    names.put("chooseFlag","1");
                    names.put("id",0);
                    typedata.add(names);
                    for (NewsTypeBean i: list){
                        Map<String,Object> namem = new HashMap<>();
                        namem.put("name",i.getName());
                        namem.put("chooseFlag","0");
                        namem.put("id",i.getId());
                        typedata.add(namem);
                    }
                } else {
                    noticeError(bean.getMsg());
                }
            }
            @Override
            public void onComplete() {
                super.onComplete();
                // The first page is loaded only here, after the type request completes. The
                // dropdown adapter is built from whatever typedata holds at that point.
                refresh();
                EntPlanApt apt = new EntPlanApt(context,typedata);
                toolchoose_rv.setAdapter(apt);
                apt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Map<String,Object> one = (Map<String, Object>) adapter.getItem(position);
                        // Marks the tapped row as chosen and the rest as not, comparing maps by
                        // content, then redraws the whole list.
                        for (Map<String,Object> m:typedata){
                            if(m.equals(one)){
                                m.put("chooseFlag","1");
                            }else{
                                m.put("chooseFlag","0");
                            }
                        }
                        apt.notifyDataSetChanged();
                        // Reading id through toString lets parseInt accept whichever numeric type
                        // was stored in the map.
                        mId = Integer.parseInt(one.get("id").toString());
                        toolchoose_layout.setVisibility(View.GONE);
                        more_all.setText(one.get("name").toString());
                        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
                        getIProgressDialog().show();
                        refresh();
                    }
                });
            }
        });
    }

    void refresh() {
        // Paging restarts from 1 and the adapter's own load-more is switched off; the refresh
        // layout's load-more is set again by setData.
        mNextRequestPage  = 1;
        mListAdapter.setEnableLoadMore(false);
        JsonObject requestBean = BasicBean.newInstanceIncludeMore(YunApplation.context);
        requestBean.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        requestBean.addProperty("page", mNextRequestPage);
        // A page size of 12 must match the threshold in setData, which treats a shorter page as
        // the last one.
        requestBean.addProperty("pageSize", 12);
        requestBean.addProperty("sortType", sortType);
        // Optional filters are sent only when set: tags when recatecode is non-empty, and newsType
        // when a type other than the all entry is chosen.
        if(recatecode.length()>0)
            requestBean.addProperty("tags", recatecode);
        if(mId != 0)
            requestBean.addProperty("newsType",String.valueOf(mId));

        mNetManager.getApiDataFirstNet("news/queryNewsList", requestBean).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                // The refresh spinner stops as soon as a response arrives, before the body is
                // parsed.
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<NewsBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                if (bean.getFlag() == 0) {
                    List<NewsBean> list = bean.getData();
                    // setData replaces the list and advances mNextRequestPage from 1 to 2.
                    setData(true, list);
                    if (CheckUtil.isNotEmpty(list)) {
                        emptyView.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        // An empty or null page hides the list and shows the hint in its place.
                        showEmptyHintView();
                        recyclerview.setVisibility(View.GONE);
                    }
                } else {
                    noticeError(bean.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the dialog opened by initView, onConfirm or a dropdown choice.
                // Pull-to-refresh and autoRefresh reach this point with no dialog open.
                getIProgressDialog().dismiss();
            }
        });
    }

    /**
     * Requests mNextRequestPage with the same filters as refresh, so the current sort, tags and
     * type carry over; it does not reset the page.
     */
    void loadMore() {
        JsonObject requestBean = BasicBean.newInstanceIncludeMore(YunApplation.context);
        requestBean.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        requestBean.addProperty("page", mNextRequestPage);
        requestBean.addProperty("pageSize", 12);
        requestBean.addProperty("sortType", sortType);
        if(recatecode.length() > 0)
            requestBean.addProperty("tags", recatecode);
        if(mId != 0)
            requestBean.addProperty("newsType", String.valueOf(mId));
        mNetManager.getApiDataFirstNet("news/queryNewsList", requestBean).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishLoadMore();
                YunduoApiListResult<NewsBean> bean = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                });
                if (bean.getFlag() == 0) {
                    List<NewsBean> list = bean.getData();
                    setData(false, list);
                } else {
                    noticeError(bean.getMsg());
                }
            }
        });
    }

    private void showEmptyHintView() {
        SimplifySpanBuild builder = new SimplifySpanBuild();
        builder.append(new SpecialTextUnit("\u6b64\u7c7b\u522b\u4e0b\u65e0\u52a8\u6001."));
        emptyView.setHintContent(builder.build());
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Advances the page counter on every successful response, even an empty one. A refresh
     * replaces the adapter data, while load-more appends only non-empty pages. Load-more stays on
     * only when a full page of 12 came back. For example, a refresh returns 12 rows, the page
     * becomes 2 and more can load; the next call returns 5, the page becomes 3, the rows are
     * appended, and load-more turns off.
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mListAdapter.setNewData(data);
        } else {
            if (size > 0) {
                swipeToLoadLayout.setEnableLoadMore(true);
                mListAdapter.addData(data);
            }
        }
        if (size < 12) {
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Builds the tag filter once with argument 9 and registers this fragment for onConfirm. It
     * then hides the sort panel and puts the filter into sort_layout. commitAllowingStateLoss lets
     * the swap run even after the activity's state is saved, but the change may be lost if that
     * state is restored.
     */
    public void changePage() {
        if (mFrament == null) {
            mFrament = new TagFragment(9);
            mFrament.setOnParamsListener(this);
        }
        ((EntZhikuAct)getActivity()).sortHide();
        getFragmentManager().beginTransaction().replace(R.id.sort_layout, mFrament).commitAllowingStateLoss();
    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {
        // Leaving the page closes the dropdown, so it is not left open on return.
        toolchoose_layout.setVisibility(View.GONE);
        more_all_jiantou.setImageResource(R.mipmap.tagjiangraydown);
    }
}
