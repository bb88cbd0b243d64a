/*
 * Lists LiveFace sessions for one tab type, either live, face-to-face or a record list, grouped
 * into today, upcoming and history sections with a header on each. setData may arrive before the
 * view exists, so it stores its inputs and initView replays them once the views are bound.
 * getCurrentLiveFace computes a status hint for the current or next session from the same stored
 * list, using the tab type to choose between time-based and status-based rules. The sectioned rows
 * are built by initDatas into a shared list that the adapter receives.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DateUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetLiveAdapter;
import com.dravadex.yunduoketang.view.bean.CourseLiveFaceHintBean;
import com.dravadex.yunduoketang.view.widget.EmptyHintView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 直播 或者 面授的直播列表 共用
 */
public class MeetLiveFragment extends ScrollBaseFragment {
    /**
     * These values select the empty-list hint, the status rules in getCurrentLiveFace and the
     * adapter's display mode.
     */
    public static final int TAB_LIVE = 1000;
    public static final int TAB_FACE = 1001;
    public static final int TAB_RECORDLIST = 1002;

    /**
     * Defaults to TAB_LIVE when newInstance is not used.
     */
    int tabType = TAB_LIVE;

    @BindView(R.id.scrollview)
    ScrollView mScrollView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint_msg)
    EmptyHintView tv_hint_msg;

    MeetCourseDetailBaseActivity activity;
    MeetLiveAdapter mAdapter;
    /**
     * Kept so the call from initView can replay the message that arrived with the data.
     */
    String liveFaceMsg;
    public static MeetLiveFragment newInstance(MeetCourseDetailBaseActivity activity, int tabType) {
        MeetLiveFragment fragment = new MeetLiveFragment();
        fragment.activity = activity;
        fragment.tabType = tabType;
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_course_live);
        ButterKnife.bind(this, mContentView);
        mAdapter = new MeetLiveAdapter(activity);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Replays whatever setData stored before the views existed; an earlier setData call
        // returned early because recyclerView was still null.
        setData(live,liveFaceMsg);
    }

    @Override
    protected void setListener() {

    }

    //*******************************************************************
    //*******************************************************************
    //************** 滑动相关操作方法 **********************************
    //*******************************************************************
    //*******************************************************************
    @Override
    public boolean canScrollVertically(int direction) {
        // Reports false until the scroll view is bound.
        return mScrollView != null && mScrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (mScrollView != null) {
            // Converts the leftover fling distance into a smooth scroll of the inner scroll view.
            mScrollView.smoothScrollBy(0, y);
        }
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserVisible(boolean isFirstVisible) {

    }

    /**
     * Starts empty so getCurrentLiveFace and the replay in initView work before any data arrives.
     */
    List<LiveFace> live = new ArrayList<>();

    /**
     * Returns null for an empty list unless this is the record list tab, which gets a fixed "暂无约课"
     * hint. Otherwise showHint is set, and the state text and time are chosen by tab type.
     */
    public CourseLiveFaceHintBean getCurrentLiveFace() {
        if (CheckUtil.isEmpty(live)) {
            if (tabType == TAB_RECORDLIST) {
                CourseLiveFaceHintBean courseLiveFaceHintBean = new CourseLiveFaceHintBean();
                courseLiveFaceHintBean.setLiveStateHint("暂无约课");
                courseLiveFaceHintBean.setShowHint(true);
                return courseLiveFaceHintBean;
            }
            return null;
        }
        Date now = DateUtil.getNow();
        CourseLiveFaceHintBean courseLiveFaceHint = new CourseLiveFaceHintBean();
        courseLiveFaceHint.setShowHint(true);
        switch (tabType) {
            case TAB_LIVE:
            case TAB_RECORDLIST:
                // For live and record list tabs, only the session CommonUtil.getRecentLive picks
                // from the current time is considered; none found gives "暂无直播".
                LiveFace recentLiveFace = CommonUtil.getRecentLive(now, live);
                if (CheckUtil.isEmpty(recentLiveFace)) {
                    courseLiveFaceHint.setLiveStateHint("暂无直播");
                    break;
                }
                courseLiveFaceHint.setLiveFace(recentLiveFace);

                String startDateStr = null;
                String endDateStr = null;
                Date date1 = null;
                Date date2 = null;
                try {
                    // Date and time strings are joined with one space so FORMATOR_HM can parse a
                    // full start and end moment.
                    startDateStr = recentLiveFace.getLessonDate() + " " + recentLiveFace.getLessonTimeStart();
                    endDateStr = recentLiveFace.getLessonDate() + " " + recentLiveFace.getLessonTimeEnd();

                    date1 = DateUtil.FORMATOR_HM.parse(startDateStr);//待比较的date
                    date2 = DateUtil.FORMATOR_HM.parse(endDateStr);
                    // On the same day the hint depends on the clock, and both ends count as live:
                    // e.g. a session running 19:00 to 21:00 reads "正在直播" at 20:00 or exactly
                    // 21:00, and "即将开始" at 18:00.
                    if (DateUtil.isSameDay(now, date1)) {
                        if (date1.getTime() <= now.getTime() && now.getTime() <= date2.getTime()) {
                            courseLiveFaceHint.setLiveStateHint("正在直播");
                            courseLiveFaceHint.setLiveTime(recentLiveFace.getLessonName());
                        } else {
                            courseLiveFaceHint.setLiveStateHint("即将开始");
                            courseLiveFaceHint.setLiveTime(recentLiveFace.getLessonName());
                        }
                        break;
                    } else {
                        // For another day the state reads "暂无直播" and the live face is cleared, but
                        // the time line still shows the next session's date as yyyy/MM/dd with its
                        // start and end times.
                        date1 = DateUtil.FORMATOR_YMD.parse(recentLiveFace.getLessonDate());//待比较的date
                        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy/MM/dd");
                        courseLiveFaceHint.setLiveStateHint("暂无直播");
                        courseLiveFaceHint.setLiveTime("下次直播：" + monthFormat.format(date1) + "  " + recentLiveFace.getLessonTimeStart() + "-" + recentLiveFace.getLessonTimeEnd());
                        courseLiveFaceHint.setLiveFace(null);
                        break;
                    }
                } catch (Exception e) {

                }
                break;
            case TAB_FACE:
                // Face-to-face uses the session's result status rather than times: 12 gives
                // "即将开始", 11 gives "开课中", and any other value or no session gives "暂无面授".
                LiveFace currentFace = CommonUtil.getCurrentFace(now, live);
                if (CheckUtil.isEmpty(currentFace)) {
                    courseLiveFaceHint.setLiveStateHint("暂无面授");
                    break;
                }
                int resultStatus = currentFace.getResultStatus();
                if (resultStatus == 12) {
                    courseLiveFaceHint.setLiveStateHint("即将开始");
                } else if (resultStatus == 11) {
                    courseLiveFaceHint.setLiveStateHint("开课中");
                } else {
                    courseLiveFaceHint.setLiveStateHint("暂无面授");
                }
                break;

        }
        return courseLiveFaceHint;
    }

    /**
     * Always stores both arguments first, so getCurrentLiveFace and the later replay in initView
     * see them even when the view is not ready.
     */
    public void setData(List<LiveFace> live, String liveFaceMsg) {
        this.live = live;
        this.liveFaceMsg = liveFaceMsg;
        if (CheckUtil.isEmpty(recyclerView)) {
            return;
        }
        // A non-empty server message other than "成功" (compared ignoring case) is shown in place of
        // an empty list.
        if (CheckUtil.isEmpty(live) && CheckUtil.isNotEmpty(liveFaceMsg)&&!"成功".equalsIgnoreCase(liveFaceMsg)) {
            tv_hint_msg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tv_hint_msg.setHintContent(liveFaceMsg);
        } else {
            List<LiveFace> today = new ArrayList<>();
            List<LiveFace> tommorow = new ArrayList<>();
            List<LiveFace> history = new ArrayList<>();
            if (CheckUtil.isNotEmpty(this.live)) {
                for (int i = 0; i < this.live.size(); i++) {
                    // Only the exact day status values "today", "tommorow" and "yestoday" are
                    // kept; items with any other value are dropped from the list.
                    if (this.live.get(i).getDayStatus().equals("today")) {
                        today.add(this.live.get(i));
                    } else if (this.live.get(i).getDayStatus().equals("tommorow")) {
                        tommorow.add(this.live.get(i));
                    } else if (this.live.get(i).getDayStatus().equals("yestoday")) {
                        history.add(this.live.get(i));
                    }
                }
            }

            // All three buckets empty shows a tab-specific string resource instead of the list.
            boolean isEmpty = CheckUtil.isEmpty(today) && CheckUtil.isEmpty(tommorow) && CheckUtil.isEmpty(history);
            if (isEmpty) {
                tv_hint_msg.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                switch (tabType) {
                    case TAB_LIVE:
                        tv_hint_msg.setHintContent(R.string.live_is_empty_hint);
                        break;
                    case TAB_FACE:
                        tv_hint_msg.setHintContent(R.string.face_is_empty_hint);
                        break;
                    case TAB_RECORDLIST:
                        tv_hint_msg.setHintContent(R.string.recordlist_is_empty_hint);
                        break;
                }
            } else {
                tv_hint_msg.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Rebuilt on each call with sections in a fixed order: today, then future, then
                // history.
                datas = new ArrayList<>();
                initDatas(today, R.string.today_course);
                initDatas(tommorow, R.string.future_course);
                initDatas(history, R.string.history_course);
                // The tab type is set before the new rows so the adapter renders them for the
                // right tab.
                mAdapter.setTabType(tabType);
                mAdapter.setNewData(datas);
            }

        }
    }

    List<LiveFace> datas;

    /**
     * Mutates the caller's LiveFace items in place, so they must not be shared with another list.
     * Example: today with 3 items, tomorrow with 0 and history with 1 yields 5 rows. Those are 3
     * today rows (the first headed, the first two with dividers), one placeholder, and one headed
     * history row without a divider.
     */
    private void initDatas(List<LiveFace> list, int headTitleId) {
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                LiveFace zcflAllLiveListBeanAll = list.get(i);
                if (i == 0) {
                    zcflAllLiveListBeanAll.setMeetHeadTitleId(headTitleId);
                }
                if (i < list.size() - 1) {
                    zcflAllLiveListBeanAll.setMeetShowDivider(true);
                } else {
                    zcflAllLiveListBeanAll.setMeetShowDivider(false);
                }
                zcflAllLiveListBeanAll.setMeetIsEmpty(false);
                datas.add(zcflAllLiveListBeanAll);
            }

        } else {
            // An empty section still gets one placeholder row carrying its header, so every
            // section title appears.
            LiveFace zcflAllLiveListBeanAll = new LiveFace();
            zcflAllLiveListBeanAll.setMeetHeadTitleId(headTitleId);
            zcflAllLiveListBeanAll.setMeetShowDivider(false);
            zcflAllLiveListBeanAll.setMeetIsEmpty(true);
            datas.add(zcflAllLiveListBeanAll);

        }
    }
}
