/*
 * Shows a course's recorded lectures as chapters that expand into their lectures. setData may run
 * before or after initView: it always prepares the chapter beans but fills the list only once the
 * RecyclerView exists, and initView fills from whatever videoList holds, which may still be the
 * empty default. The same videoList also feeds the study-time sum and the download check. The
 * scroll hooks pass the outer scroll container's queries and flings on to the RecyclerView.
 */
package com.dravadex.yunduoketang.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.adapter.MeetVideoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录中的录播页:章节和小节的展开列表
 */
public class MeetVideoFragment extends ScrollBaseFragment {
    RecyclerView recyclerView;
    MeetCourseDetailBaseActivity activity;
    MeetVideoAdapter mAdapter;
    /**
     * Starts empty so that fillList and getStudyLen work before any setData call.
     */
    List<VideoCourseBean> videoList = new ArrayList<>();

    public static MeetVideoFragment newInstance(MeetCourseDetailBaseActivity activity) {
        MeetVideoFragment fragment = new MeetVideoFragment();
        fragment.activity = activity;
        return fragment;
    }

    /**
     * 小节记下所在章节的下标,章节的最后一个小节不显示分隔线
     */
    public void setData(List<VideoCourseBean> list) {
        videoList = list == null ? new ArrayList<>() : list;
        for (int i = 0; i < videoList.size(); i++) {
            VideoCourseBean chapter = videoList.get(i);
            List<YunduoLecture> lectures = chapter.getLectures() == null ? new ArrayList<>() : chapter.getLectures();
            // Checked once per chapter, before the loop: lectures are added as sub-items only when
            // the chapter has none yet, so a repeated setData with the same beans does not add
            // them twice, while parent position and line flags are still refreshed.
            boolean addSub = !chapter.hasSubItem();
            for (int j = 0; j < lectures.size(); j++) {
                lectures.get(j).setParentPosition(i);
                // With three lectures, j = 0 and 1 give true and j = 2 gives false, so only the
                // last lecture has no line.
                lectures.get(j).setShowBottomLine(j < lectures.size() - 1);
                if (addSub) {
                    chapter.addSubItem(lectures.get(j));
                }
            }
        }
        // Before initView the RecyclerView is null; initView will fill the list from videoList
        // later.
        if (recyclerView != null) {
            fillList();
        }
    }

    private void fillList() {
        List<MultiItemEntity> data = new ArrayList<>();
        // Only chapters go in at first; expandAll then inserts each chapter's sub-items after it.
        data.addAll(videoList);
        // A new adapter is built on every fill, so any expanded or collapsed state from before is
        // discarded.
        mAdapter = new MeetVideoAdapter(activity, data, videoList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.expandAll();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_meet_video);
        recyclerView = mContentView.findViewById(R.id.recyclerview);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        fillList();
    }

    /**
     * Redraws all rows without touching the data, so changed lecture states in the existing beans
     * show up.
     */
    public void refreshVideoStatus() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null until an adapter has been created by fillList.
     */
    public Object[] getUnFinishVideo() {
        return mAdapter == null ? null : mAdapter.getUnFinishVideo();
    }

    /**
     * 已学习的总时长(秒)
     */
    public int getStudyLen() {
        // Sums getStudyLength of all lectures; chapters with null lectures add nothing. For
        // example, lectures of 30 and 45 plus a chapter with no lectures give 75.
        int len = 0;
        for (VideoCourseBean chapter : videoList) {
            if (chapter.getLectures() != null) {
                for (YunduoLecture lecture : chapter.getLectures()) {
                    len += lecture.getStudyLength();
                }
            }
        }
        return len;
    }

    /**
     * 已购买并且有可下载(保利威或CC)的视频时显示下载按钮
     */
    public boolean isShowDownLoadView() {
        CourseBean course = activity.getmCourseDetail();
        // Only a buy flag of exactly 1 counts as bought; a null course, a null flag or any other
        // value hides the button.
        if (course == null || course.getBuyFlag() == null || course.getBuyFlag() != 1) {
            return false;
        }
        return CheckUtil.isNotEmpty(CommonUtil.getDownLoadVideoByVCB(course, videoList, activity));
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Before the view exists this returns false, so the RecyclerView never claims the scroll.
        return recyclerView != null && recyclerView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        if (recyclerView != null) {
            // y is the remaining distance in pixels, scrolled smoothly inside the list; the
            // duration is not used.
            recyclerView.smoothScrollBy(0, y);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onFirstUserVisible(boolean isFirst) {
    }

    @Override
    public void onUserVisible() {
    }

    @Override
    public void onUserInvisible() {
    }
}
