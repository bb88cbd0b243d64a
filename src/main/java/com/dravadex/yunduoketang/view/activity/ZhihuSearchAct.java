/*
 * Searches the system/getZhihuList endpoint as the user types and keeps a short local search
 * history. When the trimmed text in mSearchEdit differs from mKeyWord, onTextChanged stores it
 * there and calls refresh, which clears the list and fetches page 1. loadMore fetches later pages
 * with the same keyword and mNextRequestPage. Results go into a nested list inside the footer of
 * the outer adapter. Pressing the search key saves the keyword as a greenDAO row under mSubjectId,
 * and loadHistoryData shows at most ten such rows and deletes the rest.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiResult;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeSrZhihuAdapter;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ZhihuSearchAct extends BaseSearchActivity implements TextWatcher {
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.toolbar_back)
    Button toolbar_back;
    HomeBaseAdapter baseAdapter;
    private HisAdapter mHistoryAdapter;
    private String mKeyWord;

    /**
     * Set only when the intent supplies a keyword, so the first refresh to complete hides the
     * keyboard once and then clears the flag.
     */
    boolean ishidekeyboard = false;
    /**
     * Every history query, insert and delete filters on this subject id, so rows with other
     * subject ids in the same table are left alone.
     */
    int mSubjectId = 31;

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String keyword = null;
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            mTitle.setText(title);
            keyword = intent.getStringExtra("keyword");
        }


        Drawable tintBack = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        int w1 = tintBack.getMinimumWidth();
        int h1 = tintBack.getMinimumHeight();
        tintBack.setBounds(0, 0, w1, h1);
        toolbar_back.setCompoundDrawables(tintBack, null, null, null);
        mSearchEdit.setHint("输入关键词搜索知识问答...");
        initData();


        // initData has already run, so the adapters exist. The flag is set before the text so that
        // a refresh started by the text change hides the keyboard when it finishes.
        if (keyword != null && keyword.length() > 0) {
            ishidekeyboard = true;
            mSearchEdit.setText(keyword);
        }
    }

    private void initData() {
        mListAdapter = new HomeSrZhihuAdapter(this, null);
        baseAdapter = new HomeBaseAdapter(this, null);


        // The outer list shows baseAdapter, and the search results live in a second RecyclerView
        // inflated into its footer, so they scroll as one footer item; both adapters start with no
        // data.
        mRecyclerView.setAdapter(baseAdapter);
        View footerView = View.inflate(this, R.layout.item_courselist_new_white, null);
        RecyclerView header = footerView.findViewById(R.id.header);
        header.setLayoutManager(new LinearLayoutManager(getContext()));
        header.setOverScrollMode(View.OVER_SCROLL_NEVER);
        header.setAdapter(mListAdapter);
        baseAdapter.addFooterView(footerView);

        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        // mHistoryAdapter must be assigned before this call, since loading ends by setting its
        // data.
        loadHistoryData();
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();//先隐藏键盘
                }
                mSearchEdit.clearFocus();//取消输入框获取焦点
                // Only the edit's text is changed here, and any search follows from onTextChanged.
                SearchZhikuHistory bean = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(bean.getName());

            }
        });


    }

    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (v.getId()) {
            case R.id.toolbar_search_edit: {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        if (mSearchEdit.hasFocus()) {
                            hideKeyboard();//先隐藏键盘
                        }
                        mSearchEdit.clearFocus();//取消输入框获取焦点
                        CharSequence key = mSearchEdit.getText().toString().trim();
                        // The text is trimmed first, so input of only spaces counts as empty and
                        // shows the notice instead of being saved.
                        if ("".equals(key))//为空提示
                        {
                            noticeError("请输入搜索内容");
                            return true;
                        } else {
                            addSearchHistory(String.valueOf(key));
                        }
                        break;
                    }
                    default:
                        return true;
                }
                return true;
            }
            default:
                return true;
        }
    }

    @OnClick(R.id.search_clear)
    /**清除搜索历史*/
    void clearHistory() {
        SearchZhikuHistoryDao searchHistoryDao = mDaoSession.getSearchZhikuHistoryDao();
        // Deletes this subject's rows in one statement, without detaching entity objects already
        // loaded into the session. The adapter is then cleared directly rather than by reloading.
        searchHistoryDao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).buildDelete().executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);

    }

    @OnClick(R.id.toolbar_back)
    void back() {
        // Both branches finish; the keyboard is hidden first when it is showing.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();//先隐藏键盘
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void refresh() {
        // Requests are tagged with this activity, the third argument to getApiDataFirstNet.
        // canceltag is called with that tag before the list is cleared and page 1 is requested.
        mNetManager.canceltag(this);
        setData(true, null);
        setHint(0);
        // Page numbering restarts at 1 for each new keyword, and loadMore later sends
        // mNextRequestPage as it stands.
        mNextRequestPage = 1;
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("pageNum", mNextRequestPage);    //请求第1页
        param.addProperty("pageSize", 12);  //每次请求的数量
        param.addProperty("keyword", mKeyWord);
        mNetManager.getApiDataFirstNet("system/getZhihuList", param, this)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiResult listResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        // Only flag 0 is handled; any other flag leaves the list empty from the
                        // reset above.
                        if (listResult.getFlag() == 0) {
                            Map dt = (Map) listResult.getData();
                            // totalCount is read through parseDouble and then cast, so text such
                            // as 25.0 is accepted and becomes 25, where Integer.parseInt would
                            // throw.
                            int totalCount = (int) Double.parseDouble(dt.get("totalCount").toString());
                            List dataList = (List) dt.get("list");
                            // An empty list shows the empty view with a zero count; in both
                            // branches setData(true, ...) replaces the shown data.
                            if (CheckUtil.isEmpty(dataList)) {
                                showEmptyHintView();
                                setHint(0);
                            } else {
                                showContentView();
                                setHint(totalCount);
                            }
                            setData(true, dataList);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after each completed request, but the flag makes the keyboard hide
                        // only once.
                        if (ishidekeyboard) {
                            ishidekeyboard = false;
                            hideKeyboard();//先隐藏键盘
                        }
                    }
                });
    }

    @Override
    protected void loadMore() {
        // Uses the same keyword and page size as refresh, with mNextRequestPage as it stands, and
        // appends the page through setData(false, ...); a nonzero flag appends nothing.
        JsonObject param = BasicBean.newInstanceIncludeMore(YunApplation.context);
        param.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        param.addProperty("pageNum", mNextRequestPage);    //当前请求的页数
        param.addProperty("pageSize", 12);  //每次请求的数量
        param.addProperty("keyword", mKeyWord);
        mNetManager.getApiDataFirstNet("system/getZhihuList", param, this)
                .subscribe(new YunduoProgressSubscriber<Response<String>>(this, false) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiResult listResult = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiResult<Map<String, Object>>>() {
                        });
                        if (listResult.getFlag() == 0) {
                            Map dt = (Map) listResult.getData();
                            List dataList = (List) dt.get("list");

                            setData(false, dataList);

                        }

                    }
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button follows the raw text length while the search uses the trimmed text, so
        // two spaces show the button yet reset the list as if the box were empty.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        String kw = mSearchEdit.getText().toString().trim();
        if (kw.length() != 0) {
            isShowSearchList(true);
        } else {
            // Clearing mKeyWord means that typing the previous keyword again counts as a change
            // and searches again.
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);
            return;
        }
        // Only a new trimmed keyword triggers refresh: going from abc to abc with a trailing space
        // sends no request.
        if (!kw.equals(mKeyWord)) {
            mKeyWord = kw;
            refresh();
        }
    }


    public void addSearchHistory(String name) {

        // An empty name is ignored, so no blank history row is written.
        if (TextUtils.isEmpty(name)) {
            return;
        }


        SearchZhikuHistoryDao searchHistoryDao = mDaoSession.getSearchZhikuHistoryDao();
        // The match needs both the name and the subject id, so the same word saved under another
        // subject still counts as new here; the shown list is reloaded only after an insert.
        QueryBuilder<SearchZhikuHistory> hisBuilder = searchHistoryDao.queryBuilder().where(SearchZhikuHistoryDao.Properties.Name.eq(name), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId));
        //若已经存在该搜索历史,则不用再次保存
        if (hisBuilder.count() == 0) {
            //保存此次搜索记录
            SearchZhikuHistory s = new SearchZhikuHistory();
            s.setName(name);
            s.setSubjectId(mSubjectId);
            searchHistoryDao.insertOrReplace(s);
            loadHistoryData();
        }

    }

    private void loadHistoryData() {
        SearchZhikuHistoryDao searchHistoryDao = mDaoSession.getSearchZhikuHistoryDao();
        QueryBuilder<SearchZhikuHistory> hisBuilder = searchHistoryDao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId));
        List<SearchZhikuHistory> list = hisBuilder.list();
        // Reversing puts the last rows returned by the query first, and every row past index 9 is
        // then deleted from the database. With 13 rows, entries 10 to 12 of the reversed list are
        // deleted and 10 are shown.
        Collections.reverse(list);
        if (list.size() > 10) {
            List<SearchZhikuHistory> subList = list.subList(10, list.size());
            for (SearchZhikuHistory info : subList) {
                searchHistoryDao.delete(info);
            }
            // subList returns a view of the reversed list, so the adapter gets its first ten rows.
            list = list.subList(0, 10);
        }
        mHistoryAdapter.setNewData(list);

    }


    /**
     * Binds each saved history entry's name into item_name of the history row layout.
     */
    class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {
        HisAdapter(List<SearchZhikuHistory> data) {
            super(R.layout.item_course_search_history, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SearchZhikuHistory s) {
            baseViewHolder.setText(R.id.item_name, s.getName());
        }
    }
}
