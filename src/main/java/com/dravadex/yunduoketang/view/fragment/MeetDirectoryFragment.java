/*
 * Builds the course directory screen, which pages between a recorded-video list and two
 * MeetLiveFragment lists (live and face-to-face) using a tab strip above a NoScrollViewPager.
 * setData decides from the course flags which pages exist and builds them. It also builds the
 * matching tab entries and a parallel tag list that the pager adapter keeps. Tab taps and page
 * changes are mirrored onto each other in setListener. Scroll and fling queries from the enclosing
 * screen are forwarded to whichever page is current, so they only work after setData has created
 * an adapter.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.ScreenUtils;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.bean.TabEntity;
import com.dravadex.yunduoketang.view.event.TabChangeEvent;
import com.dravadex.yunduoketang.view.widget.DensityUtil;
import com.dravadex.yunduoketang.view.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetDirectoryFragment extends ScrollBaseFragment {
    /**
     * Replaced with a fresh list on every setData call, so tabs from an earlier call never carry
     * over.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    /**
     * Each page field stays null unless its course flag is 1 in setData; mFaceFragment is the same
     * class as mLiveFragment, built with TAB_FACE instead of TAB_LIVE.
     */
    MeetVideoFragment mVideoFragment;
    MeetLiveFragment mLiveFragment;
    MeetLiveFragment mFaceFragment;
    MeetCourseDetailBaseActivity activity;
    BasePagerAdapter mBasePagerAdapter;

    /**
     * The host activity is stored straight on the instance; setData passes it to every page it
     * creates, and its support fragment manager backs the pager adapter.
     */
    public static MeetDirectoryFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetDirectoryFragment fragment = new MeetDirectoryFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_directory);
        ButterKnife.bind(this, mContentView);
        // Splits the screen into three equal tab widths whatever the tab count, e.g. a
        // 1080-pixel-wide screen gives 360 pixels per tab, which is converted by
        // DensityUtil.px2dip before setTabWidth receives it.
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int tabWidth = screenWidth / 3;
        int px2dip = DensityUtil.px2dip(getContext(), tabWidth);
        commontablayout.setTabWidth(px2dip);
    }

    /**
     * Only R.string.live and R.string.on_face map to a page; any other tag, such as
     * R.string.video, yields null. The page for the given tag must have been created by setData.
     */
    public CourseLiveFaceHintBean getCurrentLiveFaceByTabTag(int tabTag) {
        CourseLiveFaceHintBean courseLiveFaceHint = null;
        switch (tabTag) {
            case R.string.live:
                courseLiveFaceHint = mLiveFragment.getCurrentLiveFace();
                break;
            case R.string.on_face:
                courseLiveFaceHint = mFaceFragment.getCurrentLiveFace();
                break;
        }
        return courseLiveFaceHint;
    }

    /**
     * Reports false when the course has no video tab, since mVideoFragment is then still null.
     */
    public boolean isShowDownLoadView() {
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            return mVideoFragment.isShowDownLoadView();
        }
        return false;
    }


    /**
     * Pages are appended in a fixed order (video, live, face), and each enabled page adds one
     * fragment, one tag and one tab entry. The three lists therefore stay aligned by position.
     */
    public void setData(CourseBean courseInfo, List<LiveFace> mLiveList, List<LiveFace> mFaceList, List<VideoCourseBean> mVideoList, String liveFaceMsg) {
        ArrayList<Fragment> mFragmentList = new ArrayList<>();
        mTabEntities = new ArrayList<>();
        List<Object> otherTag = new ArrayList<>();
        // The flag must equal the boxed value 1; any other value skips this page entirely.
        if (courseInfo.getVideoFlag().equals(1)) {
            mFragmentList.add(mVideoFragment = MeetVideoFragment.newInstance(activity));
            mVideoFragment.setData(mVideoList);
            // The video title always carries the count, so an empty list shows "录播(0)", whereas
            // the live and face titles below omit the bracket when their list is empty.
            String videoTabTile = "录播" + "(" + mVideoList.size() + ")";
            otherTag.add(R.string.video);
            mTabEntities.add(new TabEntity(videoTabTile, R.mipmap.lubo_select, R.mipmap.lubo_gray));
        }
        if (courseInfo.getLiveFlag().equals(1)) {
            mFragmentList.add(mLiveFragment = MeetLiveFragment.newInstance(activity, MeetLiveFragment.TAB_LIVE));
            mLiveFragment.setData(mLiveList, liveFaceMsg);
            StringBuffer liveTabTileStringBuffer = new StringBuffer("直播");
            if (CheckUtil.isNotEmpty(mLiveList)) {
                liveTabTileStringBuffer.append("(");
                liveTabTileStringBuffer.append(mLiveList.size());
                liveTabTileStringBuffer.append(")");
            }
            String liveTabTile = liveTabTileStringBuffer.toString();
            // The tag recorded here is what getCurrentTabTag and getCurrentLiveFaceByTabTag later
            // switch on.
            otherTag.add(R.string.live);
            mTabEntities.add(new TabEntity(liveTabTile, R.mipmap.zhibo_select, R.mipmap.zhibo_gray));
        }
        if (courseInfo.getFaceFlag().equals(1)) {
            mFragmentList.add(mFaceFragment = MeetLiveFragment.newInstance(activity, MeetLiveFragment.TAB_FACE));
            mFaceFragment.setData(mFaceList, liveFaceMsg);
            StringBuffer mianshouTabTileStringBuffer = new StringBuffer("面授课");
            if (CheckUtil.isNotEmpty(mFaceList)) {
                mianshouTabTileStringBuffer.append("(");
                mianshouTabTileStringBuffer.append(mFaceList.size());
                mianshouTabTileStringBuffer.append(")");
            }
            String mianshouTabTile = mianshouTabTileStringBuffer.toString();
            otherTag.add(R.string.on_face);
            mTabEntities.add(new TabEntity(mianshouTabTile, R.mipmap.mianshou_select, R.mipmap.mianshou_gray));
        }


        // With no flag set, nothing is styled or bound and any previous adapter stays on the
        // pager.
        if (CheckUtil.isEmpty(mTabEntities)) {
            return;
        }

        commontablayout.setTextSelectColor(CommonUtil.getColor(R.color.blue));
        commontablayout.setTextUnselectColor(CommonUtil.getColor(R.color.commontablayout_unselectcolor));
        commontablayout.setUnderlineColor(CommonUtil.getColor(R.color.tab_underline_color));
        commontablayout.setIndicatorColor(CommonUtil.getColor(R.color.tab_underline_color));
        commontablayout.setTabData(mTabEntities);
        int commontablayoutVisibility = View.VISIBLE;
        // A single page needs no switcher, so the strip is hidden for one tab and shown for two or
        // three.
        if (mTabEntities.size() <= 1) {
            commontablayoutVisibility = View.GONE;
        }
        commontablayout.setVisibility(commontablayoutVisibility);

        // The adapter receives the fragment list and the parallel tag list; position i of one
        // matches position i of the other.
        mBasePagerAdapter = new BasePagerAdapter(activity.getSupportFragmentManager(), mFragmentList, otherTag);
        mViewPager.setAdapter(mBasePagerAdapter);
    }


    @Override
    protected void setListener() {
        // A tab tap moves the pager and then posts TabChangeEvent on the default EventBus, so
        // subscribers hear of the switch after the page has changed.
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                EventBus.getDefault().post(new TabChangeEvent());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps the tab strip in step when the page changes from code rather than from a tab tap.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                commontablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void refreshVideoStatus() {
        if (CheckUtil.isNotEmpty(mVideoFragment)) {
            mVideoFragment.refreshVideoStatus();
        }
    }

    /**
     * Delegates without a check, so callers must only use it when the course has a video tab.
     */
    public Object[] getUnFinishVideo() {
        return mVideoFragment.getUnFinishVideo();
    }

    public int getStudyLen() {
        return mVideoFragment.getStudyLen();
    }

    /**
     * Maps the pager's current position back to its tag; e.g. with only live and face enabled,
     * position 1 returns R.string.on_face.
     */
    public int getCurrentTabTag() {
        return (int) mBasePagerAdapter.getOtherTagByPosition(mViewPager.getmCurrentPosition());

    }


    //*******************************************************************
    //*******************************************************************
    //************** 滑动相关操作方法 **********************************
    //*******************************************************************
    //*******************************************************************

    @Override
    public boolean canScrollVertically(int direction) {
        // Answers for the current page; before any adapter exists, or if the page fragment is
        // empty, it reports that no vertical scroll is possible.
        if (CheckUtil.isNotEmpty(mBasePagerAdapter) && CheckUtil.isNotEmpty(mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition()))) {
            // The cast requires every page placed in the pager to extend ScrollBaseFragment.
            return ((ScrollBaseFragment) (mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition()))).canScrollVertically(direction);
        }
        return false;
    }

    /**
     * Forwards the fling to the current page with no adapter check, so it needs setData to have
     * run with at least one flag set.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        ((ScrollBaseFragment) (mBasePagerAdapter.getItem(mViewPager.getmCurrentPosition()))).onFlingOver(y, duration);
    }

    @Override
    public void onFirstUserVisible(boolean visible) {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onUserVisible() {

    }
}
