/*
 * Searches either enterprise courses or enterprise documents, based on a "type" extra, in a paged
 * list from EntSearchAct. startActivity stores the type as a string, and initDatas parses it back.
 * Type 0 chooses the course adapter, hint and title; any other type chooses the document ones.
 * refresh reloads page 1 and loadMore appends the current page. Both send the token, page, the
 * same type as courseType and an optional keyword to "ent/getKnowledge", so results always match
 * the chosen kind.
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
import com.dravadex.yunduoketang.newapp.adapter.EntDocumentAdapter;
import com.dravadex.yunduoketang.newapp.adapter.EntKnowledgeAdapter;
import com.dravadex.yunduoketang.util.BundleUtil;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;

import java.util.List;
import java.util.Map;

/**
 * 企业知识搜索
 */
public class EntKnowledgeSearchAct extends EntSearchAct {
    /**
     * Defaults to 0 until initDatas reads the extra; the same value is later sent as courseType in
     * every request.
     */
    int type = 0;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, EntKnowledgeSearchAct.class);
        // The int is sent as a string because initDatas reads it back with a string bundle helper
        // and Integer.parseInt.
        intent.putExtra("type", "" + type);
        context.startActivity(intent);
    }

    @Override
    protected void initDatas() {
        // A value that is not numeric would make parseInt throw here, before any view is set up.
        type = Integer.parseInt(BundleUtil.getStringFormBundle(this.getIntent().getExtras(), "type"));
        // Only 0 selects courses; 1 or any other number falls through to documents.
        if (type == 0) {
            mSubjectId = 21;
            mListAdapter = new EntKnowledgeAdapter(this, null);
            mSearchEdit.setHint("输入关键词搜索企业课程...");
            mTitle.setText("企业课程");
        } else {
            mSubjectId = 22;
            mListAdapter = new EntDocumentAdapter(this, null);
            mSearchEdit.setHint("输入关键词搜索企业文档...");
            mTitle.setText("企业文档");
        }
        // The adapter chosen above starts without data and is filled only by setData after a
        // request.
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void refresh() {
        // Cancels requests still tagged with this activity so a reply from an older keyword cannot
        // fill the reset list.
        mNetManager.canceltag(this);
        // Empties the list and the count before sending, so an error leaves an empty screen
        // instead of old rows.
        setData(true, null);
        setHint(0);
        mNextRequestPage = 1;

        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("pageNum", mNextRequestPage);
        // Sending the type keeps the server's results on the same kind of content as the chosen
        // adapter.
        jsonObject.addProperty("courseType", type);
        // The keyword is included only when it is non-empty; otherwise the search returns the
        // plain listing for the type.
        if (mKeyWord != null && mKeyWord.length() > 0) {
            jsonObject.addProperty("keyword", mKeyWord);
        }

        mNetManager.getApiDataFirstNet("ent/getKnowledge", jsonObject, this).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                // Flag 0 means success; otherwise only the server's message is shown and the list
                // stays cleared.
                if (result.getFlag() == 0) {
                    List<Map<String, Object>> _list = result.getData();

                    setData(true, _list);
                    if (CheckUtil.isNotEmpty(_list)) {
                        showContentView();

                        if (result.getExtra() != null && result.getExtra().get("totalCount") != null) {
                            // totalCount comes through Gson as a Double inside the map, so 15
                            // arrives as 15.0, is parsed from "15.0" and cast to 15 for the hint.
                            setHint((int) Double.parseDouble(result.getExtra().get("totalCount").toString()));
                        } else {
                            setHint(0);
                        }
                    } else {
                        // An empty or missing page shows the empty hint and resets the count to 0.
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
                // Both onError and onComplete stop the refresh indicator, since a request ends
                // through exactly one of them.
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
        // loadMore sends the current mNextRequestPage without resetting it or cancelling other
        // requests, and uses the same type and keyword as refresh.
        JsonObject jsonObject = BasicBean.newInstanceIncludeMore(YunApplation.context);
        jsonObject.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        jsonObject.addProperty("pageNum", mNextRequestPage);
        jsonObject.addProperty("courseType", type);
        if (mKeyWord != null && mKeyWord.length() > 0) {
            jsonObject.addProperty("keyword", mKeyWord);
        }

        mNetManager.getApiDataFirstNet("ent/getKnowledge", jsonObject, this).subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
            @Override
            protected void onHandleSuccess(Response<String> response) {
                YunduoApiListResult<Map<String, Object>> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<Map<String, Object>>>() {
                });
                if (result.getFlag() == 0) {
                    List<Map<String, Object>> _list = result.getData();
                    // Passing false appends these rows after the ones already shown instead of
                    // replacing them.
                    setData(false, _list);
                } else {
                    noticeError(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                noticeError("网络错误");
                // Stops the load-more indicator when the request fails; onComplete handles the
                // success path.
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
        ((YunApplation) getApplication()).getAppComponent().inject(EntKnowledgeSearchAct.this);
    }
}
