/*
 * Shows the course list tab: a titled toolbar, a pull-to-refresh list loaded through an injected
 * presenter, and a filter overlay that hosts a tag fragment. initView binds the views and builds a
 * nested list. setListener connects item clicks, refresh and load-more to the presenter, and
 * onCreateComponent injects that presenter from the host activity. The presenter's tagsval and
 * sortval hold the filter: the overlay writes them through onConfirm, and the static childitemid
 * lets other screens request a tag filter or a reset that is applied the next time this tab
 * becomes visible. showEmptyHintView and showCourseView switch between the empty hint and the
 * list.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.data.ModeController;
import com.dravadex.yunduoketang.database.bean.CourseList;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.CourseBeanSection;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.CourseActivity;
import com.dravadex.yunduoketang.view.activity.CourseSearchActivity;
import com.dravadex.yunduoketang.view.activity.MainActivity;
import com.dravadex.yunduoketang.view.adapter.HomeBaseAdapter;
import com.dravadex.yunduoketang.view.adapter.HomeCourseMode1Adapter;
import com.dravadex.yunduoketang.view.bean.CourseTypeBean;
import com.dravadex.yunduoketang.view.event.CourseListChangedEvent;
import com.dravadex.yunduoketang.view.event.HomeSchoolChangEvent;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;
import com.dravadex.yunduoketang.view.fragment.component.CourseComponent;
import com.dravadex.yunduoketang.view.fragment.module.CourseModule;
import com.dravadex.yunduoketang.view.fragment.presenter.CoursePresenter;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseFragment extends BaseFragment implements TagFragment.OnParamsListener {
    /**
     * Pending filter request from elsewhere: a positive value is a tag id to apply, -1 clears all
     * filters, and 0 means nothing is pending. The visibility callbacks consume it and set it back
     * to 0.
     */
    public static int childitemid = 0;
    public static CourseTypeBean mCourseTypeBean;
    @BindView(R.id.toolbar_back)
    Button mBack;
    @BindView(R.id.title)
    TextView title;
    private String mTitleContent;//标题

    //    空布局
    @BindView(R.id.my_favorite_empty)
    EmptyHintView emptyView;

    //    课程列表
    @BindView(R.id.swipe_target)
    RecyclerView mCourseList;
    /**
     * Renders the course items inside the header layout's inner RecyclerView, not directly in
     * mCourseList.
     */
    public HomeCourseMode1Adapter mCourseListAdapter;

    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.course_sort_layout)
    FrameLayout mSortLayout;
    @BindView(R.id.toolbar_sort)
    CheckBox mSortBox;

    private CourseComponent mCourseComponent;
    @Inject
    CoursePresenter mCoursePresenter;

    /**
     * Exposes the toolbar back button, which initView hides.
     */
    public Button getMBack() {
        return mBack;
    }

    @Override
    protected void initView(Bundle bundle) {
        setContentView(R.layout.fragment_course);
        // Binding must come before any view field below is touched.
        ButterKnife.bind(this, mContentView);
        mSearchEdit.setText("输入关键词搜索课程...");
        // Requires the arguments bundle that newInstance sets; an empty or missing title falls
        // back to the course string resource.
        mTitleContent = getArguments().getString("homeTabTitle");
        if (CheckUtil.isNotEmpty(mTitleContent)) {
            title.setText(mTitleContent);
        } else {
            title.setText(R.string.course);
        }
        // INVISIBLE hides the button but keeps its space in the toolbar.
        mBack.setVisibility(View.INVISIBLE);
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);

        mCourseListAdapter = new HomeCourseMode1Adapter(context, false, null);
        mCourseList.setLayoutManager(new LinearLayoutManager(getContext()));
        mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The outer adapter starts with no data. The course adapter sits in a nested RecyclerView
        // inside a layout added as its footer, so the courses scroll as part of the outer list.
        baseAdapter = new HomeBaseAdapter(context, null);
        mCourseList.setAdapter(baseAdapter);
        View header = View.inflate(context, R.layout.item_courselist_new_white, null);

        RecyclerView lv_header = header.findViewById(R.id.header);
        lv_header.setLayoutManager(new LinearLayoutManager(getContext()));
        lv_header.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lv_header.setAdapter(mCourseListAdapter);
        baseAdapter.addFooterView(header);

        mTypeFragment = new TagFragment(5);
        // The tag fragment goes into the sort overlay container through the activity's fragment
        // manager. commitAllowingStateLoss avoids an exception when the activity state is already
        // saved, but the transaction may be lost on restore.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.course_sort_layout, mTypeFragment).commitAllowingStateLoss();
        // Registering this fragment as the listener sends the overlay's confirmed choices to
        // onConfirm.
        mTypeFragment.setOnParamsListener(this);
    }

    /**
     * Use this factory, because initView reads the title from the homeTabTitle argument it stores.
     */
    public static CourseFragment newInstance(String mTitle) {
        Bundle args = new Bundle();
        args.putString("homeTabTitle", mTitle);
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setListener() {
        mCourseListAdapter.setOnItemClickListener((adapter, view, position)-> {

                // Items are CourseBeanSection wrappers; the CourseBean in t supplies the class
                // type id for the detail screen.
                CourseBeanSection section = (CourseBeanSection) adapter.getItem(position);
                CourseBean courseBean = section.t;
                ModeController.startCourseDetailActivity(context, 0, courseBean.getClassTypeId());

        });
        // Both gestures only delegate; the presenter decides how to page and reload.
        swipeToLoadLayout.setOnLoadMoreListener(refreshlayout->mCoursePresenter.loadMore());
        swipeToLoadLayout.setOnRefreshListener(refreshlayout->mCoursePresenter.refresh());
    }

    TagFragment mTypeFragment;
    HomeBaseAdapter baseAdapter;

    @Override
    public void onFirstUserVisible(boolean isVisibleToUser) {
        if (CourseFragment.childitemid > 0){
            mCoursePresenter.tagsval=CourseFragment.childitemid+"";
            mCoursePresenter.sortval=null;
            mTypeFragment.setChildId(CourseFragment.childitemid);
            mSortBox.setSelected(true);
            mCoursePresenter.refresh();
            CourseFragment.childitemid=0;
        }else if(CourseFragment.childitemid==-1){
            // -1 clears the tags and the sort, resets the tag fragment's selection and unmarks the
            // sort box before reloading.
            mCoursePresenter.tagsval="";
            mCoursePresenter.sortval=null;
            mTypeFragment.reset();
            mSortBox.setSelected(false);
            mCoursePresenter.refresh();
            CourseFragment.childitemid=0;
        }else {
            mCoursePresenter.refresh();
        }
    }

    @Override
    public void onUserVisible() {
        if (CourseFragment.childitemid > 0){
            mCoursePresenter.tagsval=CourseFragment.childitemid+"";
            mCoursePresenter.sortval=null;
            mTypeFragment.setChildId(CourseFragment.childitemid);
            mSortBox.setSelected(true);
            mCoursePresenter.refresh();
            CourseFragment.childitemid=0;
        }else if(CourseFragment.childitemid==-1){
            mCoursePresenter.tagsval="";
            mCoursePresenter.sortval=null;
            mTypeFragment.reset();
            mSortBox.setSelected(false);
            mCoursePresenter.refresh();
            CourseFragment.childitemid=0;
        }
    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    protected void onCreateComponent() {
        super.onCreateComponent();
        if (getActivity() instanceof MainActivity) {
            mCourseComponent = ((MainActivity) getActivity()).getComponent().plus(new CourseModule(this));
            mCourseComponent.inject(this);
        } else if (getActivity() instanceof CourseActivity) {
            mCourseComponent = ((CourseActivity) getActivity()).getComponent().plus(new CourseModule(this));
            mCourseComponent.inject(this);
        }
    }

    @OnClick(R.id.toolbar_sort)
    void filter() {
        if (mSortLayout.getVisibility() == View.VISIBLE) {
            mSortLayout.setVisibility(View.INVISIBLE);
        } else
            mSortLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.course_sort_layout)
    void sortCancel() {
        mSortLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfirm(String ids, JsonObject o) {
        // ids must be non-null because its length is read. The new filter is stored in the
        // presenter before refresh so that the reload uses it.
        getIProgressDialog().show();
        mCoursePresenter.tagsval = ids;
        mCoursePresenter.sortval = o;
        mCoursePresenter.refresh();
        mSortLayout.setVisibility(View.INVISIBLE);
        // The sort box shows as selected whenever a filter is active: no tag ids and no cusorder
        // key means unselected. Example: ids "" with o holding cusorder gives selected; ids ""
        // with o null gives unselected.
        if (ids.length() == 0 && (o == null || !o.has("cusorder"))) {
            mSortBox.setSelected(false);
        } else
            mSortBox.setSelected(true);
    }

    @BindView(R.id.toolbar_search_edit)
    TextView mSearchEdit;

    @OnClick(R.id.toolbar_search_edit)
    void startSearch() {
        Intent startSearch = new Intent(getContext(), CourseSearchActivity.class);
        // The search screen receives the same tab title.
        startSearch.putExtra("title", mTitleContent);
        startActivity(startSearch);
    }

    public void showEmptyHintView() {
        // Sets the hint text and shows it, then hides the list with INVISIBLE, which keeps the
        // list's layout space.
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
        SpecialTextUnit specialTextUnit = new SpecialTextUnit("暂无课程.");
        simplifySpanBuild.append(specialTextUnit);
        emptyView.setHintContent(simplifySpanBuild.build());
        emptyView.setVisibility(View.VISIBLE);
        mCourseList.setVisibility(View.INVISIBLE);
    }

    public void showCourseView() {
        emptyView.setVisibility(View.INVISIBLE);
        mCourseList.setVisibility(View.VISIBLE);
    }

    public void setTypeDatas(ArrayList<CourseList> types) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is there because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the registration in onCreate, so the bus stops
        // holding this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseListChanged(CourseListChangedEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void courseSchoolChanged(HomeSchoolChangEvent event) {
    }
}
