/*
 * Lets the user search courses by keyword, tags or both, showing paged results from the
 * course/queryCourseNew endpoint and keeping a per-school search history in the local database.
 * onCreate reads the title, keyword and tags extras, builds the adapters in initData, then either
 * fills the search box with the keyword or, when tags are given, loads results at once.
 * onTextChanged switches between the history list and the results and calls refresh only when the
 * trimmed keyword changes. refresh restarts at page 1 while loadMore asks for further pages, and
 * both build their request through getNetParams from the shared mKeyWord, tags and
 * mNextRequestPage. History is written only on the keyboard's search action, and it is cut to ten
 * entries per school whenever it is loaded.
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
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SearchHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.CourseSearchAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CourseSearchActivity extends BaseSearchActivity implements TextWatcher {
    @BindView(R.id.toolbar_back)
    Button toolbar_back;

    /**
     * Both injected fields are null until createComponent runs; history storage goes through
     * mDaoSession and every course request through mNetManager.
     */
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;

    private CourseSearchAdapter mHistoryAdapter;// 历史记录适配器

    /**
     * Last trimmed keyword that started a refresh. onTextChanged compares against it to skip
     * repeat requests, and getNetParams sends it as the name parameter; it is reset to an empty
     * string when the box is cleared.
     */
    private String mKeyWord;    // 搜索关键字

    @Override
    protected void createComponent() {
        YunApplation application = (YunApplation) getApplication();
        application.getAppComponent().inject(this);
    }

    HomeBaseAdapter baseAdapter;
    /**
     * One-shot flag set when the screen opens with a keyword; the next refresh to complete hides
     * the keyboard and clears it.
     */
    boolean ishidekeyboard=false;
    /**
     * Tags from the launching intent, sent with every request when non-empty, so a tag-only search
     * works without any keyword.
     */
    String tags=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      Intent intent= getIntent();
        String title=null;
        String keyword=null;

        if(intent!=null) {
             title = intent.getStringExtra("title");
             mTitle.setText(title);
             keyword = intent.getStringExtra("keyword");
             tags = intent.getStringExtra("tags");
        }

        //返回
        Drawable d3 = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui)
                ,ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are first
        // set to the icon's minimum size.
        d3.setBounds(0, 0, d3.getMinimumWidth(), d3.getMinimumHeight());
        toolbar_back.setCompoundDrawables( d3, null, null, null);
        //设置hint
        mSearchEdit.setHint("输入关键词搜索课程...");
        // 初始化其他视图数据
        initData();

