/*
 * Lists specialists grouped by tag. onCreate styles the toolbar, sets up an empty list adapter,
 * then requests the specialist list with empty tag and name filters. On success the response is
 * regrouped into one map per tag, each with a "title" string and a "data" list of specialists, and
 * all groups go to the adapter in one call. The search button opens the specialist search screen
 * with this page's title. The progress dialog is shown before the request and dismissed in
 * onComplete.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.adapter.HotRankCellZhuanGroupAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ZhuanGroupAct extends BaseActivity {

    @BindView(R.id.toolbar_left)
    Button mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.toolbar_right)
    Button mSearch;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;

    @Inject
    NetManager mNetManager;


    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    public void search() {
        // Passes the page title as the second argument to the search screen's starter.
        ZhuanjiaSearchActivity.startActivity(mCtx, "示例超级专家团");
    }

    HotRankCellZhuanGroupAdapter mListAdapter;

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zhuanjia);
        ButterKnife.bind(this);

        mTitle.setText("示例超级专家团");
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable back = CommonUtil.getDrawable(R.mipmap.fanhui);
        back = DrawableUtils.tintDrawable(back, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        back.setBounds(0, 0, back.getMinimumWidth(), back.getMinimumHeight());
        mBack.setCompoundDrawables(back, null, null, null);

        // The search icon is tinted like the back arrow and placed on the right side of the
        // button; bounds are set so setCompoundDrawables can draw it.
        Drawable search = CommonUtil.getDrawable(R.mipmap.toolsearch);
        search = DrawableUtils.tintDrawable(search, ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        search.setBounds(0, 0, search.getMinimumWidth(), search.getMinimumHeight());
        mSearch.setCompoundDrawables(null, null, search, null);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only after setNewData in the success
        // handler.
        mListAdapter = new HotRankCellZhuanGroupAdapter(this, null);
        recyclerview.setAdapter(mListAdapter);

        getIProgressDialog().show();
        JsonObject params = BasicBean.newInstanceIncludeMore(YunApplation.context);
        // Empty tag and name values are sent rather than left out.
        params.addProperty("tags", "");
        params.addProperty("name", "");
        mNetManager
                .getApiDataFirstNet("system/queryTeacher", params)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        YunduoApiListResult<SpecialistModel> apiResult = (YunduoApiListResult<SpecialistModel>) JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                        });
                        // Flag 0 means success; any other flag shows the server's message and the
                        // list stays empty.
                        if (apiResult.getFlag() == 0) {
                            List<SpecialistModel> mList = apiResult.getData();

                            // Each entry is a map whose "title" key holds the tag text and whose
                            // "data" key holds that tag's specialists, the shape handed to the
                            // adapter.
                            List<Map<String, Object>> tags = new ArrayList<>();
                            Map<String, Object> map;
                            Map<String, List<SpecialistModel>> dataItems;
                            List<SpecialistModel> dataSpecialist;

                            // Groups specialists by trimmed, non-empty tag. A specialist with
                            // several tags appears in each of those groups, and a tag repeated on
                            // one specialist adds that specialist once. For example, A ["x", "
                            // y"] and B ["y"] give x:[A] and y:[A, B].
                            dataItems = new HashMap<>();
                            for (SpecialistModel specialist : mList) {
                                // Specialists with a null or empty tag array fall into no group
                                // and are not shown.
                                if (specialist.getTags() != null && specialist.getTags().length > 0) {
                                    String[] specTags = specialist.getTags();
                                    for (String tag : specTags) {
                                        String key = tag.trim();
                                        if (key.length() > 0) {
                                            dataSpecialist = dataItems.get(key);
                                            if (dataSpecialist == null) {
                                                dataSpecialist = new ArrayList<>();
                                                dataItems.put(key, dataSpecialist);
                                            }
                                            // Checking only the last element is enough because all
                                            // tags of one specialist are handled before the next
                                            // specialist, so a repeat of the same specialist would
                                            // be the last entry; the comparison is by reference.
                                            if (dataSpecialist.isEmpty() || dataSpecialist.get(dataSpecialist.size() - 1) != specialist)
                                                dataSpecialist.add(specialist);
                                        }
                                    }
                                }

                            }
                            // Groups come out in HashMap key order, which follows neither tag text
                            // nor first appearance, so the on-screen order of groups may differ
                            // from the response order.
                            for (String key : dataItems.keySet()) {
                                map = new HashMap<>();
                                map.put("title", key);
                                map.put("data", dataItems.get(key));
                                tags.add(map);
                            }
                            // Replaces whatever data the adapter held with the new group list.
                            mListAdapter.setNewData(tags);

                        } else {
                            noticeError(apiResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Shows a generic network error message after the parent's error handling.
                        noticeError("网络错误");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getIProgressDialog().dismiss();
                    }
                });
    }


}
