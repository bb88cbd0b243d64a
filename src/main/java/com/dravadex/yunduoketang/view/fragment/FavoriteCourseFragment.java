/*
 * Shows the user's favorite courses as a paged list inside FavoriteActivity. It fetches 12 items
 * per page from user/queryMyCollection using the stored token and user id, and lets the user
 * remove a favorite from its row. The first time the tab is shown it builds the adapter, shows a
 * progress dialog and refreshes; each later showing refreshes again without the dialog.
 * Pull-to-refresh resets the page counter to 1 and replaces the list, while load-more requests the
 * current counter and appends, and setData advances the counter after each successful page.
 * Removing a row calls course/unCollectionCourse and, on success, drops the row locally and
 * switches between the list and an empty hint.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.FavoriteBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.net.subsciber.YunduoProgressSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.FavoriteActivity;
import com.dravadex.yunduoketang.view.event.ToCourseListEvent;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Needs a FavoriteActivity as host: several methods cast getActivity() to it and read its
 * mNetManager field.
 */
public class FavoriteCourseFragment extends FavoriteBaseFragment {
    /**
     * Holds the rows of the last refresh. refresh clears and refills it and passes it to the
     * adapter; load-more pages are added only through the adapter.
     */
    ArrayList<FavoriteBean> mDatas = new ArrayList<>();
    ArrayList<FavoriteBean> mDataSave = new ArrayList<>();
    RecyclerView mList;
    FavoriteCourseAdapter adapter;
    NetManager mNetManager;
    DaoSession mDaoSession ;
    SmartRefreshLayout swipeToLoadLayout;
    EmptyHintView emptyView;
    public FavoriteCourseFragment() {
    }

