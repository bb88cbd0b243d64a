/*
 * Shows the signed-in user's course packages as a paged list, optionally limited to one enterprise
 * whose id arrives in the intent. onResume calls refresh, which resets to page 1 and replaces the
 * list. A pull-up gesture calls loadMore, which requests the next page and appends it. Both pass
 * their results to setData, which advances the page counter and decides whether further pull-ups
 * are allowed. When an enterprise id is present and the first page loads successfully, the toolbar
 * sign button is shown and a sign-in request sets its icon.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.newapp.adapter.SocialTaskApt;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的专题课程包
 */

public class MyCoursePackageActivity extends BaseActivity {
    /**
     * Sent as pageSize on every request; any response with fewer than 12 items is treated as the
     * last page and turns off pull-up loading.
     */
    public static final int PAGE_SIZE = 12;
    /**
     * Page number sent by the next request. refresh resets it to 1 and setData adds one after each
     * successful response, so after the first page it is 2.
     */
    private int mNextRequestPage = 1;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.toolbar_right)
    ImageView mSignBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;
    @BindView(R.id.swipeToLoadLayout)
    SmartRefreshLayout swipeToLoadLayout;
    /**
     * Created in initView with no data; setData supplies the rows, which the item click listener
     * casts to CoursePackageBean.
     */
    SocialTaskApt mAdapter;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    //企业ID
    int qiyeId=0;

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @OnClick(R.id.toolbar_right)
    void onSignClick() {
        startActivity(new Intent(this, SignRiLiAct.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_package);
        ButterKnife.bind(this);

        // Dismissed only in refresh's onComplete. onResume always follows onCreate, so the first
        // refresh closes this dialog.
        getIProgressDialog().show();

        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) (getApplication())).getAppComponent().inject(this);
    }

    /**
     * Reads the optional title and enterprise id. A missing intent or extra leaves qiyeId at 0,
     * which means no enterprise filter and no sign button.
     */
    private void initView() {
        Intent intent = getIntent();
        String title=null;
        if (intent != null){
            title = intent.getStringExtra("qytitle");
            qiyeId = intent.getIntExtra("qiyeId",0);
        }

        // A null or empty title falls back to the default "my course package" string.
        if(title!=null && title.length()>0){
            mTitle.setText(title);
        }else{
            mTitle.setText(R.string.my_coursepackage);
        }

        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui),
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));

        // setCompoundDrawables does not size drawables itself, so the bounds are set first;
        // without them the back icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        mBack.setCompoundDrawables(drawable, null, null, null);

        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data. setData fills it after the first refresh response.
        mAdapter = new SocialTaskApt(this,null);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CoursePackageBean bean = (CoursePackageBean) adapter.getItem(position);
                ModeController.startCoursePackageActivity(mCtx,bean.getId());

            }
        });

        //上拉加载
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Reloads from page 1 on every resume, including the first display, so returning from a
     * package screen shows current data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refresh();
    }

    /**
     * Resets paging, then requests page 1. Its response replaces all adapter rows.
     */
    private void refresh() {
        mNextRequestPage = 1;
        // Turns off the adapter's own load-more so that paging is driven only by
        // swipeToLoadLayout's pull-up listener.
        mAdapter.setEnableLoadMore(false);

        // Request body: the base object from BasicBean plus the stored user, student, token and
        // school values. qiyeId is added only when it is positive.
        JsonObject postData = BasicBean.newInstance(mCtx);
        postData.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        postData.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        postData.addProperty("token", Setting.getInstance(mCtx).getToken());
        postData.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        postData.addProperty("pageSize", PAGE_SIZE);
        postData.addProperty("page", mNextRequestPage);
        if (qiyeId > 0){
            postData.addProperty("qiyeId",qiyeId);
        }


        //提交请求
        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", postData)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Stops the pull-down indicator before the body is parsed.
                        swipeToLoadLayout.finishRefresh();

                        // The body is parsed twice: once raw to read "flag", and once into
                        // YunduoApiListResult to get the data list and message.
                        JsonObject json = new JsonParser().parse(response.body()).getAsJsonObject();

                        YunduoApiListResult<CoursePackageBean> modeCourse = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                                });
                        // Flag 0 is success, and the list or the empty hint is shown depending on
                        // whether data is non-empty.
                        if (json.get("flag").getAsInt() == 0) {
                            List<CoursePackageBean> data = modeCourse.getData();
                            if (CheckUtil.isNotEmpty(data)) {
                                emptyView.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                showEmptyHintView();
                                recyclerview.setVisibility(View.GONE);
                            }
                            // Runs even for an empty or null list, so rows left from an earlier
                            // load are cleared.
                            setData(true,data);
                            // Only enterprise-scoped screens sign in, and they do so on every
                            // successful refresh, which means on every resume.
                            if (qiyeId > 0){
                                mSignBtn.setVisibility(View.VISIBLE);
                                signIn();
                            }


                        } else if (json.get("flag").getAsInt() == 500) {
                            showEmptyHintView2();
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            noticeError(modeCourse.getMsg());
                        }
                    }

                    // Dismisses the progress dialog that onCreate showed; the loadMore subscriber
                    // has no such step.
                    @Override
                    public void onComplete() {
                        super.onComplete();

                        getIProgressDialog().dismiss();
                    }
                });
    }

    /**
     * Sends the same body as refresh but with the current mNextRequestPage (for example 2 after
     * one refresh), and appends the result. Any nonzero flag only shows the server message.
     */
    private void loadMore() {

        JsonObject postData = BasicBean.newInstance(mCtx);
        postData.addProperty("userId", Setting.getInstance(mCtx).getUserId());
        postData.addProperty("stuId", Setting.getInstance(mCtx).getStuId());
        postData.addProperty("token", Setting.getInstance(mCtx).getToken());
        postData.addProperty("schoolId", Setting.getInstance(mCtx).getSchoolId());
        postData.addProperty("pageSize", PAGE_SIZE);
        postData.addProperty("page", mNextRequestPage);
        if (qiyeId > 0){
            postData.addProperty("qiyeId",qiyeId);
        }

        //提交请求
        mNetManager.getApiDataFirstNet("coursePackage/queryMyClassPackage", postData)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        // Ends the pull-up indicator whatever the flag turns out to be.
                        swipeToLoadLayout.finishLoadMore();
                        JsonObject json = new JsonParser().parse(response.body()).getAsJsonObject();

                        YunduoApiListResult<CoursePackageBean> modeCourse = JsonUtil.json2Bean(response.body(),
                                new TypeToken<YunduoApiListResult<CoursePackageBean>>() {
                                });
                        if (json.get("flag").getAsInt() == 0) {
                            List<CoursePackageBean> data = modeCourse.getData();
                            setData(false,data);
                        } else {
                            noticeError(modeCourse.getMsg());
                        }
                    }
                });
    }

    /**
     * Enterprise-only notice used for flag 500: the zone is open only to that enterprise's staff.
     */
    private void showEmptyHintView2() {
        emptyView.setHintContent("Sorry ！ 此专区仅对该企业员工开放");
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty-list hint with "主题课程" coloured blue; tapping the hint view opens CoursePackageActivity
     * so the user can browse packages.
     */
    private void showEmptyHintView() {
        SimplifySpanBuild emptySpanBuild = new SimplifySpanBuild();
        emptySpanBuild.append(new SpecialTextUnit("亲，您还没有购买主题课程，不如去"))
                .append(new SpecialTextUnit("主题课程").setTextColor(getResources().getColor(R.color.blue)))
                .append("看看吧.");
        emptyView.setHintContent(emptySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        emptyView.addClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mCtx, CoursePackageActivity.class);
                mCtx.startActivity(intent);
            }
        });
    }

    /**
     * Advances the page counter on both refresh and load-more. Example: a refresh returning 12
     * items moves the page to 2 and enables pull-up. A following load-more returning 5 items moves
     * it to 3, appends the 5 and disables pull-up.
     */
    private void setData(boolean isRefresh, List<CoursePackageBean> data) {
        mNextRequestPage ++;
        // A null list counts as zero items. On refresh it is still handed to setNewData, and on
        // load-more nothing is appended.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            swipeToLoadLayout.setEnableLoadMore(false);
        } else {
            swipeToLoadLayout.setEnableLoadMore(true);
        }
    }

    /**
     * Posts the user id to "system/signIn". Flag 0 shows the signed-in icon; any other flag shows
     * the sign-in icon.
     */
    private void signIn() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", Setting.getInstance(mCtx).getUserId() + "");
        mNetManager.getMethodApiData("system/signIn", params)
                .subscribe(new BaseSubscriber<Response<String>>() {
                    @Override
                    protected void onHandleSuccess(Response<String> response) {
                        JsonObject json = new JsonParser().parse(response.body()).getAsJsonObject();
                        if (json.get("flag").getAsInt() == 0) {
                            mSignBtn.setImageResource(R.mipmap.ic_signed_in);
                        } else {
                            mSignBtn.setImageResource(R.mipmap.ic_sign_in);
                        }
                    }
                });
    }


}
