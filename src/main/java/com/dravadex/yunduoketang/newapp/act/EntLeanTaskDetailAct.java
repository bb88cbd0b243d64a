/*
 * Shows one learning task's course package: a header with name, counts, times and progress, a ring
 * chart of that progress, and a tab pager whose fragments each receive the same bean. onResume
 * attaches the view to CoursePackagePresenter and requests data for classPackageId. The presenter
 * answers through fillData, which rebuilds the tabs and then calls initInfo to fill the header and
 * chart. isRefreshData gates that request, and the EventBus handlers only set it, so a state
 * change is picked up on the next refreshData call. coursePackageBean is shared state: hasBuy and
 * buyStageAndClassTypes read whatever fillData or update stored last.
 */
package com.dravadex.yunduoketang.newapp.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.dravadex.yunduoketang.Common;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CoursePackageNewBean;
import com.dravadex.yunduoketang.net.response.bean.StageAndClassTypesBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.BaseActivity;
import com.dravadex.yunduoketang.view.activity.PayNewActivity;
import com.dravadex.yunduoketang.view.activity.coursePackage.CoursePackageDetailConstract;
import com.dravadex.yunduoketang.view.activity.login.LoginActivity;
import com.dravadex.yunduoketang.view.activity.presenter.CoursePackagePresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.fragment.CoursePackageChengjiFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageDetailFragment;
import com.dravadex.yunduoketang.view.fragment.CoursePackageStageFragment;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntLeanTaskDetailAct extends BaseActivity implements CoursePackageDetailConstract.View{
    @Inject
    DaoSession mDaoSession;
    @Inject
    NetManager mNetManager;
    @Inject
    CoursePackagePresenter mPresenter;

    @BindView(R.id.tool_bar_double_layout)
    View mNavBg;
    @BindView(R.id.toolbar_left)
    ImageView mBack;
    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.des)
    TextView des;

    @BindView(R.id.xuefen_ly)
    View xuefen_ly;
    @BindView(R.id.jindu)
    TextView jindu;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.xuefen)
    TextView xuefen;
    @BindView(R.id.shijan)
    TextView shijan;


    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    @BindView(R.id.slidingtablayout)
    SlidingTabLayout slidingtablayout;

    /**
     * Tab index the user last selected. fillData passes it to setCurrentPostion after each rebuild
     * so the selected tab survives a reload. It is not reset when the tab count drops from three
     * to two.
     */
    int currrentPos;
    /**
     * Fragments in tab order: index 0 is CoursePackageDetailFragment and 1 is
     * CoursePackageStageFragment. Index 2 is CoursePackageChengjiFragment, present only when
     * fillData added it. initInfo and onEventTryTopicEvent cast by these indexes.
     */
    ArrayList<Fragment> tabFragments = new ArrayList<Fragment>();
    /**
     * Read from the "id" intent extra; 0 when the extra is absent.
     */
    int classPackageId;
    /**
     * When true, the next refreshData sends one request and clears the flag.
     */
    boolean isRefreshData = false;


    /**
     * Last bean from the presenter via update or fillData, null until the first response. hasBuy
     * checks for that, while buyStageAndClassTypes dereferences it directly.
     */
    CoursePackageNewBean coursePackageBean;

    @BindView(R.id.pic_chart)
    PieChart pic_chart;

    public NetManager getNetManager() {
        return mNetManager;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @OnClick(R.id.toolbar_left)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_package_detail2);
        ButterKnife.bind(this);
        mNavBg.setBackgroundColor(CommonUtil.getColor(R.color.new_color_transparent));
        mBack.setImageDrawable(DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.new_color_theme))));
        mTitle.setTextColor(CommonUtil.getColor(R.color.new_color_theme));

        // Configures the chart as a bare progress ring: no labels, legend, description or touch
        // rotation, and a large transparent hole so only a thin band of the slices shows.
        pic_chart.setUsePercentValues(false);
        pic_chart.getDescription().setEnabled(false);

        pic_chart.getLegend().setEnabled(false);
        pic_chart.setRotationEnabled(false);
        pic_chart.setHoleColor(Color.TRANSPARENT);
        pic_chart.setHoleRadius(85f);
        pic_chart.setTransparentCircleRadius(0f);

        pic_chart.setDrawEntryLabels(false);

        pic_chart.setRotationAngle(72f);

        // Registered here and unregistered in onDestroy, so the main-thread handlers below receive
        // events for the whole life of the activity.
        EventBus.getDefault().register(this);
        classPackageId = getIntent().getIntExtra("id", 0);
        // Only marks data as wanted; the request itself is sent from onResume.
        isRefreshData = true;
    }

    @Override
    protected void onDestroy() {
        // Pairs with takeView in onResume.
        mPresenter.dropView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTryTopicEvent(TryTopicEvent tryTopicEvent) {
        // The third fragment exists only when fillData added the CoursePackageChengjiFragment tab;
        // without this check get(2) would throw.
        if (tabFragments.size() > 2) {
            CoursePackageChengjiFragment CoursePackageChengjiFragment = (CoursePackageChengjiFragment) tabFragments.get(2);
            CoursePackageChengjiFragment.wksbtnclick();
        }

    }


    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        // Attaches before requesting so the presenter has a view to answer. Setting the flag right
        // before refreshData means every resume fetches again, whatever the events did.
        mPresenter.takeView(this);
        isRefreshData = true;
        refreshData();
        super.onResume();
    }

    public void refreshData() {
        // Clearing the flag after the call means repeated calls send at most one request until
        // onResume or an event sets the flag again.
        if (isRefreshData == true) {
            mPresenter.getOnlineData(classPackageId, 1);
            isRefreshData = false;
        }
    }

    /**
     * Relies on fillData having just filled tabFragments in the order detail, stage, optional
     * Chengji. Both branches read indexes 0 and 1, and only the bought case may read index 2.
     */
    private void initInfo(CoursePackageNewBean bean) {
        CoursePackageDetailFragment coursePackageDetailFragment = null;
        CoursePackageStageFragment coursePackageStageFragment = null;
        CoursePackageChengjiFragment coursePackageChengjiFragment = null;
        if (hasBuy()) {
            coursePackageDetailFragment = (CoursePackageDetailFragment) tabFragments.get(0);
            coursePackageStageFragment = (CoursePackageStageFragment) tabFragments.get(1);
            if (tabFragments.size() > 2)
                coursePackageChengjiFragment = (CoursePackageChengjiFragment) tabFragments.get(2);

        } else {
            coursePackageDetailFragment = (CoursePackageDetailFragment) tabFragments.get(0);
            coursePackageStageFragment = (CoursePackageStageFragment) tabFragments.get(1);
        }

        coursePackageStageFragment.initData(bean);
        coursePackageDetailFragment.initData(bean);
        if (coursePackageChengjiFragment != null)
            coursePackageChengjiFragment.initData(bean);


        mTitle.setText(bean.getName());
        shuliang.setText(bean.getClassTypeCount()+"");

        // The credit is shown only when the score flag in Setting is 1; otherwise a fixed label
        // appears.
        if (Setting.getInstance(YunApplation.context).getScoreFlag() == 1) {
            xuefen.setText(bean.getTaskCredit() + "");
        } else {
            xuefen.setText("未开启");
        }
        shijan.setText(bean.getTaskLearntime() + "min");

        String finishContent = "";
        float px = 0;
        // A null percent counts as 0. A non-numeric one makes parseFloat throw
        // NumberFormatException.
        if (bean.getClassPackageLearnPercent() != null) {
            px = Float.parseFloat(bean.getClassPackageLearnPercent());
        }
        // The float is widened to double before rounding half-up to one decimal. For example,
        // "66.66" parses to a float near 66.66, prints as 66.66000366210938, and shows as "66.7%".
        // A null percent shows "0.0%".
        finishContent = Double.toString(px);
        float px2 = 100 - px;
        jindu.setText(new BigDecimal(finishContent).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
        // Both creator and end date are needed. The date keeps only its first 10 characters, so a
        // shorter string throws StringIndexOutOfBoundsException.
        if (bean.getTaskCreateName() == null || bean.getTaskEndDate() == null)
            des.setText("");
        else
            des.setText("创建人：" + bean.getTaskCreateName() + "       截止日期：" + (bean.getTaskEndDate().substring(0, 10)));


        // Three slices: a fixed transparent gap of 10, the done part in theme colour, and the rest
        // in white. The last two are scaled by 9/10, so the total is always 10 + 0.9 × 100 = 100.
        // For px = 40 the slices are 10, 36 and 54.
        int colors[] = {Color.TRANSPARENT, CommonUtil.getColor(R.color.new_color_theme), Color.WHITE};
        ArrayList<PieEntry> yValues = new ArrayList<PieEntry>();

        yValues.add(new PieEntry(10f, ""));
        yValues.add(new PieEntry(px * 9 / 10, ""));
        yValues.add(new PieEntry(px2 * 9 / 10, ""));

        PieDataSet dataSet = new PieDataSet(yValues, "");

        dataSet.setColors(colors);


        PieData data = new PieData(dataSet);
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.TRANSPARENT);
        pic_chart.setData(data);
        pic_chart.invalidate();


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent courseStateChangeEvent) {
        // Only marks data stale; the reload happens on the next refreshData call.
        isRefreshData = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent courseStateChangeEvent) {
        // Handled the same way as a course state change.
        isRefreshData = true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void update(CoursePackageNewBean coursePackageBean) {
        // Stores the bean without rebuilding tabs or header; hasBuy and buyStageAndClassTypes see
        // it at once.
        this.coursePackageBean = coursePackageBean;
    }

    @Override
    public void updateCollection(boolean hasCollection) {

    }

    @Override
    public void fillData(CoursePackageNewBean coursePackageBean) {

        // Starts from an empty list so each response replaces the tabs instead of appending to
        // them.
        tabFragments.clear();
        // Assigned before hasBuy, which reads this field to pick the tab set.
        this.coursePackageBean = coursePackageBean;

        List<String> list = new ArrayList<>();
        if (hasBuy()) {
            list.add("详情");
            list.add("课程");
            tabFragments.add(CoursePackageDetailFragment.newInstance2(this));
            tabFragments.add(CoursePackageStageFragment.newInstance2(this));
            // The third tab needs both a bought package and a non-empty getChengji string. Titles
            // and fragments are added in step, so index i of each matches.
            if (coursePackageBean.getChengji() != null && coursePackageBean.getChengji().length() > 0) {
                list.add("考试");
                tabFragments.add(CoursePackageChengjiFragment.newInstance2(this));
            }

        } else {
            list.add("详情");
            list.add("课程");
            tabFragments.add(CoursePackageDetailFragment.newInstance2(this));
            tabFragments.add(CoursePackageStageFragment.newInstance2(this));
        }
        String mTitles[] = list.toArray(new String[list.size()]);
        // A new adapter on every response replaces the old fragments in the pager.
        vp_content.setAdapter(new BasePagerAdapter(getSupportFragmentManager(), tabFragments));

        slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
        slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
        slidingtablayout.setViewPager(vp_content, mTitles);
        vp_content.setCurrentPostion(currrentPos);
        slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currrentPos = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Called last because it reads the fragments just added to tabFragments.
        initInfo(coursePackageBean);
    }

    /**
     * Entry point for a stage purchase. A user id of -1 is sent to login, and a real price of 0
     * goes straight to the presenter's buyZero. Any other price opens PayNewActivity with the
     * company id as a string, plus the package id and stage id. Reads coursePackageBean, so a
     * response must have arrived first.
     */
    public void buyStageAndClassTypes(StageAndClassTypesBean stageAndClassTypesBean) {

        if (Setting.getInstance(this).getUserId() == -1) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (stageAndClassTypesBean.getRealPrice() == 0) {
                mPresenter.buyZero(coursePackageBean.getComId(), coursePackageBean.getId(), stageAndClassTypesBean.getId());
            } else {
                Intent intent = new Intent(this, PayNewActivity.class);

                intent.putExtra("comId", coursePackageBean.getComId() + "");
                intent.putExtra(Common.PAY_KEY_PACKAGEID, coursePackageBean.getId());
                intent.putExtra(Common.PAY_KEY_STAGEID, stageAndClassTypesBean.getId());
                startActivity(intent);
            }
        }

    }




    private boolean hasBuy() {
        // True only when CheckUtil.isNotEmpty accepts the bean and getHasBuy returns 1; before the
        // first response it is false.
        return CheckUtil.isNotEmpty(coursePackageBean) && coursePackageBean.getHasBuy() == 1;
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
