/*
 * Points history screen: onCreate loads one page of up to 100 point records, groups them by the
 * year-month part of updateTime and gives header and record items to MyPointsAdapter. group walks
 * the records once; each run of adjacent records sharing a month gets one header, whose obtain
 * total sums the non-negative values and whose use total sums the negative ones with the sign
 * flipped. The empty hint is shown when no records come back.
 */
package com.dravadex.yunduoketang.view.activity.myMoney;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.UrlList;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.adapter.MyPointsAdapter;
import com.dravadex.yunduoketang.view.bean.MultipleItem;
import com.dravadex.yunduoketang.view.bean.MyPointsBean;
import com.dravadex.yunduoketang.view.bean.MyPointsHeadBean;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的积分:积分记录按月分组,每月头部显示获取和使用的合计
 */
public class MyPointsActivity extends BaseActivity {
    @Inject
    NetManager mNetManager;

    private MyPointsAdapter mAdapter;
    /**
     * Hint view shown when the loaded list is empty; its text uses the configured points name.
     */
    private EmptyHintView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_points);
        Button back = findViewById(R.id.toolbar_back);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        back.setCompoundDrawables(drawable, null, null, null);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("我的" + CommonUtil.getIntegralName());
        mEmptyView = findViewById(R.id.my_favorite_empty);
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyPointsAdapter(new ArrayList<>());
        list.setAdapter(mAdapter);
        getData();
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    private void getData() {
        JsonObject params = BasicBean.newInstance(this);
        params.addProperty("token", Setting.getInstance(this).getToken());
        params.addProperty("userId", Setting.getInstance(this).getUserId());
        // Only page 1 with a page size of 100 is requested, so records past the first 100 are not
        // shown.
        params.addProperty("page", 1);
        params.addProperty("pageSize", 100);
        mNetManager.getApiData(UrlList.MY_POINTS, params, CacheMode.NO_CACHE)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> res) {
                        YunduoApiResult<JsonObject> result = JsonUtil.json2Bean(res.body(), new TypeToken<YunduoApiResult<JsonObject>>() {
                        });
                        // A non-zero flag shows the server message and leaves the list and the
                        // empty hint as they were.
                        if (result.getFlag() != 0) {
                            noticeError(result.getMsg());
                            return;
                        }
                        // Data is read as raw JSON and only its dataList array is converted; a
                        // missing data object or dataList gives an empty list, and the page then
                        // shows the empty hint.
                        JsonElement records = result.getData() == null ? null : result.getData().get("dataList");
                        List<MyPointsBean.DataBean.DataListBean> list = records == null ? new ArrayList<>()
                                : JsonUtil.getGson().fromJson(records, new TypeToken<List<MyPointsBean.DataBean.DataListBean>>() {
                        }.getType());
                        // The adapter receives items already in display order, with type 1 month
                        // headers followed by type 2 records.
                        mAdapter.setNewData(group(list));
                        mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        mEmptyView.setHintContent("暂无" + CommonUtil.getIntegralName() + "记录");
                    }
                });
    }

    // 按updateTime的年月分组,每组前加一个月份头
    private List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> group(List<MyPointsBean.DataBean.DataListBean> records) {
        List<MultipleItem<MyPointsHeadBean, MyPointsBean.DataBean.DataListBean>> items = new ArrayList<>();
        // i marks the start of the current month run; the inner loop moves j to the first record
        // of a different month.
        int i = 0;
        while (i < records.size()) {
            String month = month(records.get(i));
            int obtain = 0;
            int use = 0;
            int j = i;
            // Only adjacent records are merged, so the list must already be ordered by time; the
            // same month appearing in two separate runs yields two headers.
            for (; j < records.size() && month.equals(month(records.get(j))); j++) {
                int record = records.get(j).getRecord();
                // Zero and positive values count as obtained, negatives as used with the sign
                // flipped. Example: records 30, -10 and 5 in one month give obtain 35 and use 10.
                if (record >= 0) {
                    obtain += record;
                } else {
                    use -= record;
                }
            }
            // The header is built as a JsonObject and mapped by Gson, so these property names must
            // match MyPointsHeadBean's fields; use is stored as a string and obtain as a number.
            JsonObject head = new JsonObject();
            head.addProperty("yearMonth", month);
            head.addProperty("obtain", obtain);
            head.addProperty("use", String.valueOf(use));
            // Type 1 carries only the header; type 2 below carries only the record.
            items.add(new MultipleItem<>(1, JsonUtil.getGson().fromJson(head, MyPointsHeadBean.class), null));
            // i catches up to j while emitting this month's records, so the outer loop resumes at
            // the next month. Each pass uses at least one record, because the record at i always
            // matches its own month.
            for (; i < j; i++) {
                items.add(new MultipleItem<>(2, null, records.get(i)));
            }
        }
        return items;
    }

    private static String month(MyPointsBean.DataBean.DataListBean record) {
        String time = record.getUpdateTime();
        // Uses the first seven characters of updateTime; a null or shorter value gives an empty
        // string, so adjacent records like that share one header with an empty month.
        return time != null && time.length() >= 7 ? time.substring(0, 7) : "";
    }
}
