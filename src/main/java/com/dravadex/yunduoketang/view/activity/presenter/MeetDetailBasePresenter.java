/*
 * Base for course detail presenters. It holds the NetManager, DaoSession and detail Activity
 * passed in, offers toast helpers, and turns a study report into a SubmitStudyEvent on the default
 * EventBus. Subclasses supply the lecture lookup by id, which toNextPlayPage uses to play a
 * downloaded video through the Activity.
 */
package com.dravadex.yunduoketang.view.activity.presenter;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.response.bean.CourseBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.event.SubmitStudyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情Presenter的基类:提示、学习进度提交和本地缓存视频的播放
 */
public abstract class MeetDetailBasePresenter {
    protected NetManager mNetManager;
    protected DaoSession mDaoSession;
    protected MeetCourseDetailBaseActivity baseActivity;

    public MeetDetailBasePresenter(NetManager manager, DaoSession session, MeetCourseDetailBaseActivity activity) {
        this.mNetManager = manager;
        this.mDaoSession = session;
        this.baseActivity = activity;
    }

    public abstract void autoPlayNext(YunduoLecture lecture);

    public abstract int getSeekToPosition(long leid);

    public abstract YunduoLecture getYunduoLectureByLeid(long leid);

    public void notice() {
        ToastUtil.showToast(baseActivity, R.string.network_data_error);
    }

    public void notice(String msg) {
        ToastUtil.showStringToast(baseActivity, msg);
    }

    /**
     * 学习进度交给MainActivity入库并由上传服务提交,总时长取小节的视频时长,没有时按已学时长计
     */
    public void submitStudy(CourseBean course, long duration, YunduoLecture lecture, MeetCourseDetailBaseActivity activity, long uuid) {
        // A missing course or lecture drops the report without any event.
        if (CheckUtil.isEmpty(course) || CheckUtil.isEmpty(lecture)) {
            return;
        }
        // The total comes from the lecture's videoTime; if that is empty, unparseable or zero, the
        // watched duration is used as the total.
        long total = toMillis(lecture.getVideoTime());
        if (total <= 0) {
            total = duration;
        }
        // No request is made here; the event is posted for its subscribers and carries the class
        // type id, lecture id, uuid, watched duration and total.
        EventBus.getDefault().post(new SubmitStudyEvent(activity.getClassTypeId(), lecture.getId(), uuid, duration, total, true));
    }

    //视频时长 时:分:秒 或 分:秒 转为毫秒
    private long toMillis(String time) {
        if (CheckUtil.isEmpty(time)) {
            return 0;
        }
        long sec = 0;
        try {
            for (String part : time.trim().split(":")) {
                // Each colon-separated part multiplies the running seconds by 60 before adding
                // itself. For example 1:02:03 gives (1*60+2)*60+3 = 3723 s, which is 3723000 ms,
                // and 05:30 gives 330000 ms.
                sec = sec * 60 + Long.parseLong(part.trim());
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return sec * 1000;
    }

    /**
     * 播放已下载完成的视频:播放器按vid优先读取本地文件
     */
    public void toNextPlayPage(DownLoadVideo video) {
        // If no lecture matches the download's lesson id, nothing plays.
        YunduoLecture lecture = getYunduoLectureByLeid(video.getLessonId());
        if (CheckUtil.isNotEmpty(lecture)) {
            baseActivity.play(null, lecture);
        }
    }
}
