/*
 * Searches a tool list as the user types and keeps a short local history of submitted searches.
 * Each distinct trimmed text in the search field becomes mKeyWord, and refresh fetches
 * "tool/getListByKeyword" with it. The results are packed two tools per row for the list adapter.
 * Pressing the keyboard's search action only records the text in a history table, scoped by
 * mSubjectId. loadHistoryData shows that history trimmed to ten rows, and tapping a row writes its
 * name back into the field. onCreate sets up the adapters in initDatas before it writes any
 * keyword from the intent into the field, because that write leads into the fetch path.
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

import androidx.core.content.ContextCompat;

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
import com.dravadex.yunduoketang.view.adapter.ToolSearchAdapter;
import com.dravadex.yunduoketang.view.bean.ToolBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ToolSearchActivity extends BaseSearchActivity {

    /**
     * Intent extra key for the screen title, used by both startActivity overloads and read back in
     * onCreate.
     */
    private static String TITLE = "title";
    /**
     * Scopes every history query: count, list and delete all filter on this id, so rows stored
     * with other ids in the same table are never shown or removed here.
     */
    public int mSubjectId = 5;

    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    private HisAdapter mHistoryAdapter;
    private String mKeyWord;
    /**
     * Set only when the screen opens with a keyword, and cleared by the first fetch that
     * completes, so the keyboard is hidden once for that prefilled search.
     */
    boolean ishidekeyboard = false;

    public ToolSearchActivity() {
    }

    /**
     * Opens with an empty field, so the history list shows first.
     */
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, ToolSearchActivity.class);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Also passes a "keyword" extra, which onCreate writes into the search field to start a search
     * right away.
     */
    public static void startActivity(Context context, String title, String key) {
        Intent intent = new Intent(context, ToolSearchActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("keyword", key);
        context.startActivity(intent);
    }

    @Override
    protected void createComponent() {
        ((YunApplation)getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String key = null;
        // With no intent the title is left unset and key stays null, so nothing is prefilled.
        if(intent != null){
            String title = intent.getStringExtra(TITLE);
            mTitle.setText(title);
             key = intent.getStringExtra("keyword");
        }

        // Must run before the keyword is written into the field, so the list adapters exist when
        // the text change reaches setData.
        initDatas();
        // An empty "keyword" extra is treated the same as a missing one.
        if(key != null && key.length()>0){
            ishidekeyboard = true;
            mSearchEdit.setText(key);
        }
    }

    private void initDatas() {
        mSearchEdit.setHint("输入关键词搜索工具...");

        // mListAdapter, mRecyclerView and mRecylerPart come from the base class; this screen
        // supplies the tool-specific adapter.
        mListAdapter = new ToolSearchAdapter();
        mRecylerPart.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        mRecyclerView.setAdapter(mListAdapter);

        // Starts with no data; loadHistoryData fills it from the database straight away.
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the keyboard and clears focus, then writes the stored name into the field
                // so it goes through the same text-change search; a tap never adds a new history
                // row.
                if(mSearchEdit.hasFocus()){
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();
                SearchZhikuHistory zhikuHistory = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(zhikuHistory.getName());
            }
        });

    }

    @OnEditorAction({R.id.toolbar_search_edit})
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the search action of this field, yet returns true in every case, so other
        // editor actions are consumed as well.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if(mSearchEdit.hasFocus()){
                hideKeyboard();
            }
            mSearchEdit.clearFocus();
            String searchinfo = mSearchEdit.getText().toString().trim();
            // Whitespace-only input shows a notice and records nothing; results were already
            // fetched while typing, so a submit only stores history.
            if ("".equals(searchinfo)) {
                noticeError("请输入搜索内容");
                return true;

            } else {
                addSearchHistory(searchinfo);
            }
        }
        return true;
    }

    @OnClick({R.id.search_clear})
    void clearHistory() {
        SearchZhikuHistoryDao subjectDao = mDaoSession.getSearchZhikuHistoryDao();
        // Deletes only the rows for this mSubjectId, then empties the adapter directly instead of
        // querying again.
        subjectDao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(this.mSubjectId)).buildDelete().executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);
    }

    @Override
    public void refresh() {
        // Cancels requests still tagged with this activity, so a slow reply for an older keyword
        // cannot overwrite newer results; the list and hint count are cleared until the new reply
        // arrives.
        mNetManager.canceltag(this);
        setData(true, null);
        setHint(0);
        Map<String, String> map = new HashMap<>();
        // With an empty keyword the request is sent with no parameters.
        if (mKeyWord != null && mKeyWord.length() > 0) {
            map.put("keyword", "" + mKeyWord);
        }
        mNetManager.getMethodApiData("tool/getListByKeyword", map,this).subscribe(new BaseSubscriber<Response<String>>() {
            @Override
            protected void onHandleSuccess(Response<String> stringResponse) {
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<ToolBean> zhikuResult = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<ToolBean>>() {
                });

                // Only flag 0 fills the list; any other flag leaves it cleared from the start of
                // refresh, though the refresh spinner has already been stopped.
                if (zhikuResult.getFlag() == 0) {
                    List<ToolBean> datas = zhikuResult.getData();
                    // two tools per row: "m" is the left one, "m2" the right one
                    List<Map<String,ToolBean>> list = new ArrayList<>();
                    // Example: 5 tools give 3 rows, {0,1}, {2,3} and {4}, and the last row has no
                    // "m2" entry; the hint below counts the 5 tools, not the rows.
                    for(int i = 0;i<datas.size();i+=2){
                        Map<String,ToolBean> mapTool = new HashMap<>();
                        mapTool.put("m",datas.get(i));
                        if (i + 1 < datas.size())
                            mapTool.put("m2",datas.get(i + 1));

                        list.add(mapTool);
                    }
                    setData(true, list);

                    // An empty result shows the empty-hint view instead of the list.
                    if (CheckUtil.isNotEmpty(datas)) {
                        showContentView();
                        setHint(datas.size());
                    } else {
                        showEmptyHintView();
                        setHint(0);
                    }
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Resets the flag before hiding, so later searches typed by the user leave the
                // keyboard open.
                if(ishidekeyboard){
                    ishidekeyboard =false;
                    hideKeyboard();
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        // Results arrive in a single request with no paging, so load-more only stops its
        // animation.
        swipeToLoadLayout.finishLoadMore();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button uses the untrimmed length, so whitespace alone shows it, while the
        // search below treats that text as empty.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        String searchInfo = mSearchEdit.getText().toString().trim();

        if (searchInfo.length() == 0) {
            // Empty text resets mKeyWord, drops any pending request and hides the result list,
            // which brings the history list back.
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);
            return;
        }
        isShowSearchList(true);
        // A refetch happens only when the trimmed text changes; for example, going from "pen" to
        // "pen " keeps mKeyWord "pen" and sends no request.
        if (!searchInfo.equals(mKeyWord)) {
            mKeyWord = searchInfo;
            refresh();
        }
    }

    public void addSearchHistory(String search) {
        if (TextUtils.isEmpty(search))
            return;
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
        // Skips names already stored for this mSubjectId, so duplicates are never inserted; a
        // repeated search also does not reload the list or move its row.
        long count = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.Name.eq(search), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).count();
        if (count == 0) {
            SearchZhikuHistory zhikuHistory = new SearchZhikuHistory();
            zhikuHistory.setName(search);
            zhikuHistory.setSubjectId(this.mSubjectId);
            dao.insertOrReplace(zhikuHistory);
            loadHistoryData();
        }
    }

    private void loadHistoryData() {
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
        List<SearchZhikuHistory> list = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(this.mSubjectId)).list();
        // The query has no explicit order, so the list is reversed to put the rows returned last
        // at the top.
        Collections.reverse(list);
        // keep only the 10 newest entries
        if (list.size() > 10) {
            // Example: with 12 rows, the last two of the reversed list are deleted from the table
            // and the first ten are shown; only the table is changed here, not the list being
            // iterated.
            List<SearchZhikuHistory> temp = list.subList(10, list.size());
            for (SearchZhikuHistory zy : temp) {
                dao.delete(zy);
            }
            list = list.subList(0, 10);
        }
        mHistoryAdapter.setNewData(list);
    }

    /*
        搜索历史
     */
    class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {

        /**
         * Each row uses item_course_search_history, and convert writes only the stored name into
         * item_name.
         */
        HisAdapter(List<SearchZhikuHistory> list) {
            super(R.layout.item_course_search_history, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchZhikuHistory item) {
            helper.setText(R.id.item_name, item.getName());
        }
    }
}
