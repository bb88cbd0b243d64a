/*
 * Lists experts grouped by tag. On creation it hides the more link and filter button, sets up the
 * list, shows the progress dialog and calls refresh. refresh fetches experts with empty tag and
 * name filters. The reply is regrouped into one entry per trimmed tag: a map holding the tag under
 * "title" and its experts under "data". These entries go to the adapter, and the dialog is closed
 * in onComplete.
 */
package com.dravadex.yunduoketang.newapp.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.act.EntChooseCourseAct;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.ZhuanjiaSearchActivity;
import com.dravadex.yunduoketang.view.adapter.HotRankCellZhuanGroupAdapter;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EntZhuanFrag extends BaseFragment {
    NetManager mNetManager;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Starts with no data and receives the grouped entries through setNewData.
     */
    HotRankCellZhuanGroupAdapter mListAdapter;

    @BindView(R.id.more_ly)
    View more_ly;

    @BindView(R.id.shaixuan)
    LinearLayout shaixuan;

    @BindView(R.id.home_new_nav_search)
    LinearLayout home_new_nav_search;

    @OnClick(R.id.home_new_nav_search)
    void search() {
        ZhuanjiaSearchActivity.startActivity(getContext(), "星河超级专家团");
    }

    @Override
    protected void setListener() {


    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.new_layout_frag_zhiku);
        ButterKnife.bind(this, mContentView);
        // This screen does not use the more link or the filter button, so both are hidden.
        more_ly.setVisibility(View.GONE);
        shaixuan.setVisibility(View.GONE);

        // Gives the search bar 15dp of space on each side. The cast requires its parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) home_new_nav_search.getLayoutParams();
        lp.setMargins(DensityUtil.dip2px(getContext(), 15), 0, DensityUtil.dip2px(getContext(), 15), 0);
        home_new_nav_search.setLayoutParams(lp);

        mNetManager = new NetManager(context);


        recyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new HotRankCellZhuanGroupAdapter(getContext(), null);
        recyclerview.setAdapter(mListAdapter);

        getIProgressDialog().show();
        refresh();
    }


    void refresh() {
        JsonObject mjsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // Both filters are sent as empty strings.
        mjsonObject.addProperty("tags", "");
        mjsonObject.addProperty("name", "");
        mNetManager.getApiDataFirstNet("system/queryTeacher", mjsonObject)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {

                    @Override
                    protected void onHandleSuccess(Response<String> r) {
                        String data = r.body();
                        YunduoApiListResult<SpecialistModel> result = JsonUtil
                                .json2Bean(
                                        data,
                                        new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                                        });
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        List<SpecialistModel> list = result.getData();

                        //将列表数据按tags分组
                        List<Map<String, Object>> datas = new ArrayList<>();
                        Map<String, List<SpecialistModel>> groupMap = new HashMap<>();

                        // Experts with null or empty tag arrays join no group. An expert tagged A
                        // and B is added to both groups.
                        for (SpecialistModel model : list) {
                            if (model.getTags() != null && model.getTags().length > 0) {
                                for (String tag : model.getTags()) {
                                    // Tags are trimmed before grouping, so " A" and "A" fall into
                                    // one group. With tags ["A", " A"], the expert is added to
                                    // group A once.
                                    String subTag = tag.trim();
                                    if(subTag.length() <= 0)
                                        continue;
                                    List<SpecialistModel> subList = groupMap.get(subTag);
                                    if (subList == null) {
                                        subList = new ArrayList<>();
                                        groupMap.put(subTag, subList);
                                    }
                                    // Checking only the last element is enough, because all tags
                                    // of one expert are handled before the next expert starts. For
                                    // tags ["A","B","A"], the third A finds the same expert still
                                    // at the end of group A and skips it.
                                    if (subList.isEmpty() || subList.get(subList.size() - 1) != model)
                                        subList.add(model);
                                }
                            }
                        }

                        // HashMap iteration order is not fixed, so the groups may appear in any
                        // order, not in the order of the reply.
                        for(String title:groupMap.keySet()){
                            Map<String,Object> item = new HashMap<>();
                            item.put("title",title);
                            item.put("data",groupMap.get(title));
                            datas.add(item);
                        }

                        // Replaces any groups shown before.
                        mListAdapter.setNewData(datas);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On a network failure a generic message is shown after the base handling.
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the dialog shown in initView.
                        getIProgressDialog().dismiss();
                    }

                });
    }

    /**
     * Assumes the host activity is an EntChooseCourseAct; under any other host the cast fails.
     */
    public void changePage() {
        ((EntChooseCourseAct) getActivity()).sortHide();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    @Override
    public void onUserInvisible() {

    }

}