    /**
     * Fields are assigned directly rather than through arguments. The netManager parameter is not
     * stored, because mNetManager is read from the activity at each request, and initView sets
     * activity again from the live host.
     */
    public static FavoriteCourseFragment newInstance(FavoriteActivity activity, FavoriteBaseFragment.Mode mode, NetManager netManager, DaoSession daoSession, FavoriteBaseFragment.CallBack callBack) {
        FavoriteCourseFragment fragment = new FavoriteCourseFragment();
        fragment.activity = activity;
        fragment.mode = mode;
        fragment.mDaoSession = daoSession;
        fragment.callBack = callBack;
        return fragment;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
    /**
     * Sets the selection flag on every row in mDatas, then redraws all rows.
     */
    private void setChose(boolean chose){
        for (int i=0;i<mDatas.size();i++){
            mDatas.get(i).setChose(chose);
        }
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_favorite);
        // This cast fails unless the fragment is attached to a FavoriteActivity.
        mNetManager = ((FavoriteActivity)getActivity()).mNetManager;
        activity = (FavoriteActivity) getActivity();
        mList = (RecyclerView) mContentView.findViewById(R.id.swipe_target);
        emptyView = (EmptyHintView) mContentView.findViewById(R.id.my_favorite_empty);
        swipeToLoadLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.swipeToLoadLayout);
    }

    @Override
    protected void setListener() {
        // Load-more and pull-to-refresh call the same endpoint. They differ only in the page
        // number sent and in how the result is merged.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    @Override
    public void onFirstUserVisible(boolean isRest) {
        FragmentActivity activity = getActivity();
        // The adapter is created here rather than in initView, so refresh and loadMore must not
        // run before the tab is first shown.
        adapter = new FavoriteCourseAdapter(R.layout.item_favorite_course);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FavoriteBean dataBean = (FavoriteBean)adapter.getItem(position);
                // Opens course detail using the tapped row's classTypeId; a null classTypeId would
                // throw on longValue().
                ModeController.startCourseDetailActivity(getActivity(),0,dataBean.getClassTypeId().longValue());
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The only child click registered in convert is the cancel text, so any child
                // click removes that row's favorite.
                cancelFavorite(position);
            }
        });
        mList.setAdapter(adapter);
        mList.setLayoutManager(new LinearLayoutManager(activity));
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Dismissed in refresh's onComplete.
        getIProgressDialog().show();
        refresh();
    }

    /**
     * Reloads page 1 and replaces the list. Example: the counter is set to 1 and page 1 is
     * requested; on success setData bumps it to 2, so the next loadMore asks for page 2.
     */
    private void refresh() {
        mNetManager = ((FavoriteActivity)getActivity()).mNetManager;
        mNextRequestPage = 1 ;
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        JsonObject basicObject = BasicBean.newInstance(getActivity());
        basicObject.addProperty("token", Setting.getInstance(getActivity()).getToken());
        basicObject.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        basicObject.addProperty("pageSize", 12);
        basicObject.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("user/queryMyCollection", basicObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<FavoriteBean> baseBean = JsonUtil
                                .json2Bean(response.body(), new TypeToken<YunduoApiListResult<FavoriteBean>>() {
                                });
                        // The spinner stops before the flag is checked, so it also ends when the
                        // server reports an error.
                        swipeToLoadLayout.finishRefresh();
                        // A flag of 0 means success. Any other value shows the server's msg and
                        // leaves the current rows in place.
                        if (baseBean.getFlag() == 0) {
                            mDatas.clear();
                            mDatas.addAll(baseBean.getData());
                            // Clears the selection state on the fresh rows so that none starts
                            // checked.
                            for (int i=0;i<mDatas.size();i++){
                                mDatas.get(i).setChose(false);
                            }
                            // An empty first page shows the hint and hides the activity's option
                            // control. Otherwise the hint is hidden and the control is shown.
                            if (mDatas.size()==0){
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                            setData(true,mDatas);
                        } else {
                            noticeError(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request also ends the pull-to-refresh spinner.
                        swipeToLoadLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Closes the progress dialog shown by onFirstUserVisible when the stream
                        // completes.
                        getIProgressDialog().dismiss();
                    }
                });

    }


    /**
     * Requests the page held in mNextRequestPage without resetting it, then appends the rows. A
     * failed page does not advance the counter, so the next attempt asks for the same page.
     */
    private void loadMore() {
        mNetManager = ((FavoriteActivity) getActivity()).mNetManager;
        JsonObject basicObject = BasicBean.newInstance(getActivity());
        basicObject.addProperty("token", Setting.getInstance(getActivity()).getToken());
        basicObject.addProperty("userId", Setting.getInstance(getActivity()).getUserId());
        basicObject.addProperty("pageSize", 12);
        basicObject.addProperty("page", mNextRequestPage);
        mNetManager.getApiDataFirstNet("user/queryMyCollection", basicObject)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        YunduoApiListResult<FavoriteBean> result = JsonUtil
                                .json2Bean(response.body(), new TypeToken<YunduoApiListResult<FavoriteBean>>() {
                                });
                        swipeToLoadLayout.finishLoadMore();
                        if (result.getFlag() == 0) {
                            List<FavoriteBean> data = result.getData();
                            setData(false, data);
                        } else {
                            noticeError(result.getMsg());
                            // Marks the adapter's load-more as failed.
                            adapter.loadMoreFail();

                        }
                    }
                });
    }

    /**
     * Builds the hint text with the word 课程 in blue. Tapping the hint posts a ToCourseListEvent on
     * the default EventBus and closes the activity.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        simplifySpanBuild.append(new SpecialTextUnit("亲，您还没有收藏课程，不如去"))
                .append(new SpecialTextUnit("课程").setTextColor(CommonUtil.getColor(R.color.blue))).append("看看吧.");
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ToCourseListEvent());
                activity.finish();
            }
        });
    }
    /**
     * Advances the page counter on every call, even when a load-more page is empty. A refresh
     * hands the list to the adapter as the new data set. A load-more appends only when it got at
     * least one row, and a null list counts as zero rows.
     */
    private void setData(boolean isRefresh,List data) {
        mNextRequestPage ++ ;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
    }

    @Override
    public void onUserVisible() {
        // Reloads from page 1 each time the tab is shown again, which drops any pages added by
        // load-more.
        refresh();
    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * These hooks have empty bodies, so the activity's option, select-all and delete-all calls do
     * not change this list.
     */
    @Override
    public void option() {


    }

    @Override
    public void choseAll() {
    }

    @Override
    public void deleteAll() {
    }

    /**
     * 取消收藏
     *
     */
    private void cancelFavorite(int position) {
        mNetManager = ((FavoriteActivity)getActivity()).mNetManager;
        // Reads the favorite's comId from the adapter's current data at the clicked position. The
        // API takes an array of ids, so the single id is wrapped in a JsonArray.
        Integer comId = adapter.getData().get(position).getComId();
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(comId);
        JsonObject basicObject = BasicBean.newInstance(activity);
        basicObject.addProperty("token", Setting.getInstance(activity).getToken());
        basicObject.addProperty("userId", Setting.getInstance(activity).getUserId());
        basicObject.add("comId", jsonArray);
        // NO_CACHE makes the removal request always go to the network.
        mNetManager.getApiData("course/unCollectionCourse", basicObject,CacheMode.NO_CACHE).subscribe(
                new YunduoProgressSubscriber<Response<String>>(this) {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject body = JsonUtil.json2Bean(response.body(), new TypeToken<JsonObject>() {
                        });
                        if (body.get("flag").getAsInt()==0){
                            // noticeError is also used to show the success message.
                            noticeError("删除成功");
                            // Removes the row by the position captured at click time. It then
                            // shows the empty hint when no rows remain and hides it otherwise, the
                            // same way refresh does.
                            adapter.remove(position);
                            if ( adapter.getData().size()==0) {
                                showEmptyHintView();
                                activity.initOptionViewible(View.INVISIBLE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                activity.initOptionViewible(View.VISIBLE);
                            }
                        }else {
                            noticeError(body.get("msg").getAsString());
                        }
                    }
                }
        );

    }

    /**
     * Binds one FavoriteBean to each row of item_favorite_course.
     */
    public class FavoriteCourseAdapter extends BaseQuickAdapter<FavoriteBean, BaseViewHolder> {

        public FavoriteCourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FavoriteBean helper) {
            SuperButton courseType = (SuperButton)holder.getView(R.id.item_course_type);
            TextView courseName = (TextView)holder. getView(R.id.item_course_name);
            ImageView courseImage = (ImageView)holder.getView(R.id.item_course_image);
            TextView studyCount = (TextView)holder.getView(R.id.item_course_people);
            TextView categoryCount = (TextView)holder.getView(R.id.item_course_count);
            TextView deleteText = (TextView)holder.getView(R.id.item_course_free);
            FrameLayout frameLayout = (FrameLayout)holder.getView(R.id.item_course_check_layout);
            final CheckBox check = (CheckBox)holder.getView(R.id.item_course_check);
             // 设置取消收藏按钮的点击事件
            holder.addOnClickListener(R.id.item_course_free);
            courseType.setText(helper.getTypeName());
            courseName.setText(helper.getName());
            // Shows the collection count as a plain integer.
            studyCount.setText(String.format("%d", helper.getCollectCount()));
            // The count view is hidden but still takes up its space, because INVISIBLE is used
            // rather than GONE.
            categoryCount.setVisibility(View.INVISIBLE);
            // The free-label view is reused as the cancel-favorite text. Its click reaches
            // cancelFavorite through onItemChildClick.
            deleteText.setText("取消收藏");
            deleteText.setTextColor(CommonUtil.getColor(R.color.gray_four));

            // Glide is bound to the fragment, so the load follows the fragment's lifecycle. The
            // default image shows while loading and when loading fails.
            Glide.with(FavoriteCourseFragment.this)
                    .load(helper.getCover())
                    .placeholder(R.mipmap.img_default)
                    .error(R.mipmap.img_default)
                    .into(courseImage);
        }
    }
}
