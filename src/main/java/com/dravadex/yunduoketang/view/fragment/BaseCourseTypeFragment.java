/*
 * Abstract fragment that builds a course filter panel. It binds the fragment_course_type layout,
 * limits three tag flow layouts to one selection and MAX_CONTROL_LINE lines each, and then calls
 * the subclass's intType hook. Subclasses fill grids by calling initCourseType,
 * initCoursePackageType or initJiangList. Each of these attaches a three-column RecyclerView to a
 * single-check GridCheckAdapter, seeded from one of the fixed option lists below. The reset button
 * calls the subclass's reset. The confirm button passes the subclass's genAddParams result to the
 * OnParamsListener, if one is set.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonObject;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.adapter.GridCheckAdapter;
import com.dravadex.yunduoketang.view.bean.GridCheckItem;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.widget.courseTag.CourseTagFlowLayout;

import java.util.ArrayList;

/**
 * 课程基础筛选项（类型、排序、奖项）
 */
public abstract class BaseCourseTypeFragment extends BaseFragment {

    @BindView(R.id.titleA)
    TextView titleA;
    @BindView(R.id.flowlayoutA)
    CourseTagFlowLayout flowlayoutA;
    @BindView(R.id.type_moreA)
    ImageView typeMoreA;
    @BindView(R.id.titleB)
    TextView titleB;
    @BindView(R.id.flowlayoutB)
    CourseTagFlowLayout flowlayoutB;
    @BindView(R.id.partB)
    LinearLayout partB;
    @BindView(R.id.type_moreB)
    ImageView typeMoreB;
    @BindView(R.id.titleC)
    TextView titleC;
    @BindView(R.id.flowlayoutC)
    CourseTagFlowLayout flowlayoutC;
    @BindView(R.id.partC)
    LinearLayout partC;
    @BindView(R.id.type_moreC)
    ImageView typeMoreC;

    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_sort)
    RecyclerView recyclerSort;


    public static final int MAX_CONTROL_LINE = 3;//超过三行自动隐藏
    public static final int ALL_LINE = 10000;//支持标签行不限制

    /**
     * Fetched in initView before intType runs, so subclass setup inside intType can already use
     * it.
     */
    DaoSession mDaoSession;
    /**
     * Holds the binding made in initView; onDestroyView unbinds it when the view goes away.
     */
    Unbinder unbinder;

    /**
     * mTypeAdapter is assigned only by initCourseType, and mSortAdapter by either initCourseType
     * or initCoursePackageType; both stay null if the subclass calls neither.
     */
    GridCheckAdapter mTypeAdapter;//顶部筛选adapter
    GridCheckAdapter mSortAdapter;//底部筛选adapter
    @BindView(R.id.titleD)
    TextView titleD;
    @BindView(R.id.recycler_jiang)
    RecyclerView recycler_jiang;
    /**
     * Assigned only in initJiangList, so it stays null for subclasses that never call it.
     */
    GridCheckAdapter mjiangAdapter;//奖项筛选adapter
    @BindView(R.id.titleE)
    TextView titleE;
    @BindView(R.id.titlejiang)
    TextView titlejiang;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_course_type);
        // Binding runs against mContentView, so every non-optional @BindView id must exist in
        // fragment_course_type or ButterKnife throws here.
        unbinder = ButterKnife.bind(this, mContentView);

        // Each flow layout accepts one selected tag at a time and is capped at MAX_CONTROL_LINE
        // lines.
        flowlayoutA.setMaxSelectCount(1);
        flowlayoutB.setMaxSelectCount(1);
        flowlayoutC.setMaxSelectCount(1);
        flowlayoutA.setMaxLine(MAX_CONTROL_LINE);
        flowlayoutB.setMaxLine(MAX_CONTROL_LINE);
        flowlayoutC.setMaxLine(MAX_CONTROL_LINE);

        mDaoSession = YunApplation.getMDaoSession();
        intType();
    }

    /**
     * Called last in initView, so bound views and mDaoSession are already set when it runs.
     */
    protected abstract void intType();
    ///////////////////////////////////////////////////////////////////////////
    // 给常规课程初始化课程类型
    ///////////////////////////////////////////////////////////////////////////
    protected void initCourseType() {
        // Three columns, so the six entries from getTypes fill exactly two rows.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerType.setHasFixedSize(true);
        // Nested scrolling is off, so this grid does not hand scroll gestures to a
        // nested-scrolling parent.
        recyclerType.setNestedScrollingEnabled(false);
        recyclerType.setLayoutManager(mLayoutManager);
        recyclerType.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mTypeAdapter = new GridCheckAdapter(this);
        mTypeAdapter.setSingleCheck(true);
        recyclerType.setAdapter(mTypeAdapter);
        // getTypes marks only the first entry as checked, so that one starts selected.
        mTypeAdapter.setData(getTypes());

        GridLayoutManager sortLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerSort.setHasFixedSize(true);
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setLayoutManager(sortLayoutManager);
        recyclerSort.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSortAdapter = new GridCheckAdapter(this);
        mSortAdapter.setSingleCheck(true);
        recyclerSort.setAdapter(mSortAdapter);
        // The three sort options fit in a single row of this three-column grid.
        mSortAdapter.setData(getSorts());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 给课程包初始化课程类型
    ///////////////////////////////////////////////////////////////////////////
    protected void initCoursePackageType() {
        // Only the sort grid is set up here, so recyclerType gets no adapter and mTypeAdapter
        // stays null; items come from getPkgSorts, with codes 1101 to 1105 rather than the course
        // codes 1001 to 1005.
        GridLayoutManager sortLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerSort.setHasFixedSize(true);
        recyclerSort.setNestedScrollingEnabled(false);
        recyclerSort.setLayoutManager(sortLayoutManager);
        recyclerSort.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mSortAdapter = new GridCheckAdapter(this);
        mSortAdapter.setSingleCheck(true);
        recyclerSort.setAdapter(mSortAdapter);
        mSortAdapter.setData(getPkgSorts());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化奖项筛选数据
    ///////////////////////////////////////////////////////////////////////////
    protected void initJiangList() {
        // Seven award options in three columns take three rows, with one item on the last.
        GridLayoutManager sortLayoutManager = new GridLayoutManager(getContext(), 3);
        recycler_jiang.setHasFixedSize(true);
        recycler_jiang.setNestedScrollingEnabled(false);
        recycler_jiang.setLayoutManager(sortLayoutManager);
        recycler_jiang.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mjiangAdapter = new GridCheckAdapter(this);
        mjiangAdapter.setSingleCheck(true);
        recycler_jiang.setAdapter(mjiangAdapter);
        mjiangAdapter.setData(getJianglist());
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null check covers a view destroyed before initView ever bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 基础参数区
    ///////////////////////////////////////////////////////////////////////////
    //生成筛选参数
    protected abstract JsonObject genAddParams();

    //重置默认数据参数
    protected abstract void reset();

    @Override
    protected void setListener() {
    }

    /**
     * genAddParams is only called when a listener is registered, so with no listener confirm has
     * no effect and the subclass never builds parameters.
     */
    @OnClick({R.id.type_moreA, R.id.type_moreB, R.id.type_moreC, R.id.reset, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset:
                reset();
                break;
            case R.id.confirm:
                if (onParamsListener != null) {
                    onParamsListener.onConfirm(genAddParams());
                }
                break;
        }
    }

    /**
     * 排序方式（综合、按热度、按价格）
     */
    public ArrayList<GridCheckItem> getSorts() {
        int top = 0;
        // Only the price option has an icon, bounded at its minimum size from top 0; if the lookup
        // returns null, asc is passed to GridCheckItem as null.
        final Drawable asc = CommonUtil.getDrawable(R.drawable.selector_radio_back_price);
        if (asc != null) {
            asc.setBounds(0, top, asc.getMinimumWidth(), top + asc.getMinimumHeight());
        }
        ArrayList<GridCheckItem> sortBtn = new ArrayList<>();
        // Only the first option starts checked; each item carries its code, here 1001, 1004 and
        // 1005.
        sortBtn.add(new GridCheckItem("综合", true, 1001));
        sortBtn.add(new GridCheckItem("按热度", false, 1004));
        sortBtn.add(new GridCheckItem("按价格", asc, false, 1005));

        return sortBtn;
    }

    /**
     * 课程包排序方式（综合、最热、最新）
     */
    public ArrayList<GridCheckItem> getPkgSorts() {
        ArrayList<GridCheckItem> sortBtn = new ArrayList<>();
        // Package sorts use their own codes, 1101, 1104 and 1105, so they differ from the course
        // sort codes above.
        sortBtn.add(new GridCheckItem("综合", true, 1101));
        sortBtn.add(new GridCheckItem("最热", false, 1104));
        sortBtn.add(new GridCheckItem("最新", false, 1105));

        return sortBtn;
    }

    /**
     * 获取课程类型
     */
    public ArrayList<GridCheckItem> getTypes() {
        ArrayList<GridCheckItem> type = new ArrayList<>();
        // Codes do not follow list order (10, 1, 2, 7, 4, 3), so an item's position says nothing
        // about its code.
        type.add(new GridCheckItem("综合", true, 10));
        type.add(new GridCheckItem("直播", false, 1));
        type.add(new GridCheckItem("录播", false, 2));
        type.add(new GridCheckItem("面授", false, 7));
        type.add(new GridCheckItem("混合", false, 4));
        type.add(new GridCheckItem("其他", false, 3));

        return type;
    }

    /**
     * 奖项筛选列表
     */
    public ArrayList<GridCheckItem> getJianglist() {
        ArrayList<GridCheckItem> jianlist = new ArrayList<>();
        // The first entry, code 0, is checked by default; the six award entries use codes 1 to 6
        // in list order.
        jianlist.add(new GridCheckItem("全部", true, 0));
        jianlist.add(new GridCheckItem("金奖", false, 1));
        jianlist.add(new GridCheckItem("银奖", false, 2));
        jianlist.add(new GridCheckItem("铜奖", false, 3));
        jianlist.add(new GridCheckItem("优秀奖", false, 4));
        jianlist.add(new GridCheckItem("全场大奖", false, 5));
        jianlist.add(new GridCheckItem("评审团大奖", false, 6));
        return jianlist;
    }

    /**
     * Stays null until setOnParamsListener is called, and a later call replaces the previous
     * listener.
     */
    private OnParamsListener onParamsListener;

    public void setOnParamsListener(OnParamsListener onParamsListener) {
        this.onParamsListener = onParamsListener;
    }

    /**
     * onConfirm receives a fresh genAddParams result on each confirm tap.
     */
    public interface OnParamsListener {
        void onConfirm(JsonObject param);
    }

}
