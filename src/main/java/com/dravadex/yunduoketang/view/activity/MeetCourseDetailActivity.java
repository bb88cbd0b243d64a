/*
 * Shows one course's detail screen: a header that shows either the cover image or a player
 * fragment, a tab pager, a bottom bar and a live-session hint. Loading and most decisions are left
 * to MeetDetailPresenter, which calls back into initData, setCourseDetail, play, toPlayMp3 and
 * prepareTest to update the screen. EventBus events either mark isRefreshData, so the next
 * onResume or refreshData reloads once, or refresh the live hint and bottom bar straight away. The
 * order is onCreate, then initView (registers for events and builds the presenter), then onResume,
 * which starts the first load. The pager adapter must arrive through initData before
 * setCourseDetail runs for a bought course.
 */
package com.dravadex.yunduoketang.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.analysys.AnalysysAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.socialize.UMShareAPI;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.event.CourseChengJiEvent;
import com.dravadex.yunduoketang.view.event.CourseStateChangeEvent;
import com.dravadex.yunduoketang.view.event.PDFStateChangeEvent;
import com.dravadex.yunduoketang.view.event.PaySuccessEvent;
import com.dravadex.yunduoketang.view.event.ProtocolStateChangeEvent;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.event.TryTopicEvent;
import com.dravadex.yunduoketang.view.fragment.video.VideoPolyvFragment;
import com.dravadex.yunduoketang.view.fragment.video.VideoWebFragment;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.MeetCourseDetailBottomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen side of the course detail, supplying its injected services, ids and views to the base
 * class and the presenter through the overridden getters.
 */
