/*
 * Enterprise search screen built on BaseSearchActivity. Typing into the search box calls refresh,
 * which sends "qiye/getListByKeyword" with the keyword and/or the tags extra and fills a
 * three-column grid; tapping a result opens MyCoursePackageActivity for that enterprise. The
 * keyboard search action only records the term in the search history, stored through DaoSession as
 * SearchZhikuHistory rows keyed by mSubjectId and trimmed to ten rows. The static starters pass a
 * title and optionally a keyword, which is placed in the search box, or tags, which make onCreate
 * show results and search at once.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.QiyeItemAdapter;
import com.dravadex.yunduoketang.view.bean.QiyeListBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 企业搜索
 */
public class QiyeSearchAct extends BaseSearchActivity {
    /**
     * Intent extra key for the screen title, read in onCreate into mTitle.
     */
    private static String TITLE="title";
    public static void startActivity(Context ctx, String title) {
        Intent intent = new Intent(ctx, QiyeSearchAct.class);
        intent.putExtra(TITLE, title);

        ctx.startActivity(intent);
    }
    /**
     * The keyword extra is put into the search box in onCreate, and the keyboard is hidden after
     * the first search finishes.
     */
    public static void startActivity(Context ctx, String title,String keyword) {
        Intent intent = new Intent(ctx, QiyeSearchAct.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("keyword",keyword);

        ctx.startActivity(intent);
    }
    /**
     * With a non-empty tags extra the screen opens straight on the result list and searches by
     * tags even with an empty keyword.
     */
    public static void startActivity2(Context ctx, String title,String tags) {
        Intent intent = new Intent(ctx, QiyeSearchAct.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("tags",tags);

        ctx.startActivity(intent);
    }

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    /**
     * Every history query, insert and delete filters on this value, so only this screen's rows are
     * read or removed.
     */
    public int mSubjectId = 7;
    private HisAdapter mHistoryAdapter;

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
    /**
     * Last keyword sent by refresh; onTextChanged compares against it to skip repeat requests, and
     * it becomes "" when the box is cleared.
     */
    private String mKeyWord;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword=null;
        Intent i=this.getIntent();
        if(i!=null){
            String s=i.getStringExtra(TITLE);
            mTitle.setText(s);
            keyword=i.getStringExtra("keyword");
            tags=i.getStringExtra("tags");
        }
        // Creates the adapters before the keyword or tags handling below puts content into them.
        initDatas();

        if (keyword!=null&&keyword.length()>0) {
            // Makes the onComplete of the next search hide the keyboard once, then resets.
            ishidekeyboard=true;
            mSearchEdit.setText(keyword);
        }
        if (tags!=null&&tags.length()>0) {
            // Hides srly for a tags search before showing the result list.
            srly.setVisibility(View.GONE);
            isShowSearchList(true);
            refresh();
        }
    }
    boolean ishidekeyboard=false;
    String tags=null;
    /**
     * Sets up the three-column result grid and the history list, loads saved history and attaches
     * both click handlers.
     */
    private void initDatas() {
        mSearchEdit.setHint("搜索你的企业...");
        mListAdapter = new QiyeItemAdapter(this, null, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setAdapter(mListAdapter);

        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();
                // Putting the history term in the box reuses the text-change path instead of
                // calling refresh directly.
                SearchZhikuHistory history = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(history.getName());
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the enterprise's course area, passing qiye_id and a title made from
                // short_group_name with a fixed suffix.
                QiyeListBean m= (QiyeListBean) adapter.getItem(position);
                Intent i=new Intent(mCtx,MyCoursePackageActivity.class);
                i.putExtra( "qytitle",m.getShort_group_name()+"员工学习专区");
                i.putExtra( "qiyeId",m.getQiye_id());
                mCtx.startActivity(i);
            }
        });
    }

    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action of this field and always returns true, which consumes the
        // event.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mSearchEdit.hasFocus()) {
                hideKeyboard();
            }
            mSearchEdit.clearFocus();
            String keyword = mSearchEdit.getText().toString().trim();
            // Input that is empty after trimming shows an error and is not saved to history.
            if ("".equals(keyword)) {
                noticeError("请输入搜索内容");
                return true;
            }
            // Only records history; the search itself is driven by onTextChanged.
            addSearchHistory(keyword);
        }
        return true;
    }

    @OnClick(R.id.search_clear)
    void clearHistory() {
        // Deletes every history row for mSubjectId in one statement, then empties the list on
        // screen.
        mDaoSession.getSearchZhikuHistoryDao().queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);
    }

    /**
     * Cancels requests tagged with this activity, clears the grid and hint, then sends a new
     * request tagged with this activity. Empty keyword or tags values are left out of the params.
     * For example, typing "a" and then "ab" quickly cancels the "a" request, so its result cannot
     * overwrite the "ab" results.
     */
    @Override
    public void refresh() {
        mNetManager.canceltag(this);
        setData(true, null);
        setHint(0);

        Map<String, String> params = new HashMap<>();
        if(mKeyWord!=null&&mKeyWord.length()>0){
            params.put("keyword", mKeyWord + "");
        }
        if(tags!=null&&tags.length()>0){
            params.put("tags", tags + "");
        }
        mNetManager.getMethodApiData("qiye/getListByKeyword", params, this)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // The refresh spinner is stopped in the success callback only.
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<QiyeListBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<QiyeListBean>>() {
                                });
                        // A non-zero flag leaves the grid empty as cleared above, with no message.
                        if (result.getFlag() == 0) {
                            List<QiyeListBean> content = result.getData();
                            setData(true, content);
                            if (CheckUtil.isNotEmpty(content)) {
                                showContentView();
                                setHint(content.size());
                            } else {
                                showEmptyHintView();
                                setHint(0);
                            }
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(ishidekeyboard){
                            ishidekeyboard=false;
                            hideKeyboard();
                        }
                    }
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button uses the untrimmed length, so "  " shows it even though the trimmed
        // keyword is empty and clears the results.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        String keyword = mSearchEdit.getText().toString().trim();
        if (keyword.length() == 0) {
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);
        } else {

            isShowSearchList(true);
            // Trimmed text equal to the last keyword sends no new request, for example "abc"
            // followed by "abc ".
            if (!keyword.equals(mKeyWord)) {
                mKeyWord = keyword;
                refresh();
            }
        }
    }

    @Override
    protected void loadMore() {
        // Results are not paged; load-more ends at once.
        swipeToLoadLayout.finishLoadMore();
    }

    /**
     * Skips empty names and names already saved under mSubjectId, so a repeated search neither
     * duplicates nor reorders the history; otherwise inserts and reloads the list.
     */
    public void addSearchHistory(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
        if (dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.Name.eq(name), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).count() == 0) {
            SearchZhikuHistory history = new SearchZhikuHistory();
            history.setName(name);
            history.setSubjectId(mSubjectId);
            dao.insertOrReplace(history);
            loadHistoryData();
        }
    }

    /**
     * Reverses the query result and keeps the first ten rows, deleting the rest from the database.
     * For example, 13 rows become 10 shown and 3 deleted.
     */
    private void loadHistoryData() {
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
        List<SearchZhikuHistory> list = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).list();
        Collections.reverse(list);
        // keep only the 10 newest entries
        if (list.size() > 10) {
            // A subList view is only read here; dao.delete removes rows from the database and does
            // not change the list.
            List<SearchZhikuHistory> realHistoryList = list.subList(10, list.size());
            for (SearchZhikuHistory history : realHistoryList) {
                dao.delete(history);
            }
            list = list.subList(0, 10);
        }
        mHistoryAdapter.setNewData(list);
    }

    /**
     * Shows each history row's name in item_name.
     */
    class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {
        HisAdapter(List<SearchZhikuHistory> datas) {
            super(R.layout.item_course_search_history, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchZhikuHistory item) {
            helper.setText(R.id.item_name, item.getName());
        }
    }
}
