/*
 * Search screen for three kinds of content, chosen by the subjectid extra. Subjects 1 and 2 page
 * through news/queryNewsList with NewsAdapter or NewNewsAdapter, and any other value pages through
 * zhiku/getList with ZhikuAdapter. Changes to the search text, reported through onTextChanged,
 * drive refresh(), and further pages come from loadMore(); pressing the keyboard's search key only
 * stores the term in a per-subject history held in the local database. Clicking a news row opens
 * its detail for a result so the row's click count can be raised, while clicking a case row opens
 * ZhikuDetailActivity or a VIP dialog after an access check.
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.ZhikuListBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.NewNewsAdapter;
import com.dravadex.yunduoketang.view.adapter.NewsAdapter;
import com.dravadex.yunduoketang.view.adapter.ZhikuAdapter;
import com.dravadex.yunduoketang.view.bean.NewsBean;
import com.dravadex.yunduoketang.view.dialog.CaseVipDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ZhikuSearchActivity extends BaseSearchActivity {

    /**
     * Position and item of the last clicked news row, kept so onActivityResult can update that
     * row; only the subject 1 and 2 click branches set them.
     */
    private int mClickPostion;
    private NewsBean mClickitem;

    /**
     * Request code for both news detail screens; onActivityResult checks only this value and
     * ignores the result code.
     */
    public static final int REQUEST_CODE = 2001;


    @Override
    protected void createComponent() {
        // 注入
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Set through the application component's inject(this) in createComponent(); used only for the
     * search history table.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    private HisAdapter mHistoryAdapter;
    /**
     * Trimmed search text last sent to the server; onTextChanged compares against it so an
     * unchanged term does not refresh again, and both request builders send it as keyword only
     * when it is non-empty.
     */
    private String mKeyWord;


    /**
     * Selects the content kind and also scopes history rows; it stays 0, which is the case branch,
     * when the extra is missing.
     */
    public int mSubjectId = 0;

    /**
     * Opens the screen with an empty search box; the subjectid extra decides which list, hint and
     * endpoint are used.
     */
    public static void startActivity(Context context, String title, int subjectId) {
        Intent intent = new Intent(context, ZhikuSearchActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("subjectid", subjectId);
        context.startActivity(intent);
    }
    /**
     * Same as above, but also passes keyword, which onCreate writes into the search field.
     */
    public static void startActivity(Context context, String title, int subjectId,String keyword) {
        Intent intent = new Intent(context, ZhikuSearchActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }


    /**
     * Starts with a tag filter. The screen opens straight on the result list. Tags are sent only
     * by refresh() and loadMore(), and only for subjects 1 and 2.
     */
    public static void startActivity2(Context context, String title, int subjectId, String tags) {
        Intent intent = new Intent(context, ZhikuSearchActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("tags", tags);
        context.startActivity(intent);
    }
    /**
     * Extra key for the toolbar title, shared by the three starters and onCreate.
     */
    private static String TITLE = "title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String keyword=null;
        Intent intent = getIntent();
        if (intent != null) {
            mTitle.setText(intent.getStringExtra(TITLE));
            mSubjectId = intent.getIntExtra("subjectid", 0);
            keyword=intent.getStringExtra("keyword");
            tags=intent.getStringExtra("tags");
        }

        // initDatas() runs only after mSubjectId is read, because the hint, adapter type and
        // history query all depend on it.
        initDatas();

        if(keyword!=null&&keyword.length()>0){
            // Raised before the text is set so that the refresh request which next completes hides
            // the keyboard in onComplete, after results arrive.
            ishidekeyboard=true;
            mSearchEdit.setText(keyword);
        }

        if(tags!=null&&tags.length()>0){
            // With a tag filter, srly is hidden and the result list is shown and loaded at once
            // without any typed keyword, so the first request carries tags but no keyword.
            srly.setVisibility(View.GONE);
            isShowSearchList(true);
            refresh();
        }

    }

    /**
     * Picks the hint text and list adapter by subject, attaches the history adapter and loads up
     * to ten history rows, then installs click handlers for both lists. It must run before any
     * request, since refresh() and loadMore() fill mListAdapter.
     */
    private void initDatas() {

        if (mSubjectId == 1) {
            // 行业报告
            mSearchEdit.setHint("输入关键词搜索报告...");
            mListAdapter = new NewsAdapter(null,true);

        } else if(mSubjectId==2){
            mSearchEdit.setHint("输入关键词搜索动态...");
            mListAdapter = new NewNewsAdapter(null);
        }else {

            mSearchEdit.setHint("输入关键词搜索案例...");
            mListAdapter = new ZhikuAdapter(this);
        }
        mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        mRecyclerView.setAdapter(mListAdapter);

        // 历史adapter
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        // 搜索历史item点击
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This handler makes no request itself; it only hides the keyboard, drops focus
                // and copies the stored name into the search field.
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();
                SearchZhikuHistory item = (SearchZhikuHistory) adapter.getData().get(position);
                mSearchEdit.setText(item.getName());
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Subjects 1 and 2 open different detail screens with the same extras and remember
                // the row so onActivityResult can raise its click count.
                if (mSubjectId == 1) {
                    // 行业报告
                    mClickitem = (NewsBean) adapter.getItem(position);
                    mClickPostion = position;
                    if (mClickitem != null) {
                        Intent intent2 = new Intent(YunApplation.context, NewsDetail2Activity.class);
                        intent2.putExtra("newsId", mClickitem.getId());
                        intent2.putExtra("title", "行业报告");
                        startActivityForResult(intent2,REQUEST_CODE);
                    }
                } else if(mSubjectId == 2){
                    // 行业动态
                    mClickitem = (NewsBean) adapter.getItem(position);
                    mClickPostion = position;
                    if (mClickitem != null) {
                        Intent intent2 = new Intent(YunApplation.context, NewsDetailActivity.class);
                        intent2.putExtra("newsId", mClickitem.getId());
                        intent2.putExtra("title", "行业动态");
                        startActivityForResult(intent2, REQUEST_CODE);
                    }
                }else {

                    // 案例
                    ZhikuListBean item = (ZhikuListBean) adapter.getItem(position);
                    // Access defaults to allowed, so any case outside the restricted condition
                    // below opens directly.
                    boolean canView = true;
                    if (item.getYear() > 2019 && Setting.getInstance(YunApplation.context).getSchoolId() == 125710L) {
                        // 该网校 2019 年以后的案例只对未过期的指定会员开放
                        if (MainActivity.userBean != null && MainActivity.userBean.getMemberId() != null
                                && MainActivity.userBean.getMemberId().intValue() == 26
                                && MainActivity.userBean.getMemberBuyLength() != null
                                && MainActivity.userBean.getMemberBuyLength().intValue() >= 12) {
                            // Inside the restriction a user passes only with memberId 26, a
                            // purchase length of at least 12, and an end time later than the start
                            // of today; any null member field denies access, and a null end time
                            // becomes 0, which today always reaches.
                            Date memberEndTime = MainActivity.userBean.getMemberEndTime();
                            long endTime = memberEndTime != null ? memberEndTime.getTime() : 0L;
                            long today = 0L;
                            // Formatting and re-parsing with a day-only pattern trims the current
                            // time to local midnight. An end time at or before that midnight
                            // denies access, while an end time later today still allows viewing.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                today = format.parse(format.format(new Date())).getTime();
                            } catch (Exception e) {
                            }
                            if (today >= endTime) {
                                canView = false;
                            }
                        } else {
                            canView = false;
                        }
                    }
                    if (canView) {
                        Intent intent = new Intent(mCtx, ZhikuDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    } else {
                        // Denied users see CaseVipDialog with the casevip image instead of the
                        // detail screen.
                        new CaseVipDialog(mCtx, R.mipmap.casevip).show();
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Raises the remembered row's click count by one locally, without fetching again, and
        // passes the item as payload to notifyItemChanged for that position.
        if (requestCode == REQUEST_CODE && mListAdapter != null) {
            if(mClickitem!=null){
                mClickitem.setClickCount(mClickitem.getClickCount()+1);
                mListAdapter.notifyItemChanged(mClickPostion,mClickitem);
            }
        }
    }



    /**
     * 对编辑框事件处理(点击软键盘搜索)
     *
     * @param actionId TextView 事件类型，在键盘提交、搜索等场合会用到
     */
    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Always returns true, so the editor action is consumed. An empty trimmed term shows an
        // error, and a non-empty one is only saved to history, since the list request itself is
        // made from onTextChanged.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mSearchEdit.hasFocus()) {
                // 有焦点时，隐藏键盘
                hideKeyboard();
            }
            mSearchEdit.clearFocus();
            String keyword = mSearchEdit.getText().toString().trim();
            if ("".equals(keyword)) {
                noticeError("请输入搜索内容");
                return true;
            } else {
                addSearchHistory(keyword);
            }

        }
        return true;
    }

    /**
     * 清空历史
     */
    @OnClick(R.id.clear_history)
    void clearHistory() {
        // Deletes only the current subject's history rows and leaves other subjects' rows in
        // place; greenDAO's executeDeleteWithoutDetachingEntities removes them without clearing
        // cached entities from the session.
        mDaoSession.getSearchZhikuHistoryDao().queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).buildDelete().executeDeleteWithoutDetachingEntities();
        mHistoryAdapter.setNewData(null);
    }

    /**
     * Tag filter from startActivity2. It stays for the activity's lifetime, so every later refresh
     * and loadMore for subjects 1 and 2 keeps sending it, even after the keyword changes.
     */
    String tags=null;//筛选标签
    /**
     * One-shot flag: the next refresh request to complete hides the keyboard and resets it;
     * loadMore never reads it.
     */
    boolean ishidekeyboard=false;
    @Override
    public void refresh() {
        // Clears the list and count hint and restarts at page 1 before sending; canceltag is given
        // this activity, the same tag passed with each request below.
        mNetManager.canceltag(this);
        // 清空之前的内容
        setData(true, null);
        setHint(0);

        mNextRequestPage = 1;

        if (mSubjectId == 1||mSubjectId==2) {
            // 行业报告、行业动态
            JsonObject paramJson = BasicBean.newInstanceIncludeMore(YunApplation.context);
            paramJson.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            paramJson.addProperty("page", mNextRequestPage);
            // Page size 12 matches loadMore and the zhiku branch.
            paramJson.addProperty("pageSize", 12);
            if(mSubjectId == 1){
                // isReport is the only parameter that tells subject 1 apart from subject 2 on this
                // shared endpoint.
                paramJson.addProperty("isReport", "1");
            }

            if(mKeyWord!=null&&mKeyWord.length()>0) {
                paramJson.addProperty("keyword", mKeyWord);
            }
            if(tags!=null&&tags.length()>0){
                paramJson.addProperty("tags", tags);
            }

            // Refresh bypasses the cache with NO_CACHE, while loadMore calls getApiDataFirstNet
            // instead.
            mNetManager.getApiData("news/queryNewsList", paramJson, CacheMode.NO_CACHE, this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            swipeToLoadLayout.finishRefresh();

                            YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                            });
                            // Only flag 0 is handled; any other flag leaves the list empty from
                            // the clearing step, though the refresh indicator has already been
                            // finished above.
                            if (result.getFlag() == 0) {

                                List<NewsBean> listData = result.getData();
                                setData(true, listData);
                                if (!CheckUtil.isNotEmpty(listData)) {
                                    // 空提示
                                    showEmptyHintView();
                                    setHint(0);
                                } else {
                                    showContentView();
                                    // totalCount is not read from the parsed list result, so the
                                    // raw body is parsed a second time to get it for the count
                                    // hint; an empty page sets the hint back to 0.
                                    JsonObject resultJsonObject = new JsonParser().parse(response.body()).getAsJsonObject();
                                    setHint(resultJsonObject.get("totalCount").getAsInt());
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();

                            // Hides the keyboard once, after the prefilled-keyword search
                            // completes, and clears the flag so later refreshes leave the keyboard
                            // alone.
                            if(ishidekeyboard){
                                ishidekeyboard=false;
                                hideKeyboard();
                            }
                        }
                    });

        } else {

            // The case endpoint takes string-valued pageNum and pageSize in a map and never
            // receives tags.
            Map params = new HashMap();
            params.put("pageNum", "" + mNextRequestPage);
            params.put("pageSize", "12");

            if(mKeyWord!=null&&mKeyWord.length()>0) {
                params.put("keyword", mKeyWord);
            }

            mNetManager.getMethodApiData("zhiku/getList", params, this).subscribe(new BaseSubscriber<Response<String>>() {

                @Override
                protected void onHandleSuccess(Response<String> t) {
                    swipeToLoadLayout.finishRefresh();

                    YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                    });
                    if (result.getFlag() == 0) {

                        List<ZhikuListBean> listData = result.getData();
                        setData(true, listData);
                        if (!CheckUtil.isNotEmpty(listData)) {
                            // 空提示
                            showEmptyHintView();
                            setHint(0);
                        } else {
                            showContentView();
                            JsonObject resultJsonObject = new JsonParser().parse(t.body()).getAsJsonObject();
                            // 一共多少条
                            setHint(resultJsonObject.get("totalCount").getAsInt());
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
    }

    @Override
    protected void loadMore() {

        if (mSubjectId == 1||mSubjectId==2) {
            // 行业报告、行业动态
            JsonObject paramJson = BasicBean.newInstanceIncludeMore(YunApplation.context);
            paramJson.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            paramJson.addProperty("page", mNextRequestPage);
            paramJson.addProperty("pageSize", 12);
            if(mSubjectId == 1){
                paramJson.addProperty("isReport", "1");
            }
            if(mKeyWord!=null&&mKeyWord.length()>0) {
                paramJson.addProperty("keyword", mKeyWord);
            }
            if(tags!=null&&tags.length()>0){
                paramJson.addProperty("tags", tags);
            }
            mNetManager.getApiDataFirstNet("news/queryNewsList", paramJson, this)
                    .subscribe(new YunduoProgressSubscriber<Response<String>>(this,false) {

                        @Override
                        protected void onHandleSuccess(Response<String> response) {
                            swipeToLoadLayout.finishLoadMore();

                            YunduoApiListResult<NewsBean> result = JsonUtil.json2Bean(response.body(), new TypeToken<YunduoApiListResult<NewsBean>>() {
                            });
                            if (result.getFlag() == 0) {
                                List<NewsBean> listData = result.getData();
                                // setData(false, ...) appends rather than replaces; a non-zero
                                // flag adds nothing, though finishLoadMore has already run.
                                setData(false, listData);
                            }
                        }

                    });
        } else {

            Map params = new HashMap();
            params.put("pageNum", "" + mNextRequestPage);
            params.put("pageSize", "12");
            if(mKeyWord!=null&&mKeyWord.length()>0) {
                params.put("keyword", mKeyWord);
            }

            mNetManager.getMethodApiData("zhiku/getList", params, this).subscribe(new BaseSubscriber<Response<String>>() {

                @Override
                protected void onHandleSuccess(Response<String> t) {
                    swipeToLoadLayout.finishLoadMore();

                    YunduoApiListResult<ZhikuListBean> result = JsonUtil.json2Bean(t.body(), new TypeToken<YunduoApiListResult<ZhikuListBean>>() {
                    });
                    if (result.getFlag() == 0) {

                        List<ZhikuListBean> listData = result.getData();
                        // Same append step for case rows; the count hint from refresh stays as it
                        // was.
                        setData(false, listData);

                    }
                }

            });


        }

    }


    // 搜索框内容发生变化的监听
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The clear button follows the raw text, so whitespace alone still shows it, while the
        // search uses the trimmed text.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);

        String searchStr = mSearchEdit.getText().toString().trim();
        // An empty or all-space term resets mKeyWord to empty, drops pending requests, clears
        // results and switches back to the history view.
        if (searchStr.length() == 0) {
            // 清空
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);

        } else {


            // 显示搜索列表,隐藏搜索历史记录UI
            isShowSearchList(true);

            // Example: typing "ab " after "ab" trims to the same term, so no new request is sent;
            // typing "abc" sends a fresh page-1 request.
            if (!searchStr.equals(mKeyWord)) {
                mKeyWord = searchStr;
                refresh();
            }
        }
    }

    /**
     * Saves a term once per subject: an existing row with the same name and subject is left
     * untouched, so repeating a search does not move it to the top.
     */
    public void addSearchHistory(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        SearchZhikuHistoryDao searchHistoryDao = mDaoSession.getSearchZhikuHistoryDao();
        long count = searchHistoryDao
                .queryBuilder()
                .where(SearchZhikuHistoryDao.Properties.Name.eq(name), SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId))
                .count();

        if (count == 0) {
            SearchZhikuHistory history = new SearchZhikuHistory();
            history.setName(name);
            history.setSubjectId(mSubjectId);
            searchHistoryDao.insertOrReplace(history);

            // Reloading also trims this subject's stored history to ten rows.
            loadHistoryData();
        }
    }

    /**
     * 加载历史记录
     */
    private void loadHistoryData() {
        // Reads all rows for the subject and reverses them so the last row returned comes first,
        // then deletes every row past the first ten from the database and shows those ten.
        // Example: with 13 rows, positions 10 to 12 of the reversed list are deleted and 10
        // remain.
        SearchZhikuHistoryDao searchHistoryDao = mDaoSession.getSearchZhikuHistoryDao();

        List<SearchZhikuHistory> his = searchHistoryDao.queryBuilder().where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).list();
        // 逆序
        Collections.reverse(his);
        if (his.size() > 10) {
            // 前 10 个最新记录, 其他删除
            List<SearchZhikuHistory> hisNo = his.subList(10, his.size());
            for (SearchZhikuHistory history : hisNo) {
                searchHistoryDao.delete(history);
            }
            his = his.subList(0, 10);
        }
        mHistoryAdapter.setNewData(his);
    }

    /**
     * Binds each history row's name into item_name of the item_course_search_history layout; it
     * starts empty and is filled by loadHistoryData().
     */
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