public class MeetCourseDetailActivity extends MeetCourseDetailBaseActivity {
    /**
     * Codes stored in playingType for the kind of player now in the header; PLAY_TYPE_DEFAULT (-1)
     * means no player has been chosen yet.
     */
    private static final int CC = 0;
    private static final int BJY = 4;
    private static final int WEB = 2;
    private static final int BLVS = 3;
    private static final int PLAY_TYPE_DEFAULT = -1;
    /**
     * Read from the COURSE_ID extra, 0 when absent, and can be replaced later through
     * setClassTypeId.
     */
    public long classTypeId;
    public int coursePkgId;
    public CourseBean mCourseDetail;
    /**
     * Gate for refreshData: events and onResume set it, and refreshData clears it after one fetch,
     * so several events between resumes cause a single reload.
     */
    boolean isRefreshData = false;
    @Inject
    NetManager mNetManager;
    @Inject
    DaoSession mDaoSession;
    @BindView(R.id.li_live_hint)
    View li_live_hint;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    SlidingTabLayout slidingtablayout;
    /**
     * Tab strip height in pixels, applied only when the adapter has more than one title.
     */
    int meet_tab_height;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.toolbar_right)
    Button mMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.detail_show_view)
    FrameLayout mShowLayout;
    @BindView(R.id.tool_bar_double_layout)
    FrameLayout toolBar;
    @BindView(R.id.detail_show_image)
    ImageView mShow;
    @BindView(R.id.meetbottomview)
    MeetCourseDetailBottomView meetbottomview;
    @BindView(R.id.tv_live_state)
    TextView tv_live_state;
    @BindView(R.id.tv_live_time)
    TextView tv_live_time;
    /**
     * Header height for a 16:9 video area, worked out from the screen width in initView and
     * restored on return to portrait.
     */
    int voide_height;
    MeetDetailPresenter presenter;
    BasePagerAdapter pagerAdapter;
    LiveFace currentLiveFace;
    private int playingType = PLAY_TYPE_DEFAULT;
    /**
     * Lecture now marked as playing; while it is set, initLiveInfo hides the live hint.
     */
    private YunduoLecture mPlayingBean;
    public boolean isSeektoValid = false;
    /**
     * Read and flipped by the base class through isOnlyShowOneItem and changeOnlyShowOneItem.
     */
    boolean onlyShowOneItem = true;
    /**
     * Player fragment attached to detail_show_view by play; each new play removes it first so only
     * one player is live.
     */
    Fragment currentFragment = null;

    @Override
    public DaoSession getMDaoSession() {
        return mDaoSession;
    }

    @Override
    public NetManager getMNetManager() {
        return mNetManager;
    }

    @Override
    public MeetDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isOnlyShowOneItem() {
        return onlyShowOneItem;
    }

    @Override
    public void changeOnlyShowOneItem() {
        onlyShowOneItem = !onlyShowOneItem;
    }

    @Override
    public CourseBean getmCourseDetail() {
        return mCourseDetail;
    }

    @Override
    public NetManager getNetManager() {
        return mNetManager;
    }

    @Override
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_meet_course_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            meetbottomview.setVisibility(View.VISIBLE);
            slidingtablayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            header.getLayoutParams().height = voide_height;
        } else {
             meetbottomview.setVisibility(View.GONE);
             slidingtablayout.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            header.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            toolBar.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolBar.setVisibility(View.GONE);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 判断是否是竖屏
     *
     * @return false : 横屏全屏， true : 竖屏非全屏
     */
    private boolean isPortrait() {
        return getApplicationContext().getResources().getConfiguration().orientation !=
                Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initView() {
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        //删除本地学时信息，方便显示最新成绩
        getMDaoSession().getTeacherHourBeanDao().deleteAll();

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // 9/16 of the width, e.g. a 1080 px wide screen gives (int)(1080 * 90.0 / 160) = 607 px.
        voide_height = (int) (outMetrics.widthPixels * 90.0 / 160);
        meet_tab_height = (int) getResources().getDimension(R.dimen.meet_tab_height);

        classTypeId = getIntent().getLongExtra("COURSE_ID", 0);
        String stringExtra = getIntent().getStringExtra("jumpflag");
        // jumpflag changes only for a non-empty extra; text that is not a whole number makes
        // parseInt throw here.
        if (stringExtra != null && stringExtra.length()>0){
            jumpflag =Integer.parseInt(stringExtra);
        }
        coursePkgId = getIntent().getIntExtra("COURSE_PKG_ID", 0);

        //大部分逻辑走Presenter
        presenter = new MeetDetailPresenter(mNetManager, mDaoSession, this);
        // The presenter gets a copy at this point; later changes to jumpflag are not passed on.
        presenter.jumpflag = jumpflag;

        isRefreshData = true;

        Drawable drawable = CommonUtil.getDrawable(R.mipmap.fanhui);
        Drawable tintDrawable = DrawableUtils.tintDrawable(drawable,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each tinted icon
        // gets its own minimum size first.
        tintDrawable.setBounds(0, 0, tintDrawable.getMinimumWidth(),
                tintDrawable.getMinimumHeight());
        Drawable drawable2 = CommonUtil.getDrawable(R.mipmap.download_icon);
        Drawable tintDrawable2 = DrawableUtils.tintDrawable(drawable2,
                ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        tintDrawable2.setBounds(0, 0, tintDrawable2.getMinimumWidth(),
                tintDrawable2.getMinimumHeight());
        mBack.setCompoundDrawables(tintDrawable, null, null, null);
        mMenu.setCompoundDrawables(null, null, tintDrawable2, null);
        //云朵下载按钮默认隐藏，需根据视频状态去显示
        mMenu.setVisibility(View.GONE);
        ((FrameLayout.LayoutParams) mMenu.getLayoutParams()).setMargins(0, 0, 26, 0);
        title.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));


        // The bottom view needs the network manager and activity before any fillData call from
        // setCourseDetail or a tab change.
        meetbottomview.setmNetManager(mNetManager);
        meetbottomview.setActivity(this);
    }

    /**
     * Returns the adapter item at the pager's current index, index 0 if the pager is empty, or
     * null when there is no adapter; any exception is printed and also gives null.
     */
    private Fragment getCurrentFragment() {
        Fragment currentFragment = null;
        try {
            int currentItem = 0;
            if (CheckUtil.isNotEmpty(mViewPager))
                currentItem = mViewPager.getCurrentItem();
            if (CheckUtil.isNotEmpty(pagerAdapter))
                currentFragment = pagerAdapter.getItem(currentItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentFragment;
    }

    @Override
    public long getClassTypeId() {
        return classTypeId;
    }

    @Override
    public void setClassTypeId(long id) {
        classTypeId = id;
    }

    @Override
    public int getCoursePkgId() {
        return coursePkgId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isRefreshData = true;
        refreshData();
        if (!isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void refreshData() {
        if (isRefreshData) {
            //从头拉去数据
            presenter.getOnlineData();
            isRefreshData = false;
        }
    }

    @SuppressLint("ResourceType")
    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.li_live_hint})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                presenter.cacheDownload();
                break;
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.li_live_hint:
                toLivePage();
                break;
        }
    }

    @Override
    public void toLivePage() {
        if (CheckUtil.isNotEmpty(currentLiveFace))
            onLiveClick(currentLiveFace);
    }

    @Override
    public void setCourseDetail(CourseBean mCourseDetail) {
        this.mCourseDetail = mCourseDetail;
        //获取直播信息
        CourseLiveFaceHintBean courseLiveFaceHintBean = initLiveInfo();
        meetbottomview.fillData(presenter.getSetBean(), courseLiveFaceHintBean);
        initYunduoDownLoadView();
        SqlUtil.updateMeetInfo(mDaoSession,
                this.mCourseDetail.getMeet_totalClassHour(),
                this.mCourseDetail.getMeet_lessonPlan());
         
        Glide.with(mCtx).asBitmap()
                .load(CommonUtil.getImageUrl(mCourseDetail.getCover()))
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        header.getLayoutParams().height = voide_height;
                        mShow.setImageBitmap(resource);
                    }
                });
        //已购买就定位到第二个tab
        if (mCourseDetail.getBuyFlag() == 1) {
            // The tag is set before the event is posted, so onEventTabChangeEvent rebuilds the
            // hint and bottom bar for the new tab.
            presenter.setCurrentTabTag((Integer) pagerAdapter.getOtherTagByPosition(1));
            slidingtablayout.setCurrentTab(1);
            slidingtablayout.notifyDataSetChanged();
            EventBus.getDefault().post(new TabChangeEvent());
        }

    }

    /**
     * Returns null for a course not bought. The hint shows only when the course is bought, no
     * lecture is playing and the presenter's hint bean exists with isShowHint true; each text line
     * hides when its value is empty. currentLiveFace changes only on the shown-hint path and
     * otherwise keeps its earlier value.
     */
    private CourseLiveFaceHintBean initLiveInfo() {
        CourseLiveFaceHintBean courseLiveFaceHintBean = null;
        if (mCourseDetail.getBuyFlag() != null && mCourseDetail.getBuyFlag() == 1) {
            //没有正在播放的课程时才显示直播提示
            if (CheckUtil.isEmpty(mPlayingBean)) li_live_hint.setVisibility(View.VISIBLE);
            else li_live_hint.setVisibility(View.GONE);
            courseLiveFaceHintBean = presenter.getCourseLiveFaceHintBean();
            if (CheckUtil.isNotEmpty(courseLiveFaceHintBean) && courseLiveFaceHintBean.isShowHint()) {
                if (CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveStateHint())) {
                    tv_live_state.setText(courseLiveFaceHintBean.getLiveStateHint());
                    tv_live_state.setVisibility(View.VISIBLE);
                } else {
                    tv_live_state.setVisibility(View.GONE);
                }
                if (CheckUtil.isNotEmpty(courseLiveFaceHintBean.getLiveTime())) {
                    tv_live_time.setText(courseLiveFaceHintBean.getLiveTime());
                    tv_live_time.setVisibility(View.VISIBLE);
                } else {
                    tv_live_time.setVisibility(View.GONE);
                }
                currentLiveFace = courseLiveFaceHintBean.getLiveFace();
            } else {
                li_live_hint.setVisibility(View.GONE);
            }
        } else {
            li_live_hint.setVisibility(View.GONE);
        }
        return courseLiveFaceHintBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSubmitStudyEvent(SubmitStudyEvent event) {
        // The length is divided by 1000 before it is stored on the matching lecture, e.g. 95500
        // becomes 95; if no lecture has that id, nothing happens.
        YunduoLecture bean = presenter.getYunduoLectureByLeid(event.getLectureId());
        if (CheckUtil.isNotEmpty(bean))
            bean.setStudyLength((int) (event.getStudyLength() / 1000));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseStateChangeEvent(CourseStateChangeEvent event) {
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCourseChengJiEvent(CourseChengJiEvent event) {
        presenter.getOnlineData2();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaySuccessEvent(PaySuccessEvent event) {
        isRefreshData = true;
        if (Setting.getInstance(this).getCompanyId() == 3213L)
            presenter.showPersonalDataDialog(mCourseDetail.getComId(), presenter.DIALOG_FLAG_PAY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProtocolStateChangeEvent(ProtocolStateChangeEvent event) {
        isRefreshData = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTryTopicEvent(TryTopicEvent event) {
        presenter.getExaminationManager().initDataWithOldData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabChangeEvent(TabChangeEvent event) {
        CourseLiveFaceHintBean courseLiveFaceHintBean = initLiveInfo();
        meetbottomview.fillData(presenter.getSetBean(), courseLiveFaceHintBean);
        initYunduoDownLoadView();
    }

    private void initYunduoDownLoadView() {
        // The download button shows only when the presenter says so, for the current tab and video
        // state.
        int visibility = presenter.isShowDownLoadView() ? View.VISIBLE : View.GONE;
        mMenu.setVisibility(visibility);
    }

    @Override
    public void initData(BasePagerAdapter adapter) {
        pagerAdapter = adapter;
        mViewPager.setAdapter(pagerAdapter);
        List<String> titles = pagerAdapter.getTitles();
        if (!CheckUtil.isEmpty(titles) && titles.size() > 1) {
            slidingtablayout.getLayoutParams().height = meet_tab_height;
            String[] stringarray = titles.toArray(new String[titles.size()]);
            slidingtablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // The tag is set before the event is posted, so subscribers read the newly
                    // selected tab.
                    presenter.setCurrentTabTag((Integer) adapter.getOtherTagByPosition(position));
                    EventBus.getDefault().post(new TabChangeEvent());
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            // The pager and titles are bound before the first tab is selected and tagged.
            slidingtablayout.setViewPager(mViewPager, stringarray);
            presenter.setCurrentTabTag((Integer) adapter.getOtherTagByPosition(0));
            slidingtablayout.setCurrentTab(0);
            slidingtablayout.setIndicatorColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
            slidingtablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.setTextUnselectColor(CommonUtil.getColor(R.color.chat_name_other_people));
            slidingtablayout.setDividerColor(CommonUtil.getColor(R.color.tab_underline_color));
            slidingtablayout.notifyDataSetChanged();
        } else {
            slidingtablayout.getLayoutParams().height = 0;
            presenter.setCurrentTabTag(R.string.meet_tab_detail);
        }
    }

    @Override
    public void onLiveClick(LiveFace liveFace) {
        presenter.onLiveClick(liveFace);
    }

    @Override
    public void onVideoClick(VideoCourseBean bean, YunduoLecture currlecture, boolean isAudio) {
        presenter.onVideoClick(bean, currlecture, isAudio);
    }

    YunduoLecture currlecture;

    @Override
    public void play(VideoCourseBean bean, YunduoLecture currlecture) {
        this.currlecture = currlecture;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (CheckUtil.isNotEmpty(currentFragment)) {
            //无论什么情况先删除掉之前的Fragment
            transaction.remove(currentFragment);
            currentFragment = null;
        }

        if (mPlayingBean != null) {
            if (mPlayingBean != currlecture) {
                mPlayingBean.setPlaying(false);
            }
            mPlayingBean = null;
        }
        playUUID = CommonUtil.toCreatePlayUUID();
        //如果是视频
        if ("video".equalsIgnoreCase(currlecture.getFileType())) {
            // The lecture is marked before refreshVideoStatus so the redrawn list shows the new
            // playing state.
            mPlayingBean = currlecture;
            mPlayingBean.setPlaying(true);
            presenter.refreshVideoStatus();
            //scorm文件
            if (currlecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_SCORM.getName())) {
                String path = presenter.getVideoListResult().getImgHost() + "/" + currlecture.getWebVideoId();
                presenter.toFileDisplay(1000, path);
            } else if (currlecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BJY.getName())) {
                //BJY类型不在此播放
            } else if (currlecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS.getName())) {//保利威视频所播放的类型
                playingType = BLVS;
                String vid = currlecture.getWebVideoId();
                currentFragment = new VideoPolyvFragment.Builder(vid)
                        .overFlowInfo(mCourseDetail.getOver_flow_time(), mCourseDetail.getOver_flow_info(), mCourseDetail.getBuyFlag())
                        .playingBean(currlecture)
                        .studyInfo(mCourseDetail.getStudyCountPercentDouble(), mCourseDetail.getStudyFinishPercentDouble(), CommonUtil.toCreatePlayUUID())
                        .build();
                prepareVideoPlay(currentFragment, transaction);
            } else if (currlecture.getStorageType().equals(VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_CC.getName())) {
                //CC类型不在此播放
            } else {
                playingType = WEB;
                currentFragment = VideoWebFragment.newInstance(currlecture.getWebVideoDomain());
                prepareVideoPlay(currentFragment, transaction);
            }
        } else if ("flash".equalsIgnoreCase(currlecture.getFileType())) {
            ToastUtil.showStringToast(mCtx,"暂不支持此类文件的播放");
        } else if ("doc".equalsIgnoreCase(currlecture.getFileType())
                || "ppt".equalsIgnoreCase(currlecture.getFileType())) {
            // Documents are not shown in the header; the presenter is asked for their path with
            // the shown codes.
            presenter.getCourseVideoPath2(currlecture.getFileId(), 1001, 1);
        } else if ("tests".equalsIgnoreCase(currlecture.getFileType()) ||
                "test".equalsIgnoreCase(currlecture.getFileType())) {
            ToastUtil.showToast(mCtx, R.string.bar_no_open);
        } else if ("audio".equalsIgnoreCase(currlecture.getFileType())) {
            // Audio only requests its path here; the player is attached later, when a URL reaches
            // toPlayMp3.
            presenter.getCourseVideoPath(currlecture.getFileId(), 1003);
            mPlayingBean = currlecture;
            mPlayingBean.setPlaying(true);
            presenter.refreshVideoStatus();
        }
        transaction.commit();
    }

    @Override
    public void toPlayMp3(String url) {
        playingType = WEB;
        initWebPlay(url);
        if (CheckUtil.isNotEmpty(url)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            prepareVideoPlay(VideoWebFragment.newInstance(url), transaction);
            transaction.commit();
        }
    }

    private void prepareVideoPlay(Fragment w, FragmentTransaction transaction) {
        // Clears leftover views, shows the container and makes the cover INVISIBLE so the header
        // keeps its size; the caller commits the transaction.
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.VISIBLE);
        mShow.setVisibility(View.INVISIBLE);
        transaction.replace(R.id.detail_show_view, w);
    }

    @Override
    public void prepareTest() {
        mShowLayout.removeAllViews();
        mShowLayout.setVisibility(View.INVISIBLE);
        mShow.setVisibility(View.VISIBLE);
        if (mPlayingBean != null) {
            mPlayingBean.setPlaying(false);
            presenter.refreshVideoStatus();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (CheckUtil.isNotEmpty(currentFragment)) {
            transaction.remove(currentFragment);
            transaction.commit();
            currentFragment = null;
        }
    }


    private void initWebPlay(String url) {
        mShowLayout.setVisibility(View.GONE);
    }

    @Override
    public void reSetDetailShowView() {
        mShowLayout.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPDFStateChangeEvent(PDFStateChangeEvent event) {
        flagStudyLength(event.duration, 180000L, currlecture, playUUID);
    }

    @Override
    public void flagStudyLength(long duration, long totalDuration, YunduoLecture lecture, long uuid) {
        if (totalDuration - duration < 1000) {
            duration = totalDuration;
        }
        if (lecture != null) {
            if (duration > totalDuration) duration = totalDuration;
            presenter.submitStudy(mCourseDetail, duration, lecture, this, uuid);
            if (duration == totalDuration)
                lecture.setPlaying(false);
            presenter.refreshVideoStatus();
        }
    }

    @Override
    public void autoPlayNext(YunduoLecture currlecture) {
        presenter.autoPlayNext(currlecture);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCourseDetail != null) {
            Map<String, Object> prop = new HashMap<>();
            prop.put("course_ID", mCourseDetail.getId());
            prop.put("course_name", mCourseDetail.getName());
            AnalysysAgent.track(this, "leave_course", prop);
            AnalysysAgent.setUploadNetworkType(255);
        }
        super.onDestroy();
        if (presenter.mDialog.isShowing()) {
            presenter.mDialog.dismiss();
        }
    }
}
