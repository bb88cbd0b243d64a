/*
 * Declares, without implementing any of it, what a course-detail screen offers its fragments,
 * adapters and presenter. That covers the DAO session and NetManager, each under two getter names,
 * the presenter, and the current CourseBean and class-type id. It also covers actions for live and
 * video playback, MP3 playback, tests, automatic next-lecture playback and study-progress
 * reporting. The only state held here is jumpflag and playUUID, both public and mutable. Every
 * other piece of behaviour comes from subclasses.
 */
package com.dravadex.yunduoketang.view.activity;

import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.LiveFace;
import com.dravadex.yunduoketang.net.response.bean.VideoCourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.view.activity.presenter.MeetDetailPresenter;
import com.dravadex.yunduoketang.view.adapter.BasePagerAdapter;

/**
 * 课程详情页的基类:详情页的各个Fragment、适配器和Presenter通过它取数据、播放和跳转
 */
public abstract class MeetCourseDetailBaseActivity extends BaseActivity {
    //跳转标记,由启动的Intent带入
    public int jumpflag = 0;
    //本次播放的标识,提交学习进度时使用
    public long playUUID;

    public abstract DaoSession getMDaoSession();

    public abstract NetManager getMNetManager();

    public abstract DaoSession getDaoSession();

    public abstract NetManager getNetManager();

    public abstract MeetDetailPresenter getPresenter();

    public abstract CourseBean getmCourseDetail();

    public abstract void setCourseDetail(CourseBean mCourseDetail);

    public abstract long getClassTypeId();

    public abstract void setClassTypeId(long id);

    public abstract int getCoursePkgId();

    public abstract boolean isOnlyShowOneItem();

    public abstract void changeOnlyShowOneItem();

    public abstract void refreshData();

    public abstract void initData(BasePagerAdapter adapter);

    public abstract void toLivePage();

    public abstract void onLiveClick(LiveFace liveFace);

    public abstract void onVideoClick(VideoCourseBean bean, YunduoLecture currlecture, boolean isAudio);

    public abstract void play(VideoCourseBean bean, YunduoLecture currlecture);

    public abstract void toPlayMp3(String url);

    public abstract void prepareTest();

    public abstract void reSetDetailShowView();

    public abstract void flagStudyLength(long duration, long totalDuration, YunduoLecture lecture, long uuid);

    public abstract void autoPlayNext(YunduoLecture currlecture);
}
