/*
 * Search screen that keeps a per-subject search history in the local greenDAO session and shows it
 * in a list. Typing updates the clear button and the current keyword, and a blank trimmed text
 * empties the results. Pressing the keyboard search action stores the trimmed text as a history
 * entry, and tapping an entry copies its name back into the search field. Every history read,
 * insert and delete filters on mSubjectId. The history adapter must exist before any of them runs,
 * and onCreate ensures this by creating it before the first load.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class EntSearchAct extends BaseSearchActivity {
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    String mKeyWord;
    /**
     * Subject key for history rows. The constructor sets it to -1 and nothing shown here changes
     * it, so all history shares that key.
     */
    int mSubjectId;
    HisAdapter mHistoryAdapter;

    public EntSearchAct() {
        mSubjectId = -1;
    }

    @Override
    protected void refresh() {

    }

    @Override
    protected void loadMore() {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility uses the raw length, while the keyword below uses the trimmed text. So input
        // of only spaces shows the clear button yet takes the blank branch.
        if (mSearchEdit.getText().toString().length() == 0) {
            mCancel.setVisibility(View.INVISIBLE);
        } else {
            mCancel.setVisibility(View.VISIBLE);
        }
        String word = EntSearchAct.this.mSearchEdit.getText().toString().trim();
        // Blank input resets mKeyWord, cancels network requests tagged with this activity, clears
        // the results and hides the result list.
        if (word.length() == 0) {
            this.mKeyWord = "";
            this.mNetManager.canceltag(this);
            this.setData(true, null);
            this.setHint(0);
            this.isShowSearchList(false);
        } else {
            this.isShowSearchList(true);
            // Comparing to mKeyWord skips refresh when only surrounding spaces change; for example
            // "abc" and then "abc " trim to the same word.
            if (!word.equals(this.mKeyWord)) {
                this.mKeyWord = word;
                this.refresh();
            }
        }

    }

    @OnEditorAction({R.id.toolbar_search_edit})
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true on every path, so the editor action is always consumed; only
        // IME_ACTION_SEARCH does any work.
        switch (v.getId()) {
            case R.id.toolbar_search_edit:
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (mSearchEdit.hasFocus()) {
                            hideKeyboard();
                        }
                        mSearchEdit.clearFocus();

                        String name = mSearchEdit.getText().toString().trim();
                        // Blank input shows an error and is not stored.
                        if ("".equals(name)) {
                            noticeError("请输入搜索内容");
                            return true;
                        }
                        addSearchHistory(name);
                        break;
                }
                break;
        }
        return true;
    }

    @OnClick({R.id.search_clear})
    void clearHistory() {
        DaoSession dao = mDaoSession;
        // Bulk-deletes this subject's rows without detaching cached entities from the session. The
        // adapter is then emptied directly rather than re-queried.
        dao.getSearchZhikuHistoryDao()
                .queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);
    }

    public void addSearchHistory(String name) {
        if (TextUtils.isEmpty(name))
            return;
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();

        // Duplicate names for the same subject are not inserted, and the list is reloaded only
        // when a row was actually added.
        long count = dao.queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.Name.eq(name), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
                .count();
        if (count == 0) {
            SearchZhikuHistory s = new SearchZhikuHistory();
            s.setName(name);
            s.setSubjectId(mSubjectId);
            dao.insertOrReplace(s);
            loadHistoryData();
        }
    }

    private void loadHistoryData() {
        SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
        List<SearchZhikuHistory> list = dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).list();
        // Reversed so the last rows returned by the query come first, and anything beyond ten is
        // deleted from the database. For example, 12 rows r1..r12 reverse to r12..r1, r2 and r1
        // are deleted, and r12..r3 are shown.
        Collections.reverse(list);
        if (list.size() > 10) {
            List<SearchZhikuHistory> subList = list.subList(10, list.size());
            for (SearchZhikuHistory s : subList)
                dao.delete(s);
            list = list.subList(0, 10);
        }
        mHistoryAdapter.setNewData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
        // The adapter must be assigned before loadHistoryData, which calls setNewData on it.
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();

                SearchZhikuHistory s = (SearchZhikuHistory) adapter.getData().get(position);
                // Only replaces the search text; the chosen entry is not re-added to history here.
                mSearchEdit.setText(s.getName());
            }
        });
        loadHistoryData();
    }

    protected void initDatas() {

    }

    class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {
        HisAdapter(List<SearchZhikuHistory> data) {
            super(R.layout.item_course_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchZhikuHistory item) {
            helper.setText(R.id.item_name, item.getName());
        }
    }


}
