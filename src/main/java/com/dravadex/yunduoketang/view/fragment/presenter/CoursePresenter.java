/*
 * Loads paged course lists from the "course/queryCourseNew" endpoint for CourseFragment and pushes
 * them into its list adapter and its refresh/load-more layout. refresh resets the page to 1 and
 * replaces the list, while loadMore asks for the current mNextRequestPage and appends. Both build
 * their request through getNetParams, which uses sortval when it is set and otherwise a fresh base
 * object with token and schoolId, then writes page, pageSize and tags into it. setData wraps each
 * bean in a CourseBeanSection, advances the page counter and turns load-more on only when a full
 * page came back. The public fields tagsval and sortval shape the next request, so they must be
 * set before refresh or loadMore is called.
 */
package com.dravadex.yunduoketang.view.fragment.presenter;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.CourseManager;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.fragment.CourseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CoursePresenter {

    private CourseFragment mCourseFragment;
    public CourseManager mCourseManager;
    public DaoSession mDaoSession;
    private static final int PAGE_SIZE = 20;
    /**
     * Page number the next request asks for: refresh sets it to 1, and each successful response
     * (flag 0) passed to setData adds 1.
     */
    private int mNextRequestPage = 1;
    /**
     * Last request object built by getNetParams; when sortval is set, this is the same object as
     * sortval, not a copy.
     */
    public JsonObject mParams;
    public String tagsval = "";  // 列表条件tags
    public JsonObject sortval = null; //解析的条件

    @Inject
    public CoursePresenter(CourseFragment mCourseFragment, CourseManager mCourseManager,DaoSession _mDaoSession) {
        this.mCourseFragment = mCourseFragment;
        this.mCourseManager = mCourseManager;
        this.mDaoSession=_mDaoSession;
    }

    public void refresh() {
        mNextRequestPage = 1;
        mParams = getNetParams();
        // On success this stops the refresh animation, parses the body and switches the fragment
        // between the empty hint and the course list before replacing the adapter data.
        mCourseManager.mNetManager.getApiData("course/queryCourseNew", mParams, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    public void onHandleSuccess(Response<String> stringResponse) {
                        mCourseFragment.swipeToLoadLayout.finishRefresh();
                        YunduoApiListResult<CourseBean> pageData = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {
                        });
                        // An unparsable body returns here, leaving the adapter and page counter
                        // unchanged; the refresh animation has already stopped above.
                        if (pageData == null) {
                            return;
                        }
                        int flag = pageData.getFlag();// 接口返回状态
                        // Flag 0 means the call succeeded; any other flag only shows the server
                        // message as a toast and keeps the old list.
                        if (flag == 0) {
                            List<CourseBean> data = pageData.getData();
                            if (CheckUtil.isEmpty(data)) {
                                mCourseFragment.showEmptyHintView();
                            } else {
                                mCourseFragment.showCourseView();
                            }
                            setData(true, data);
                        } else {
                            ToastUtil.showStringToast(YunApplation.context, pageData.getMsg());
                        }
                    }

                    @Override
                    public void onComplete(){
                        super.onComplete();
                        // The progress dialog is closed here on normal completion and in onError
                        // on failure, so it is dismissed on both paths.
                        mCourseFragment.getIProgressDialog().dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCourseFragment.swipeToLoadLayout.finishRefresh();
                        mCourseFragment.getIProgressDialog().dismiss();
                        // UI cleanup runs before the base error handling so the spinner and dialog
                        // stop even if the base class shows an error.
                        super.onError(e);
                    }
                });
    }

    /**
     * Does not reset the page; it relies on the previous setData having already advanced
     * mNextRequestPage. Unlike refresh, it does not touch the progress dialog.
     */
    public void loadMore() {
        mParams = getNetParams();
        mCourseManager.mNetManager.getApiData("course/queryCourseNew", mParams, CacheMode.NO_CACHE)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> stringResponse) {
                        mCourseFragment.swipeToLoadLayout.finishLoadMore();
                        YunduoApiListResult<CourseBean> pageData = JsonUtil.json2Bean(stringResponse.body(), new TypeToken<YunduoApiListResult<CourseBean>>() {});
                        if (pageData == null) {
                            return;
                        }
                        int flag = pageData.getFlag();// 接口返回状态
                        if (flag == 0) {
                            List<CourseBean> data = pageData.getData();
                            // No empty-view switching here: an empty page adds nothing, and
                            // setData then turns load-more off.
                            setData(false, data);
                        } else {
                            ToastUtil.showStringToast(YunApplation.context, pageData.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCourseFragment.swipeToLoadLayout.finishLoadMore();
                        super.onError(e);
                    }
                });
    }


    /**
     * Converts one page into adapter sections and updates the load-more state; isRefresh chooses
     * between replacing the list and appending to it.
     */
    public void setData(boolean isRefresh, List<CourseBean> data) {
        List<CourseBeanSection> courseLists = new ArrayList<>();
        if (data != null) {
            for(int i=0;i<data.size();i++)
            {
                CourseBean tempBean=data.get(i);
                // The index is the position within this page only, so numbering starts again at 0
                // for every page.
                courseLists.add(new CourseBeanSection(tempBean,i));
            }
        }

        // The counter advances even for a null or empty page. Example: refresh requests page 1 and
        // gets 20 items, the counter becomes 2, and the next loadMore requests page 2.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
         if (isRefresh) {
            // A refresh always replaces the adapter data, even with an empty list, so old items
            // are cleared.
            mCourseFragment.mCourseListAdapter.setNewData(courseLists);
        } else {
            if (size > 0) {
                mCourseFragment.mCourseListAdapter.addData(courseLists);
             }
        }
        // A short page marks the end of the data. Examples: 20 items keep load-more on; 7 items or
        // a null list (size 0) turn it off.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            mCourseFragment.swipeToLoadLayout.setEnableLoadMore(false);
          } else {
                mCourseFragment.swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Builds the request body shared by refresh and loadMore from sortval or the base fields, plus
     * paging and tags.
     */
    private JsonObject getNetParams() {
        if (sortval != null) {
            // The sortval object itself is reused, so page, pageSize and tags written below stay
            // on sortval between calls.
            mParams = sortval;
        } else {
            // Without sortval, a new base object is created on each call and filled with the
            // stored token and school id.
            mParams = BasicBean.newInstance(YunApplation.context);
            mParams.addProperty("token", Setting.getInstance(YunApplation.context).getToken());
            mParams.addProperty("schoolId", Setting.getInstance(YunApplation.context).getSchoolId());
        }
        mParams.addProperty("page", mNextRequestPage);
        mParams.addProperty("pageSize", PAGE_SIZE);
        // tagsval must not be null. When it is empty, any "tags" key is removed, including one
        // left on a reused sortval by an earlier call.
        if (tagsval.length() > 0) {
            mParams.addProperty("tags", tagsval);
        } else {
            mParams.remove("tags");
        }
        return mParams;
    }
}
