/*
 * Provides the search screen for course packages: typed text drives paged server queries, and a
 * per-school search history is kept in the local database. onTextChanged stores the trimmed text
 * in mKeyWord and calls refresh only when it changes. refresh loads page one and loadMore appends
 * further pages, both building the request through getNetParams and keeping only items on sale.
 * Pressing the keyboard's search action saves the keyword to history, and loadHistoryData shows at
 * most ten entries newest first, deleting older rows. initDatas picks the result adapter from the
 * theme mode.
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
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.SearchPackageHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchPackageHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapter;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeOne;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeThree;
import com.dravadex.yunduoketang.view.adapter.CoursePackageAdapterModeTwo;
import com.dravadex.yunduoketang.view.typeEnum.PublishStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ThemeModeEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CoursePackageSearchActivity extends BaseSearchActivity {
    /**
     * Intent extra key for the toolbar title.
     */
    private static String TITLE = "title";

    /**
     * Filled in by createComponent through the application's component; used for every request and
     * for request cancellation.
     */
    @Inject
    NetManager mNetManager;

    /**
     * Gives access to the history table, which is read in initDatas, so injection must precede it.
     */
    @Inject
    DaoSession mDaoSession;

    /**
     * The last trimmed search text; sent as "name" by getNetParams and compared in onTextChanged
     * so the same text does not trigger a second request.
     */
    private String mKeyWord;

    @Override
    protected void createComponent() {
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }


    public static void startActivity(Context ctx, String title) {
        Intent mIntent = new Intent(ctx, CoursePackageSearchActivity.class);
        mIntent.putExtra(TITLE, title);
        ctx.startActivity(mIntent);
    }

    /**
     * Also passes a keyword, which onCreate puts into the search field so a search starts as soon
     * as the screen opens.
     */
    public static void startActivity(Context ctx, String title, String keyWord) {
        Intent mIntent = new Intent(ctx, CoursePackageSearchActivity.class);
        mIntent.putExtra(TITLE, title);
        mIntent.putExtra("keyword", keyWord);
        ctx.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when no keyword extra is present, so the check below covers
        // null as well as an empty string.
        String keyword = "";
        if (intent != null) {
            String title = intent.getStringExtra(TITLE);
            mTitle.setText(title);
            keyword = intent.getStringExtra("keyword");
        }
        mSearchEdit.setHint("输入关键词搜索主题课程...");
        initDatas();
        // The flag is raised before the text is set, so the search that the text starts will hide
        // the keyboard when it completes.
        if (keyword != null && keyword.length() > 0) {
            ishidekeyboard = true;
            mSearchEdit.setText(keyword);
        }

    }

    private HisAdapter mHistoryAdapter;

    /**
     * Must run after the views are bound and the DAO session is injected. Each of the three known
     * theme modes gets its own adapter and background, and any other mode falls back to
     * CoursePackageAdapter on white.
     */
    private void initDatas() {
        int mode = CommonUtil.querryMode();
        if (mode == ThemeModeEnum.MODE_ONE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeOne();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        } else if (mode == ThemeModeEnum.MODE_TWO.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeTwo();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_course_list));
        } else if (mode == ThemeModeEnum.MODE_THREE.getModeCode()) {
            mListAdapter = new CoursePackageAdapterModeThree();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_course_list));
        } else {
            mListAdapter = new CoursePackageAdapter();
            mRecylerPart.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        }
        mRecyclerView.setAdapter(mListAdapter);

        // Starts empty; loadHistoryData fills it right after.
        mHistoryAdapter = new HisAdapter(null);
        mRecyclerViewHistory.setAdapter(mHistoryAdapter);
        loadHistoryData();
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A history tap only puts the saved name into the field, and the search then runs
                // from onTextChanged as it does for typed text.
                if (mSearchEdit.hasFocus()) {
                    hideKeyboard();
                }
                mSearchEdit.clearFocus();
                SearchPackageHistory obj = (SearchPackageHistory) adapter.getData().get(position);
                mSearchEdit.setText(obj.getName());
            }
        });

        mListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageNewBean bean = (CoursePackageNewBean) adapter.getItem(position);
                // Skips a null item instead of opening a detail page with no id.
                if (CheckUtil.isNotEmpty(bean)) {
                    ModeController.startCoursePackageActivity(mCtx, bean.getId());
                }
            }
        });


    }

    // Set when a keyword is passed in; the keyboard is hidden once that first search completes
    boolean ishidekeyboard = false;

    @OnEditorAction(R.id.toolbar_search_edit)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, but true is returned for every action, so the event
        // is always consumed.
        if (v.getId() == R.id.toolbar_search_edit && actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mSearchEdit.hasFocus()) {
                hideKeyboard();
            }
            mSearchEdit.clearFocus();
            String keyWord = mSearchEdit.getText().toString().trim();
            // An empty or blank keyword shows a notice and is not saved to history.
            if ("".equals(keyWord)) {
                noticeError("请输入搜索内容");
                return true;
            }
            // Only records the keyword; the results were already requested while the text was
            // typed.
            addSearchHistory(keyWord);
        }
        return true;
    }

    @OnClick(R.id.search_clear)
    void clearHistory() {
        // deleteAll removes history rows for every school, not only the current one.
        mDaoSession.getSearchPackageHistoryDao().deleteAll();
        mHistoryAdapter.setNewData(null);
    }

    @Override
    public void refresh() {
        // Cancels requests tagged with this activity, so a slow response for an older keyword
        // cannot overwrite the new results.
        mNetManager.canceltag(this);
        // Clears the list and the count hint before the request, so a failed request leaves an
        // empty list.
        setData(true, null);
        setHint(0);
        mNextRequestPage = 1;
        JsonObject obj = getNetParams();
        obj.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
        mNetManager.getApiData("coursePackage/queryClassPackageNew", obj, CacheMode.NO_CACHE, this)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CoursePackageNewBean> resultBean = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {

                                });
                        // Any nonzero flag leaves the cleared list as it is; the refresh spinner
                        // has already been stopped above.
                        if (resultBean.getFlag() == 0) {
                            List<CoursePackageNewBean> data = resultBean.getData();
                            List<CoursePackageNewBean> lll = removeUnValidData(data);
                            setData(true, lll);
                            // The last-page check uses the server page size before filtering.
                            swipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                            if (CheckUtil.isNotEmpty(lll)) {
                                showContentView();
                                // The count comes from the first item's totalRecords, which the
                                // server reports before the on-sale filter is applied.
                                setHint(lll.get(0).getTotalRecords());
                            } else {
                                showEmptyHintView();
                                setHint(0);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (ishidekeyboard) {
                            ishidekeyboard = false;
                            hideKeyboard();
                        }
                    }
                });
    }

    @Override
    protected void loadMore() {
        // Does not cancel other requests and reads whatever mNextRequestPage currently holds.
        // Example: if PAGE_SIZE were 12 and the server returned 12 items, 3 of them off sale, 9
        // would be appended and loading more would stay enabled.
        JsonObject obj = getNetParams();
        obj.addProperty("stuId", Setting.getInstance(YunApplation.context).getStuId());
        mNetManager.getApiDataFirstNet("coursePackage/queryClassPackageNew", obj, this)
                .subscribe(new BaseSubscriber<Response<String>>() {

                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CoursePackageNewBean> resultBean = JsonUtil.json2Bean(stringResponse.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageNewBean>>() {

                                });
                        if (resultBean.getFlag() == 0) {
                            List<CoursePackageNewBean> data = resultBean.getData();
                            List<CoursePackageNewBean> lll = removeUnValidData(data);
                            // false makes setData append to the list rather than replace it.
                            setData(false, lll);
                            // The last-page check uses the server page size before filtering.
                            swipeToLoadLayout.setEnableLoadMore(data != null && data.size() >= PAGE_SIZE);
                        }
                    }
                });
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The cancel button follows the raw text, while searching uses the trimmed text, so "  "
        // shows the button but clears the results.
        mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);
        String searchStr = mSearchEdit.getText().toString().trim();
        if (searchStr.length() == 0) {
            mKeyWord = "";
            mNetManager.canceltag(this);
            setData(true, null);
            setHint(0);
            isShowSearchList(false);

            return;
        }
        isShowSearchList(true);
        // Adding a trailing space leaves the trimmed text unchanged, so no new request is sent.
        if (!searchStr.equals(mKeyWord)) {
            mKeyWord = searchStr;
            refresh();
        }
    }

    /**
     * Keeps only items whose publish status maps to CLASS_ON_SALE; a null or empty input gives an
     * empty list, never null.
     */
    private ArrayList<CoursePackageNewBean> removeUnValidData(List<CoursePackageNewBean> datas) {
        ArrayList<CoursePackageNewBean> teacherArrayList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(datas)) {
            for (CoursePackageNewBean teacher : datas) {
                if (PublishStatusEnum.getTypeEnumByName(teacher.getPublishStatus()) == PublishStatusEnum.CLASS_ON_SALE) {
                    teacherArrayList.add(teacher);
                }
            }
        }
        return teacherArrayList;
    }

    private JsonObject getNetParams() {
        // If the current school id is 125710, or the school type is 1, the request sends schoolId
        // 125710. Otherwise it sends both ids, so school 300 of type 2 gives schoolIds
        // "125710,300".
        JsonObject obj = BasicBean.newInstance(YunApplation.context);
        obj.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
        if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710) {
            if (Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                obj.addProperty("schoolId", 125710);
            } else {
                obj.addProperty("schoolIds", "125710," + Setting.getInstance(YunApplation.context).getSchoolId());
            }
        } else {
            obj.addProperty("schoolId", 125710);
        }
        obj.addProperty("orderBy", "zh");
        obj.addProperty("name", mKeyWord);
        obj.addProperty("page", mNextRequestPage);
        // The page size sent here is fixed at 12 and is not read from PAGE_SIZE.
        obj.addProperty("pageSize", 12);
        return obj;
    }

    public void addSearchHistory(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        SearchPackageHistoryDao dao = mDaoSession.getSearchPackageHistoryDao();
        // Duplicates are matched by name within the current school; a keyword that already exists
        // is not inserted again and is not moved to the top.
        long count = dao.queryBuilder().where(SearchPackageHistoryDao.Properties.Name.eq(keyWord))
                .where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId))
                .count();
        if (count == 0) {
            SearchPackageHistory md = new SearchPackageHistory();
            md.setName(keyWord);
            md.setSchoolId(schoolId);
            dao.insertOrReplace(md);
            // Reloading shows the new entry and also enforces the ten-entry limit.
            loadHistoryData();
        }
    }

    private void loadHistoryData() {
        long schoolId = Setting.getInstance(YunApplation.context).getSchoolId();
        SearchPackageHistoryDao dao = mDaoSession.getSearchPackageHistoryDao();
        List<SearchPackageHistory> list = dao.queryBuilder()
                .where(SearchPackageHistoryDao.Properties.SchoolId.eq(schoolId))
                .list();
        // Reversing puts the rows that the query returns last, taken as the newest, first.
        Collections.reverse(list);
        // keep the 10 newest entries, drop the rest from the database
        if (list.size() > 10) {
            // With 13 rows, the last 3 after the reversal, the oldest, are deleted from the
            // database and the first 10 are shown.
            List<SearchPackageHistory> delList = list.subList(10, list.size());
            for (SearchPackageHistory md : delList) {
                dao.delete(md);
            }
            list = list.subList(0, 10);
        }
        mHistoryAdapter.setNewData(list);
    }

    /**
     * Shows each history entry's name in a single text view.
     */
    class HisAdapter extends BaseQuickAdapter<SearchPackageHistory, BaseViewHolder> {

        HisAdapter(List<SearchPackageHistory> data) {
            super(R.layout.item_course_search_history, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, SearchPackageHistory item) {
            helper.setText(R.id.item_name, item.getName());
        }
    }

}
