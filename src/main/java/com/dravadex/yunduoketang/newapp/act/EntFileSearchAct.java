/*
 * Searches the student records and shows them in a paged list, reusing the screen that
 * EntSearchAct supplies. initDatas sets the hint, title and an EntFileListApt adapter. refresh
 * starts over from page 1 and replaces the list with the result. loadMore asks for the current
 * mNextRequestPage and appends what comes back. Both send the same request to "ent/getStudent": a
 * base body with the token, the page number and, when present, the keyword.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.EntFileListApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;

import java.util.List;
import java.util.Map;

/**
 * 企业档案列表搜索
 */
public class EntFileSearchAct extends EntSearchAct {
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EntFileSearchAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void initDatas() {
        mSubjectId = 23;
        mSearchEdit.setHint("输入关键词搜索学员...");
        mTitle.setText("学员档案");
        // The adapter starts with no data; rows arrive only through setData after a request
        // succeeds.
        mListAdapter = new EntFileListApt(this, null);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void refresh() {
        // Cancels requests still tagged with this activity, so a late reply to an older search
        // cannot land in the list after the reset below.
        mNetManager.canceltag(this);
        // Clears the list and the count before the request, so a failed refresh leaves an empty
        // list rather than stale rows.
        setData(true, null);
        setHint(0);
        mNextRequestPage = 1;

        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("pageNum", mNextRequestPage);
        // A null or empty keyword leaves the field out, so the request carries only the token and
        // the page.
        if (mKeyWord != null && mKeyWord.length() > 0) {
            jsonObject.addProperty("keyword", mKeyWord);
        }

        mNetManager.getApiDataFirstNet("ent/getStudent", jsonObject, this).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                // A flag of 0 is the success case; any other flag shows the server's message and
                // leaves the list empty.
                if (result.getFlag() == 0) {
                    List<Map<String, Object>> _list = result.getData();

                    setData(true, _list);
                    if (CheckUtil.isNotEmpty(_list)) {
                        showContentView();
                        if (result.getExtra() != null && result.getExtra().get("totalCount") != null) {
                            // Gson reads a JSON number inside a Map<String, Object> as a Double,
                            // so a totalCount of 42 arrives as 42.0. It is parsed from its string
                            // form and cast to int 42.
                            setHint((int) Double.parseDouble(result.getExtra().get("totalCount").toString()));
                        } else {
                            setHint(0);
                        }
                    } else {
                        showEmptyHintView();
                        setHint(0);
                    }
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                noticeError("网络错误");
                // finishRefresh is called here and in onComplete, so the refresh spinner stops
                // whether the stream ends with an error or finishes normally.
                swipeToLoadLayout.finishRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                swipeToLoadLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadMore() {
        // Unlike refresh, loadMore neither cancels pending requests nor resets the page, so it
        // asks for whatever mNextRequestPage currently holds.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("pageNum", mNextRequestPage);
        if (mKeyWord != null && mKeyWord.length() > 0) {
            jsonObject.addProperty("keyword", mKeyWord);
        }

        mNetManager.getApiDataFirstNet("ent/getStudent", jsonObject, this).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    List<Map<String, Object>> _list = result.getData();
                    // Passing false appends the page to the rows already shown, and the empty view
                    // and count are left unchanged.
                    setData(false, _list);

                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                noticeError("网络错误");
                // Stops the load-more indicator on failure; onComplete does the same when the
                // request succeeds.
                swipeToLoadLayout.finishLoadMore();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                swipeToLoadLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(EntFileSearchAct.this);
    }
}