// A prefilled keyword goes into the search box instead of calling refresh here, and the flag asks
// the next completed refresh to hide the keyboard.
if(keyword!=null&&keyword.length()>0){
    ishidekeyboard=true;
    mSearchEdit.setText(keyword);
}

        // With tags supplied, the results list is shown and loaded right away, even with an empty
        // keyword.
        if(tags!=null&&tags.length()>0){
            srly.setVisibility(View.GONE);
            isShowSearchList(true);
            refresh();
        }


    }

    // 初始化列表视图数据
    private void initData() {
        //主列表 课程
        mListAdapter = new HomeCourseMode1Adapter(this, false, null);

        //主列表 配置
        baseAdapter = new HomeBaseAdapter(this, null);

        mRecyclerView.setAdapter(baseAdapter);

        // Course results live in a nested RecyclerView inside an inflated layout, which is added
        // as a footer of baseAdapter so it renders below baseAdapter's own items.
        View head = View.inflate(this,R.layout.item_courselist_new_white,null);

        RecyclerView recyclerView = (RecyclerView)head.findViewById(R.id.header);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(mListAdapter);
        baseAdapter.addFooterView(head);

        // 历史记录
        mHistoryAdapter = new CourseSearchAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();

        // Picking a history entry hides the keyboard, drops focus and puts the saved name into the
        // search box rather than calling refresh here.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 去掉焦点
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();
                SearchHistory historyData = (SearchHistory) adapter.getData().get(position);
                mSearchEdit.setText(historyData.getName());
            }
        });

        //点击 课程
        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the CourseBeanSection wrappers built in refresh and loadMore, and the
                // wrapped course's class type id selects the detail page to open.
                CourseBeanSection courseBeanSection=(CourseBeanSection)adapter.getItem(position);
                CourseBean courseBean=courseBeanSection.t;

                ModeController.startCourseDetailActivity(mCtx,0,courseBean.getClassTypeId());
            }
        });
    }

    /**
     * Only IME_ACTION_SEARCH is handled, and true is returned in every case, so the editor action
     * is always consumed. Results already follow typing through onTextChanged, so this action only
     * records the trimmed keyword in history; blank input shows an error and saves nothing.
     */
    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView view, int keyCode, KeyEvent event) {
        if (view.getId() == R.id.toolbar_search_edit) {
            // 搜索
            if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                // 去掉焦点
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();

                String keyword = mSearchEdit.getText().toString().trim();
                if ("".equals(keyword)) {
                    noticeError("请输入搜索内容");
                    return true;
                }

                // 添加历史记录
                addSearchHistory(keyword);
            }
        }
        return true;
    }

    /**
     * Deletes every history row of every school, unlike loadHistoryData which reads only the
     * current school's rows, then empties the list on screen.
     */
    @OnClick(R.id.search_clear)
    void clearHistory() {
        mDaoSession.getSearchHistoryDao().deleteAll();
        mHistoryAdapter.setNewData(null);
    }

    /**
     * Hides the soft keyboard first when it is showing; both branches close the screen.
     */
    @OnClick(R.id.toolbar_back)
    void back() {
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();
            finish();
        } else {
            finish();
        }
    }

    // 刷新数据
    @Override
    protected void refresh() {
        // Starts a new search from page 1. Requests tagged with this activity are cancelled first,
        // and the list and the setHint count are cleared before the new request goes out.
        mNetManager.canceltag(this);
        setData(true, null);
        setHint(0);
        // Must be set before getNetParams, which copies mNextRequestPage into the page parameter.
        mNextRequestPage = 1;
        JsonObject obj = getNetParams();
        mNetManager.getApiData("course/queryCourseNew", obj,CacheMode.NO_CACHE, this)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    public void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>(){});
                        // An unparsable body ends here without a message; a flag other than 0 also
                        // leaves the list as it was cleared above.
                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CourseBean> courses = result.getData();
                            // 填充课程列表数据
                            if (CheckUtil.isEmpty(courses)) {
                                showEmptyHintView();
                                setHint(0);
                            } else {
                                // Each course record carries the overall match count, so the first
                                // one supplies the total passed to setHint, e.g. 37 matches spread
                                // over pages of 12.
                                CourseBean first = courses.get(0);
                                showContentView();
                                setHint(first.getTotalRecords());
                            }

                            // Each course is wrapped together with its index in this page,
                            // starting at 0, because the click handler casts items to
                            // CourseBeanSection.
                            List<CourseBeanSection> data = new ArrayList<>();
                            for(int i=0;i<courses.size();i++) {
                                CourseBean courseBean = courses.get(i);
                                CourseBeanSection courseBeanSection = new CourseBeanSection(courseBean,i);
                                data.add(courseBeanSection);
                            }
                            setData(true, data);
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs once, after the first completed refresh of a screen opened with a
                        // keyword, then clears the flag so later searches leave the keyboard
                        // alone.
                        if(ishidekeyboard){
                            ishidekeyboard=false;
                            hideKeyboard();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh indicator is stopped on failure as well, before the base
                        // subscriber's error handling runs.
                        swipeToLoadLayout.finishRefresh();
                        super.onError(e);
                    }
                });
    }

    // 加载更多数据
    @Override
    protected void loadMore() {
        // Unlike refresh, nothing is cancelled here and the page number is not reset, so the
        // request uses whatever mNextRequestPage currently holds.
        JsonObject obj = getNetParams();
        mNetManager.getApiData("course/queryCourseNew", obj,CacheMode.NO_CACHE, this)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        swipeToLoadLayout.finishLoadMore();

                        YunduoApiListResult<CourseBean> result = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CourseBean>>(){});

                        if (result == null) {
                            return;
                        }
                        if (result.getFlag() == 0) {
                            List<CourseBean> courses = result.getData();

                            List<CourseBeanSection> data = new ArrayList<>();
                            // Indexes restart at 0 for each page, and setData receives false where
                            // refresh passes true.
                            for(int i=0;i<courses.size();i++) {
                                CourseBean courseBean = courses.get(i);
                                CourseBeanSection courseBeanSection = new CourseBeanSection(courseBean,i);
                                data.add(courseBeanSection);
                            }
                            setData(false, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeToLoadLayout.finishLoadMore();
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button follows the raw text while the search uses the trimmed text, so input
        // of only spaces shows the button yet returns to the history list.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        String keyword = mSearchEdit.getText().toString().trim();
        if (keyword.length() == 0) {    // 显示历史记录
            // Resetting mKeyWord makes retyping the previous keyword count as a change and search
            // again; pending requests are cancelled and the results are cleared.
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);
            return;
        }

        isShowSearchList(true);

        // Skips a repeat request when trimming leaves the keyword unchanged, e.g. typing 'java '
        // after 'java'.
        if (!keyword.equals(mKeyWord)) {
            mKeyWord = keyword;
            refresh();
        }
    }

    // 获取网络请求参数
    private JsonObject getNetParams() {
        // Example with keyword 'java', no tags and page 1: the base fields plus token, schoolId,
        // cusorder 1, name 'java', page 1 and pageSize 12. name is omitted when the keyword is
        // empty, and tags when none were given.
        JsonObject obj = BasicBean.newInstance(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        obj.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        obj.addProperty("cusorder", 1);
        if(tags!=null&&tags.length()>0){
            obj.addProperty("tags", tags);
        }

        if (mKeyWord != null&&mKeyWord.length()>0) {
            obj.addProperty("name", mKeyWord);
        }
        obj.addProperty("page", mNextRequestPage);
        obj.addProperty("pageSize", 12);
        return obj;
    }


    /**
     * 添加一条历史搜索数据
     */
    public void addSearchHistory(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // 获取schoolId
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();

        // 插入数据
        SearchHistoryDao searchHistoryDao = mDaoSession.getSearchHistoryDao();
        // 如果当前schoolId已经存在该name的历史记录则不添加
        long count = searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.Name.eq(name))
                .where(SearchHistoryDao.Properties.SchoolId.eq(schoolId)).count();
        // Duplicates are judged by name within the current school, so the same keyword can be
        // stored once per school; an existing entry is neither moved nor re-added.
        if (count == 0) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setName(name);
            searchHistory.setSchoolId(schoolId);
            // Reloading right after the insert also applies the ten-entry limit.
            searchHistoryDao.insertOrReplace(searchHistory);

            // 刷新数据
            loadHistoryData();
        }
    }

    // 加载历史记录数据
    private void loadHistoryData() {
        // 获取schoolId
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        SearchHistoryDao searchHistoryDao = mDaoSession.getSearchHistoryDao();
        // No ordering is requested, so rows come back in the database's default order, and
        // reversing puts the rows returned last at the top.
        List<SearchHistory> searchHistoryList = searchHistoryDao.queryBuilder()
                .where(SearchHistoryDao.Properties.SchoolId.eq(schoolId))
                .list();
        // 进行历史记录的排序--显示10个历史记录
        Collections.reverse(searchHistoryList);
        // Rows past the tenth are deleted from the database, not just hidden. With 12 rows,
        // reversed positions 10 and 11 (the first two the query returned) are removed, and
        // positions 0 to 9 are shown.
        if (searchHistoryList.size() > 10) {
            List<SearchHistory> searchHistoryDeleteList = searchHistoryList
                    .subList(10, searchHistoryList.size());
            // 删除之前的历史记录
            for (SearchHistory history : searchHistoryDeleteList) {
                searchHistoryDao.delete(history);
            }

            searchHistoryList = searchHistoryList.subList(0, 10);
        }

        // 填充数据
        mHistoryAdapter.setNewData(searchHistoryList);
    }
}
