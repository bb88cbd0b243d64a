package com.dravadex.yunduoketang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.bean.MeetNumInfo;
import com.dravadex.yunduoketang.database.bean.TeacherHourBean;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopicConfig;
import com.dravadex.yunduoketang.database.bean.TikuTopicOption;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.database.dao.TeacherHourBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuTopicOptionDao;
import com.dravadex.yunduoketang.view.bean.CourseDownloadBean;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.MeetErrorTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.database.bean.Company;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestHis;
import com.dravadex.yunduoketang.database.bean.CourseAfterTestResult;
import com.dravadex.yunduoketang.database.bean.DownLoadVideoPermission;
import com.dravadex.yunduoketang.database.bean.School;
import com.dravadex.yunduoketang.database.bean.Subject;
import com.dravadex.yunduoketang.database.bean.SubmitStudyProgressBean;
import com.dravadex.yunduoketang.database.bean.TikuChapter;
import com.dravadex.yunduoketang.database.bean.TikuPaper;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuSection;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserCollect;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.bean.TikuUserWrong;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestHisDao;
import com.dravadex.yunduoketang.database.dao.CourseAfterTestResultDao;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoPermissionDao;
import com.dravadex.yunduoketang.database.dao.SchoolDao;
import com.dravadex.yunduoketang.database.dao.SubjectDao;
import com.dravadex.yunduoketang.database.dao.SubmitStudyProgressBeanDao;
import com.dravadex.yunduoketang.database.dao.TikuChapterDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperDao;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuSectionDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicDao;
import com.dravadex.yunduoketang.database.dao.TikuUserBatchTopicNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserCollectDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseAnswerNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseDao;
import com.dravadex.yunduoketang.database.dao.TikuUserExerciseNetDao;
import com.dravadex.yunduoketang.database.dao.TikuUserWrongDao;
import com.dravadex.yunduoketang.net.response.bean.SyncResBean;
import com.dravadex.yunduoketang.net.response.bean.TikuUserExeriseBean;
import com.dravadex.yunduoketang.view.activity.SubjectBaseActivity;
import com.dravadex.yunduoketang.view.activity.TopicActivity;
import com.dravadex.yunduoketang.view.bean.WebCallBackBean;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.ExerciseTypeEnum;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库工具类
 */
public class SqlUtil {

    /**
     * Keeps MeetNumInfo as a single-row table. Inside one transaction every existing row is
     * deleted and then the new totals are inserted, so the delete and the insert commit together
     * or not at all. That single row is what getMeetInfo reads at index 0. If either step throws,
     * runInTx rolls back and the previous row stays in place.
     */
    public static void updateMeetInfo(final DaoSession mDaoSession, final int totalClassHour, final int lessonPlan) {
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                //保存数据库
                mDaoSession.getMeetNumInfoDao().deleteAll();
                MeetNumInfo info = new MeetNumInfo();
                info.setTotalClassHour(totalClassHour);
                info.setLessonPlan(lessonPlan);
                mDaoSession.getMeetNumInfoDao().insertOrReplace(info);
            }
        });
    }

    /**
     * Reads the row that updateMeetInfo writes. The table must already hold a row: with an empty
     * table loadAll returns an empty list, and get(0) throws IndexOutOfBoundsException.
     */
    public static MeetNumInfo getMeetInfo(DaoSession session) {
        return session.getMeetNumInfoDao().loadAll().get(0);
    }

    /**
     * 获取上课时间
     */
    public static List<TeacherHourBean> getLocalMeetHour(DaoSession mDaoSession) {
        // Returns only rows with IsHasMeetHour 0, the flag saveTeacherHourBean writes for hours
        // the user picks; rows with flag 1 are the set that saveHasMeetHour replaces as a whole.
        // Rows are ordered by teacher, then date, then start time, with TimeBegin compared as
        // stored text. Example: teacher 3 on day D at "09:00" comes before teacher 3 on day D at
        // "14:00", and both come before any row of teacher 4.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .orderAsc(TeacherHourBeanDao.Properties.TeacherId, TeacherHourBeanDao.Properties.TimeDate, TeacherHourBeanDao.Properties.TimeBegin)
                .list();
    }

    /**
     * 获取本地上课时间数量
     */
    public static long getLocalMeetHourNum(DaoSession mDaoSession) {
        // Uses the same flag-0 filter as getLocalMeetHour, so this count always equals the size of
        // that list.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .count();
    }

    /**
     * 获取本地已经在服务器有记录的上课时间数量
     */
    public static long getLocalMeetedInServer(DaoSession mDaoSession) {
        // Counts the user's picked hours (flag 0) whose ErrorType is meeted, deleted-meeted or
        // other; updateTeacherHourBeanOut writes these types. Rows still at TYPE_NORMAL, the value
        // saveTeacherHourBean sets, are not counted.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.ErrorType.in(MeetErrorTypeEnum.TYPE_MEETED.getType(), MeetErrorTypeEnum.TYPE_DEL_MEETED.getType(), MeetErrorTypeEnum.TYPE_OTHER.getType()))
                .count();
    }

    /**
     * 服务器已经拥有上课时间
     */
    public static boolean isServerMeeted(DaoSession mDaoSession, TeacherHourBean bean) {
        // Looks only at flag-1 rows and matches on date and start time but not on teacher, so a
        // stored hour of any teacher in that slot makes this true. getTimeDate() is unboxed with
        // longValue(), so the bean must carry a date.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1), TeacherHourBeanDao.Properties.TimeDate.eq(bean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(bean.getTimeBegin()))
                .count() > 0;
    }

    /**
     * 保存服务器读取到的上课时间
     */
    public static void saveHasMeetHour(final DaoSession mDaoSession, final List<TeacherHourBean> tempList) {

        // Replaces the whole flag-1 set in one transaction: all existing flag-1 rows are deleted
        // and tempList is inserted as given. Afterwards the stored set equals the latest list.
        // IsHasMeetHour is not set on the incoming beans here; they keep whatever flag the caller
        // gave them. Flag-0 rows picked locally are not touched.
        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<TeacherHourBean> localHasHour = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1)).list();
                if (CheckUtil.isNotEmpty(localHasHour)) {
                    mDaoSession.getTeacherHourBeanDao().deleteInTx(localHasHour);
                }

                mDaoSession.getTeacherHourBeanDao().insertInTx(tempList);
            }
        });
    }

    /**
     * 点击保存或者取消
     */
    public static void saveOrRemoveTeacherHourBean(Context context, DaoSession mDaoSession, TeacherHourBean teacherHourBean) {
        // CheckUtil.isEmpty decides whether the bean counts as empty; an empty bean returns before
        // any query.
        if (CheckUtil.isEmpty(teacherHourBean)) {
            return;
        }

        // Works as a toggle. When a flag-0 row with the same teacher, date and start time exists,
        // every such row is removed; otherwise the bean is stored as a new pick. Two calls with
        // the same slot therefore return the table to its starting state.
        if (isContainInTeacherHourBeans(mDaoSession, teacherHourBean)) {
            removeTeacherHourBean(mDaoSession, teacherHourBean);
        } else {
            saveTeacherHourBean(context, mDaoSession, teacherHourBean);
        }
    }

    /**
     * 保存上课时间
     *
     * @param mDaoSession     数据库
     * @param teacherHourBean 老师上课时间
     */
    public static void saveTeacherHourBean(Context context, DaoSession mDaoSession, TeacherHourBean teacherHourBean) {
        // Before the insert, the bean is reset to a fresh local pick: the student id from Setting
        // (narrowed to int), status 0, IsHasMeetHour 0, TYPE_NORMAL and an empty message. Error
        // marks that updateTeacherHourBeanOut put on the object earlier therefore never carry
        // over. The insert itself does not look for an existing row in the same slot; that check
        // lives in saveOrRemoveTeacherHourBean.
        if (CheckUtil.isEmpty(teacherHourBean) || CheckUtil.isEmpty(mDaoSession)) {
            return;
        }
        teacherHourBean.setStuId((int) Setting.getInstance(context).getStuId());
        teacherHourBean.setStatus(0);
        teacherHourBean.setIsHasMeetHour(0);
        teacherHourBean.setErrorType(MeetErrorTypeEnum.TYPE_NORMAL.getType());
        teacherHourBean.setErrorMsg("");
        mDaoSession.getTeacherHourBeanDao().insert(teacherHourBean);
    }

    /**
     * 更新上课时间
     */
    public static void updateTeacherHourBeanOut(DaoSession mDaoSession, List<Integer> localMeetedIds, int errorType, String msg) {
        // Marks the listed local picks with one error type and one message; for example, ids [5,
        // 9] with TYPE_MEETED both get that type. Ids that belong to flag-1 rows, or that do not
        // exist, fall out of the query. All matched rows are written back in one updateInTx batch.
        if (CheckUtil.isEmpty(localMeetedIds) || CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.Id.in(localMeetedIds))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            for (TeacherHourBean bean : list) {
                bean.setErrorType(errorType);
                bean.setErrorMsg(msg);
            }
            mDaoSession.getTeacherHourBeanDao().updateInTx(list);
        }
    }

    /**
     * 删除上课时间
     */
    public static void removeTeacherHourBean(DaoSession mDaoSession, TeacherHourBean teacherHourBean) {
        if (CheckUtil.isEmpty(teacherHourBean) || CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        // Deletes every flag-0 row in the same slot for the same teacher, so duplicate rows from
        // repeated inserts are removed together. The bean's own primary key plays no part in the
        // match.
        List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()), TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            mDaoSession.getTeacherHourBeanDao().deleteInTx(list);
        }
    }

    /**
     * 删除上课时间记录
     */
    public static void removeAllTeacherHourBean(DaoSession mDaoSession) {
        if (CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        // Clears only the local picks. Flag-1 rows stay, so isServerMeeted keeps answering from
        // them.
        List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0)).list();
        if (CheckUtil.isNotEmpty(list)) {
            mDaoSession.getTeacherHourBeanDao().deleteInTx(list);
        }
    }

    /**
     * 是否包含相同时间不同老师的课时
     */
    public static boolean isContainSameHourBdifferentTeacher(DaoSession mDaoSession, TeacherHourBean bean) {
        // True when any flag-0 row has the bean's date and start time but a different TeacherId.
        // Example: a pick for teacher 3 on day D at 09:00 makes this true for a bean of teacher 4
        // in the same slot, and false for a bean of teacher 3.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.notEq(bean.getTeacherId()), TeacherHourBeanDao.Properties.TimeDate.eq(bean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(bean.getTimeBegin()))
                .count() > 0;
    }

    /**
     * 是否包含该上课时间
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession, TeacherHourBean teacherHourBean) {
        // Exact-slot check that saveOrRemoveTeacherHourBean uses to choose between remove and
        // save. It matches the same four columns that removeTeacherHourBean deletes by, so a true
        // result means the removal will delete at least one row.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()), TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count() > 0;
    }

    /**
     * Overload that takes the slot as raw values instead of a bean. The query is the same, with
     * timeData compared to TimeDate directly.
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession, int teacherId, long timeData, String timeBegin) {
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.eq(teacherId), TeacherHourBeanDao.Properties.TimeDate.eq(timeData), TeacherHourBeanDao.Properties.TimeBegin.eq(timeBegin))
                .count() > 0;
    }


    /**
     * 删除一个课程下的视频
     *
     * @param list       视频
     * @param lessonId   小节id
     */
    public static void delecteDownLoadVideo(PolyvDownloadSQLiteHelper dao, DaoSession mDaoSession, List<DownLoadVideo> list, long lessonId, long loginBegin) {
        // A null or empty list does nothing. For each entry, the number of records for its vid is
        // read before that entry's rows are deleted. A count above 1 means another lesson or user
        // still holds a record of the same video, so only the database rows go and the file stays.
        // Example: a vid shared by two lessons counts 2, so removing it from one lesson keeps the
        // file; removing the last record counts 1 and also removes the file.
        if (CheckUtil.isEmpty(list))
            return;
        for (int i = 0; i < list.size(); i++) {//每一个视频
            DownLoadVideo videoList = list.get(i);
            VideoStorageTypeEnum videotype = VideoStorageTypeEnum.getTypeEnumByName(videoList.getStorageType());
            //看一个视频是否存在多条记录
            boolean isLottoneVideo = getDownLoadVideoNumbyVid(mDaoSession, videoList.getVid()) > 1;
            // The rows deleted are matched by the entry's own vid, lesson id and user id.
            List<DownLoadVideo> deletes = mDaoSession.getDownLoadVideoDao().queryBuilder()
                    .where(DownLoadVideoDao.Properties.Vid.eq(videoList.getVid()), DownLoadVideoDao.Properties.LessonId.eq(videoList.getLessonId()), DownLoadVideoDao.Properties.UserId.eq(videoList.getUserId()))
                    .list();
            if (CheckUtil.isNotEmpty(deletes)) {
                mDaoSession.getDownLoadVideoDao().deleteInTx(deletes);
            }

            // This skip comes after the row deletion, so a shared video still loses this lesson's
            // record.
            if (isLottoneVideo) {
                //不需要删除文件
                continue;
            }

            //删除文件
            switch (videotype) {
                // Only Polyv cloud storage has a file handled here. The Polyv helper's stored
                // download info for the vid supplies the vid and bitrate to clearPolyvDownload,
                // whose downloader deletes the video. The helper's own row is deleted afterwards,
                // which keeps Polyv's table in step with this app's table.
                case VIDEO_STORAGE_TYPE_BLVS://保利威视云存储
                    PolyvDownloadInfo downloadInfo = dao.getDownloadFileByVid(videoList.getVid());
                    if (CheckUtil.isNotEmpty(downloadInfo)) {
                        PolyvDownloaderManager.clearPolyvDownload(
                                downloadInfo.getVid(),
                                downloadInfo.getBitrate()).deleteVideo();
                        dao.delete(downloadInfo);
                    }
                    break;
                // Other storage types lose only their database rows.
                default:
                    break;
            }
        }
    }

    /**
     * 某一状态的视频数量，状态为空时返回全部数量
     */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> downloadVideos, DownloadState state) {
        // A null or empty list yields 0, and a null state yields the list size, so both the total
        // and the per-state counts come from one list. Otherwise each record's stored state name
        // is mapped back to DownloadState and compared by identity. Example: three WAITING records
        // and two PAUSEING records give 2 for PAUSEING and 5 for a null state.
        if (CheckUtil.isEmpty(downloadVideos)) {
            return 0;
        }

        if (CheckUtil.isEmpty(state)) {
            return downloadVideos.size();
        }

        int downloadSuccessNum = 0;
        for (DownLoadVideo bean : downloadVideos) {
            if (state == DownloadState.getTypeEnumByName(bean.getState())) {
                downloadSuccessNum++;
            }
        }
        return downloadSuccessNum;
    }

    /**
     * 获取这个课程下的下载记录数量
     */
    public static long getDownLoadVideoNum(DaoSession mDaoSession, long userId, long courseId) {
        // Counts the user's records for one course across all companies, since no company filter
        // is applied.
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .count();
    }

    /**
     * 更新视频下载
     */
    public static void updateDownLoadVideo(DaoSession mDaoSession, DownLoadVideo video) {
        // greenDAO updates by primary key, so the video must be an entity that was loaded or
        // inserted earlier.
        mDaoSession.getDownLoadVideoDao().update(video);
    }

    /**
     * 更新视频下载信息
     *
     * @param lessonId    小节的id
     * @param vid         视频
     * @param state       状态
     */
    public static void updateDownLoadVideoState(DaoSession mDaoSession, long lessonId, String vid, String state) {
        // Matches on vid and lesson only, so every user's record of that video in that lesson gets
        // the new state. The string is stored as given; getNumByDownLoadVideoType recognises it
        // only if it is a DownloadState name.
        List<DownLoadVideo> list = mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.Vid.eq(vid), DownLoadVideoDao.Properties.LessonId.eq(lessonId))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            for (DownLoadVideo video : list) {
                video.setState(state);
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(list);
        }
    }

    /**
     * 将所有等待、下载中和出错的下载改为暂停状态
     */
    public static void changeDownLoadtoPause(DaoSession mDaoSession) {
        // Moves every waiting, downloading or errored record, for all users, to PAUSEING in one
        // batch. Records in any other state are left alone. Example: records in WAITING,
        // DOWNLOGING and ERROR plus one record in another state become three PAUSEING records, and
        // the fourth is unchanged.
        List<DownLoadVideo> list = mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.State.in(DownloadState.WAITING.getName(), DownloadState.DOWNLOGING.getName(), DownloadState.ERROR.getName()))
                .list();
        if (CheckUtil.isNotEmpty(list)) {
            for (DownLoadVideo video : list) {
                video.setState(DownloadState.PAUSEING.getName());
            }
            mDaoSession.getDownLoadVideoDao().updateInTx(list);
        }
    }

    /**
     * 获取视频下载的记录
     *
     * @param lessonId    小节的id
     * @param vid         视频id
     */
    public static DownLoadVideo getDownLoadVideoByVid(Context context, DaoSession mDaoSession, long lessonId, String vid, long userId) {
        // limit(1) returns a single record even when several share vid, lesson and user. With no
        // order clause, which record comes back is not fixed. Returns null when there is none.
        List<DownLoadVideo> list = mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.Vid.eq(vid), DownLoadVideoDao.Properties.LessonId.eq(lessonId), DownLoadVideoDao.Properties.UserId.eq(userId)).limit(1)
                .list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 获取视频下载的记录
     *
     * @param courseId       课程Id
     * @param userId         用户id
     * @param sparkOrganizaId 商户的id
     */
    public static List<DownLoadVideo> getCourseVideoListByKey(DaoSession mDaoSession, long courseId, long userId, long sparkOrganizaId) {
        // All three keys must match, so records of the same course under another company are not
        // returned.
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CompanyId.eq(sparkOrganizaId), DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .list();
    }

    /**
     * 获取这个用户在这个商户下的视频下载
     *
     * @param userId         用户id
     * @param sparkOrganizaId 商户的id
     */
    public static List<DownLoadVideo> getDownLoadVideoListWithUserAndCompany(DaoSession mDaoSession, long userId, long sparkOrganizaId) {
        // Base query for getCourseDownLoadList. It has no order clause, so the cursor order it
        // yields sets the order of the course groups built there.
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CompanyId.eq(sparkOrganizaId))
                .list();
    }

    /**
     * 获取视频下载的记录数量
     */
    public static long getDownLoadVideoNumbyVid(DaoSession mDaoSession, String vid) {
        // Counts records of a vid across all lessons and users. delecteDownLoadVideo relies on
        // this count to decide whether the file is still shared.
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.Vid.eq(vid))
                .count();
    }

    /**
     * 获取所有的已下载的列表，按课程分组
     *
     * @param userId         用户id
     * @param sparkOrganizaId 商户的id
     */
    public static List<CourseDownloadBean> getCourseDownLoadList(DaoSession mDaoSession, long userId, long sparkOrganizaId) {
        // Groups the user's records for this company into one CourseDownloadBean per course, in
        // the order each course is first seen. Every video and every new group starts unselected.
        // Example: records for courses [7, 9, 7] give two groups, course 7 with two videos and
        // then course 9 with one. The group lookup is a linear scan, so cost grows with the number
        // of records times the number of courses.
        List<CourseDownloadBean> list = new ArrayList<>();
        List<DownLoadVideo> downList = getDownLoadVideoListWithUserAndCompany(mDaoSession, userId, sparkOrganizaId);
        if (CheckUtil.isNotEmpty(downList)) {
            for (DownLoadVideo video : downList) {
                video.setSelected(false);
                CourseDownloadBean bean = null;
                if (CheckUtil.isNotEmpty(list)) {
                    for (CourseDownloadBean courseDownloadBean : list) {
                        if (courseDownloadBean.getCourseId() == video.getCourseId()) {
                            bean = courseDownloadBean;
                            break;
                        }
                    }
                }

                if (CheckUtil.isEmpty(bean)) {
                    CourseDownloadBean courseDownloadBean = new CourseDownloadBean();
                    courseDownloadBean.setSelected(false);

                    List<DownLoadVideo> tempList = new ArrayList<>();
                    tempList.add(video);
                    courseDownloadBean.setList(tempList);
                    courseDownloadBean.setCourseId(video.getCourseId());

                    list.add(courseDownloadBean);
                } else {
                    bean.getList().add(video);
                }
            }
        }

        return list;
    }

    /**
     * Options are linked to a topic through its remote id, not its local row id.
     */
    public static List<TikuTopicOption> getTikuTopicOption(DaoSession mDaoSession, int remoteid) {
        return mDaoSession.getTikuTopicOptionDao().queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(remoteid)).list();
    }

    /**
     * Returns the first topic with that remote id, or null when the topic database lacks it.
     */
    public static TikuTopic getTikuTopic(DaoSession mDaoSession, int remoteid) {
        List<TikuTopic> list = mDaoSession.getTikuTopicDao().queryBuilder()
                .where(TikuTopicDao.Properties.Remote_id.eq(remoteid)).limit(1)
                .list();
        return CheckUtil.isNotEmpty(list) ? list.get(0) : null;
    }

    /**
     * 是否打开顺序章节练习
     */
    public static boolean isOpenSectionInChapter(SQLiteDatabase db, long sparkOrganizaId, long parkId) {
        // Counts tiku_config rows for this company and school where the type TIKU_CHAPTER_SCOPE
        // has the value TIKU_CHAPTER_SCOPE_TRUE and del_flag is 1. Any one such row turns the
        // option on. Both ids are concatenated into the SQL text as numbers.
        int count = 0;
        String strSQL = " select count(*) from tiku_config"
                + " where  config_type='TIKU_CHAPTER_SCOPE' and config_value='TIKU_CHAPTER_SCOPE_TRUE'"
                + " and  del_flag=1 and company_id=" + sparkOrganizaId + " and school_id=" + parkId;
        Cursor returnCursor = db.rawQuery(strSQL, null);
        if (returnCursor != null && returnCursor.moveToFirst()) {
            count = returnCursor.getInt(0);
        }
        returnCursor.close();
        return count > 0;
    }

    /**
     * 是否打开顺序章节练习
     */
    public static boolean isOpenSectionInChapter(DaoSession mDaoSession) {
        // Reads only the first TikuTopicConfig row, and the option is on when its sectionTopicFlag
        // is 0. No config row or a null flag leaves it off, and so does any nonzero flag.
        boolean isSection = false;
        List<TikuTopicConfig> listBeanConfig = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(listBeanConfig)) {
            TikuTopicConfig config = listBeanConfig.get(0);
            if (CheckUtil.isNotEmpty(config) && CheckUtil.isNotEmpty(config.getSectionTopicFlag())) {
                isSection = config.getSectionTopicFlag() == 0;
            }
        }
        return isSection;
    }

    /**
     * 获取题目选项的所有数量
     */
    public static List<Integer> getTopicOptionSelectTopicNum(DaoSession mDaoSession, int sectionCount) {
        // Starts with the defaults 10, 20 and 30. When the first config row's sectionTopicNum
        // parses to a non-empty list through CommonUtil.StringToIntegerList, that list replaces
        // the defaults. The result is sorted ascending in place, so a parsed [50, 10] is returned
        // as [10, 50].
        List<Integer> list = new ArrayList<>();
        list.add(10);
        list.add(20);
        list.add(30);

        List<TikuTopicConfig> listBeanConfig = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(listBeanConfig)) {
            TikuTopicConfig config = listBeanConfig.get(0);
            List<Integer> sectionTopicNum = CommonUtil.StringToIntegerList(config.getSectionTopicNum());
            if (CheckUtil.isNotEmpty(sectionTopicNum)) {
                list.clear();
                list = sectionTopicNum;
            }
        }
        Collections.sort(list);
        return list;
    }

    /**
     * 查询题目数量
     *
     * @param context      上下文
     * @param db           SQLiteDatabase
     */
    public static int getTopicNumberbyConfigWithChapter(Context context, SQLiteDatabase db, String topicOfAllRedo, List<String> paperType, int chapterCode) {
        // Chapter-wide count: a section of 0 leaves the section filter out of the query.
        return getTopicNumberbyConfigWithChapterAndSection(context, db, topicOfAllRedo, paperType, chapterCode, 0);
    }

    /**
     * 查询题目数量
     *
     * @param context      上下文
     * @param db           SQLiteDatabase
     */
    public static int getTopicNumberbyConfigWithChapterAndSection(Context context, SQLiteDatabase db, String topicOfAllRedo, List<String> paperType, int chapterCode, int sectionCode) {
        // An empty topic type adds no type filter, because CheckUtil.isNotEmpty rejects it below.
        return getTopicNumberbyConfigWithChapterAndSectionAndType(context, db, topicOfAllRedo, paperType, chapterCode, sectionCode, "");
    }

    /**
     * 查询题目数量
     *
     * @param context      上下文
     * @param db           SQLiteDatabase
     */
    public static int getTopicNumberbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase db, String topicOfAllRedo, List<String> paperType, int chapterCode, int sectionCode, String topicType) {
        // Counts published, top-level, non-case topics of the current company that are joined
        // through tiku_topic_exampoint to the chapter. Because te.chapter_id is filtered in WHERE,
        // topics with no exampoint row drop out just as with an inner join. count(*) counts joined
        // rows.
        int count = 0;
        List<String> args = new ArrayList<>();
        String strSQL = "select count(*) from tiku_topic t";
        strSQL += " LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id";
        strSQL += " where t.status = 'PAPER_STATUS_PUBLISH'";
        strSQL += " and t.parent_id = 0";//去除虚拟题
        strSQL += " and t.company_id = " + Setting.getInstance(context).getCompanyId();
        //去除案例题
        strSQL += " and  t.topic_type not in ('TOPIC_TYPE_CASE')";
        strSQL += " and te.chapter_id = " + chapterCode + " ";
        /*章节下面的小节*/
        if (sectionCode > 0) {
            strSQL += " and te.section_id=" + sectionCode + " ";
        }
        // The topic type is bound as a ? argument and added to args in the same position as its
        // placeholder, ahead of any paper types.
        if (CheckUtil.isNotEmpty(topicType)) {
            strSQL += " and t.topic_type=? ";
            args.add(topicType);
        }
        // topicOfAllRedo takes priority over paperType. Any non-empty value skips the paper-type
        // list entirely. TOPIC_OF_ALL_NOT_PAPER, compared case-insensitively, keeps only topics
        // with paper_flag 0; any other value, such as TOPIC_OF_ALL, adds no paper filter.
        if (CheckUtil.isNotEmpty(topicOfAllRedo)) {
            /*所有题目*/
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicOfAllRedo)) {
                /*不包含试卷*/
                strSQL += "and (t.paper_flag = 0) ";
            }
        } else {
            // With no topicOfAllRedo, a non-empty paperType keeps topics not tied to any paper,
            // plus topics that appear in at least one paper of a listed type. Example:
            // [PAPER_TYPE_PAST, PAPER_TYPE_EXAM] appends "paper_type in (?,?)", and both names go
            // into args after any topic-type argument. An empty list adds nothing, so every
            // matching published topic counts.
            if (CheckUtil.isNotEmpty(paperType)) {
                //限制试卷类型
                strSQL += "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
                for (int i = 0; i < paperType.size(); i++) {
                    strSQL += "?";
                    args.add(String.valueOf(paperType.get(i)));
                    if (i < paperType.size() - 1) {
                        strSQL += ",";
                    }
                }
                strSQL += ")))";
            }
        }

        // args becomes the selectionArgs array, whose order matches the ? marks; only the single
        // count row is read.
        Cursor returnCursor = db.rawQuery(strSQL, args.toArray(new String[0]));
        if (returnCursor != null && returnCursor.moveToFirst()) {
            count = returnCursor.getInt(0);
        }
        returnCursor.close();
        return count;
    }

    /**
     * 查询章节（及小节）下的题目id列表
     *
     * @param db           SQLiteDatabase
     */
    public static List<Integer> getTopicListbyChapterAndSection(SQLiteDatabase db, int chapterCode, int sectionCode) {
        // Returns distinct remote ids in the order the cursor yields them. It uses the same
        // chapter and section join as the count query, but has no company filter and no paper
        // rules. list.contains keeps out duplicates produced by several exampoint rows, at linear
        // cost per row.
        List<Integer> list = new ArrayList<>();
        String strSQL = "select t.remote_id from tiku_topic t";
        strSQL += " LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id";
        strSQL += " where t.status = 'PAPER_STATUS_PUBLISH'";
        strSQL += " and t.parent_id = 0";//去除虚拟题
        //去除案例题
        strSQL += "  and  t.topic_type not in ('TOPIC_TYPE_CASE')";
        strSQL += " and te.chapter_id = " + chapterCode + " ";
        /*章节下面的小节*/
        if (sectionCode > 0) {
            strSQL += " and te.section_id=" + sectionCode + " ";
        }

        Cursor returnCursor = db.rawQuery(strSQL, null);
        if (returnCursor != null && returnCursor.moveToFirst()) {
            do {
                int column_idx = returnCursor.getColumnIndex("remote_id");
                int remoteId = returnCursor.getInt(column_idx);
                if (!list.contains(remoteId)) {
                    list.add(remoteId);
                }
            } while (returnCursor.moveToNext());
        }
        returnCursor.close();
        return list;

    }

    /**
     * 根据用户设置的配置条件和 章 节ID得到题目id
     *
     * @param chapterId   章id
     * @param sectionId   节id
     * @param allowTopics 题目类型
     *                    TOPIC_TYPE_MULTI,TOPIC_TYPE_BOOLEAN,TOPIC_TYPE_SINGLE,TOPIC_TYPE_UNDEFINED
     * @param paperType   用于得到TOPIC_OF_ALL_NOT_PAPER这种位置试卷
     * @param allowRange  允许的试卷类型
     * @return 题目id集合
     */
    public static List<Integer> getTopicListbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase database, String paperType, List<String> allowRange, int chapterId, int sectionId, List<String> allowTopics) {
        // Builds the same base filter as getTopicNumberbyConfigWithChapterAndSectionAndType, but
        // writes every value straight into the SQL text instead of binding it. paperType and
        // allowRange correspond to the paperType and allowTopicRange entries that getTopicConfig
        // produces.
        List<Integer> list = new ArrayList<>();
        String sql = "select t.remote_id from tiku_topic t LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id where t.status = 'PAPER_STATUS_PUBLISH' and t.parent_id = 0 and t.company_id = " + Setting.getInstance(context).getCompanyId() + " and  t.topic_type not in ('TOPIC_TYPE_CASE') and te.chapter_id = " + chapterId + " ";
        if (sectionId > 0)
            sql = sql + " and te.section_id=" + sectionId + " ";
        // CommonUtil.ListToSqlString turns allowTopics into the in-list. A null or empty list
        // leaves topic type unrestricted apart from the case exclusion.
        if (CheckUtil.isNotEmpty(allowTopics)) {
            sql = sql + " and t.topic_type in(" + CommonUtil.ListToSqlString(allowTopics) + ") ";
        }
        // Uses the same priority as the count query. A non-empty paperType decides alone:
        // TOPIC_OF_ALL_NOT_PAPER restricts to paper_flag 0, and other values add nothing.
        if (CheckUtil.isNotEmpty(paperType)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(paperType)) {
                sql = sql + "and (t.paper_flag = 0) ";
            }
        } else if (CheckUtil.isNotEmpty(allowRange)) {
            // Each allowed type is wrapped in single quotes and joined with commas. Example:
            // [PAPER_TYPE_PAST, PAPER_TYPE_MODEL] gives paper_type in
            // ('PAPER_TYPE_PAST','PAPER_TYPE_MODEL'), closed by the three parentheses appended
            // after the loop.
            sql = sql + "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
            for (int i = 0; i < allowRange.size(); i++) {
                sql = sql + "'" + allowRange.get(i) + "'";
                if (i < allowRange.size() - 1)
                    sql = sql + ",";
            }
            sql = sql + ")))";
        }
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                // Keeps the first occurrence of each id, so several exampoint rows for one topic
                // yield it once.
                if (!list.contains(topicId)) {
                    list.add(topicId);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * 题库配置
     * 根据公司ID和学校ID
     */
    public static Map<String, Object> getTopicConfig(SQLiteDatabase database, long companyId, long schoolId) {
        // Returns an empty map when no database is given, so a caller reading paperType or
        // allowTopicRange gets null. Otherwise it collects every active (del_flag 0)
        // TIKU_OBTAIN_TOPIC_RANGE value for this company and school. Those values are folded into
        // at most two keys.
        Map<String, Object> configMap = new HashMap<>();
        if (CheckUtil.isEmpty(database))
            return configMap;
        List<String> list = new ArrayList<>();
        List<String> allowRanges = new ArrayList<>();
        Cursor cursor = database.rawQuery(" select config_value from tiku_config where del_flag=0 and config_type='TIKU_OBTAIN_TOPIC_RANGE'  and company_id=" + companyId + " and school_id=" + schoolId, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(cursor.getColumnIndex("config_value")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // TOPIC_OF_ALL overrides every other value: paperType is set to it and no allowTopicRange
        // entry is written. Example: the values {TOPIC_OF_ALL, TOPIC_OF_PAST} give
        // {paperType=TOPIC_OF_ALL}.
        if (list.contains("TOPIC_OF_ALL")) {//所有可用题目
            list.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            //所有非试卷题目
            if (list.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                // Range names are translated only when TOPIC_OF_ALL_NOT_PAPER is among the values;
                // each remaining value then maps to a paper type, and unknown values are ignored.
                // Example: {TOPIC_OF_ALL_NOT_PAPER, TOPIC_OF_PAST, TOPIC_OF_EXAM} yields
                // allowTopicRange [PAPER_TYPE_PAST, PAPER_TYPE_EXAM] and no paperType.
                // TOPIC_OF_ALL_NOT_PAPER alone yields paperType TOPIC_OF_ALL_NOT_PAPER.
                list.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String conType = list.get(i);
                        if ("TOPIC_OF_PAST".equals(conType))
                            allowRanges.add("PAPER_TYPE_PAST");
                        else if ("TOPIC_OF_MODEL".equals(conType))
                            allowRanges.add("PAPER_TYPE_MODEL");
                        else if ("TOPIC_OF_AFTER_CLASS".equals(conType))
                            allowRanges.add("PRACTICE_AFTER_CLASS");
                        else if ("TOPIC_OF_EXAM".equals(conType))
                            allowRanges.add("PAPER_TYPE_EXAM");
                    }
                } else
                    configMap.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
            }
            // Outside the TOPIC_OF_ALL case, allowTopicRange is always present, though possibly
            // empty. Example: {TOPIC_OF_PAST} without TOPIC_OF_ALL_NOT_PAPER gives an empty range
            // and no paperType, which the query builders treat as no paper restriction.
            configMap.put("allowTopicRange", allowRanges);
        }

        return configMap;
    }

    /**
     * 题库配置
     * 直播课
     */
    public static Map<String, Object> getTopicConfig(DaoSession daoSession) {
        // Produces the same map shape as the database overload, but derives it from the per-range
        // Integer flags of the first TikuTopicConfig row, where 0 means selected. With no session
        // or no config row the map is empty.
        Map<String, Object> configMap = new HashMap<>();
        if (CheckUtil.isEmpty(daoSession))
            return configMap;
        List<String> list = new ArrayList<>();
        List<String> allowRanges = new ArrayList<>();

        List<TikuTopicConfig> lns = daoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isEmpty(lns)) {
            return configMap;
        }
        //返回结果Integer类型
        TikuTopicConfig topicConfig = lns.get(0);
        // The nested else chain stops at the first flag equal to 0, in the order ALL, PAST, MODEL,
        // ALL_NOT_PAPER, AFTER_CLASS, EXAM, so the list holds at most one name. As a result,
        // ALL_NOT_PAPER always gives paperType TOPIC_OF_ALL_NOT_PAPER with an empty range. A lone
        // PAST, MODEL, AFTER_CLASS or EXAM gives an empty range and no paperType. Any exception
        // while reading the flags returns an empty map.
        try {
            if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_ALL()) && topicConfig.getTOPIC_OF_ALL() == 0) {
                list.add("TOPIC_OF_ALL");
            } else {
                if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_PAST()) && topicConfig.getTOPIC_OF_PAST() == 0) {
                    list.add("TOPIC_OF_PAST");
                } else {
                    if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_MODEL()) && topicConfig.getTOPIC_OF_MODEL() == 0) {
                        list.add("TOPIC_OF_MODEL");
                    } else {
                        if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_ALL_NOT_PAPER()) && topicConfig.getTOPIC_OF_ALL_NOT_PAPER() == 0) {
                            list.add("TOPIC_OF_ALL_NOT_PAPER");
                        } else {
                            if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_AFTER_CLASS()) && topicConfig.getTOPIC_OF_AFTER_CLASS() == 0) {
                                list.add("TOPIC_OF_AFTER_CLASS");
                            } else {
                                if (CheckUtil.isNotEmpty(topicConfig.getTOPIC_OF_EXAM()) && topicConfig.getTOPIC_OF_EXAM() == 0) {
                                    list.add("TOPIC_OF_EXAM");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            return new HashMap<>();
        }

        // The folding matches the database overload. Because the list holds at most one name, the
        // range-translation loop never runs here.
        if (list.contains("TOPIC_OF_ALL")) {//所有可用题目
            list.remove("TOPIC_OF_ALL");
            configMap.put("paperType", "TOPIC_OF_ALL");
        } else {
            //所有非试卷题目
            if (list.contains("TOPIC_OF_ALL_NOT_PAPER")) {
                list.remove("TOPIC_OF_ALL_NOT_PAPER");
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String conType = list.get(i);
                        if ("TOPIC_OF_PAST".equals(conType))
                            allowRanges.add("PAPER_TYPE_PAST");
                        else if ("TOPIC_OF_MODEL".equals(conType))
                            allowRanges.add("PAPER_TYPE_MODEL");
                        else if ("TOPIC_OF_AFTER_CLASS".equals(conType))
                            allowRanges.add("PRACTICE_AFTER_CLASS");
                        else if ("TOPIC_OF_EXAM".equals(conType))
                            allowRanges.add("PAPER_TYPE_EXAM");
                    }
                } else
                    configMap.put("paperType", "TOPIC_OF_ALL_NOT_PAPER");
            }
            configMap.put("allowTopicRange", allowRanges);
        }

        return configMap;
    }

    /**
     * 根据试卷ID得到试卷的题目数量
     *
     * @param paperId  试卷ID
     * @param database SQLiteDatabase写的本地数据库
     * @return 返回int值
     */
    public static int getPaperTopicNum(int paperId, SQLiteDatabase database) {
        //首先得到所有题的数量并且去掉题目是案例的，因为案例在后面一步得到其所有的子节点
        int num = 0;
        // The total is the paper's top-level non-case topics that exist in tiku_topic, plus every
        // tiku_topic child of the paper's top-level case topics. Example: a paper listing five
        // single-choice topics and one case with three children gives 5 + 3 = 8; the case itself
        // is not counted.
        String sql1 = "select count(*) from tiku_topic  tt where " +
                " tt.remote_id in( select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt" +
                " where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type !='" + TopicType.TOPIC_TYPE_CASE.name() + "'  and pt.parent_id=0 )";
        Cursor cursor = database.rawQuery(sql1, null);
        if (cursor != null && cursor.moveToFirst()) {
            num = num + cursor.getInt(0);
        }
        cursor.close();
        //得到的案例的所有子节点加入进去
        String sql2 = "select count(ttopic.remote_id) from tiku_topic  ttopic where ttopic.parent_id in( select tt.remote_id from tiku_topic tt, " +
                "tiku_paper  paper , tiku_paper_topic pt  where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type =='" + TopicType.TOPIC_TYPE_CASE.name() + "' " +
                " and pt.parent_id=0 and tt.remote_id=pt.topic_id )";
        // The case part walks tiku_topic.parent_id, so a child counts even when tiku_paper_topic
        // does not list it. == is SQLite's equality operator.
        Cursor cursor2 = database.rawQuery(sql2, null);
        if (cursor2 != null && cursor2.moveToFirst()) {
            num = num + cursor2.getInt(0);
        }
        cursor2.close();
        return num;
    }

    /**
     * 根据试卷ID判断试卷里是否存在问答题
     *
     * @param paperId  试卷ID
     * @param database SQLiteDatabase写的本地数据库
     * @return 存在返回true
     */
    public static boolean getIsContainTopicTypeAnswerInPaperTopic(int paperId, SQLiteDatabase database) {
        //首先得到非案例下的问答题数量
        int num = 0;
        // Uses the same two-part walk as getPaperTopicNum, limited to TOPIC_TYPE_ANSWER: first
        // top-level answer topics, then answer-type children of case topics. A hit in either part
        // returns true.
        String sql1 = "select count(*) from tiku_topic  tt where  " +
                " tt.remote_id in( select pt.topic_id from tiku_paper  paper , tiku_paper_topic pt" +
                " where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type ='TOPIC_TYPE_ANSWER' and pt.parent_id=0 )";
        Cursor cursor = database.rawQuery(sql1, null);

        if (cursor != null && cursor.moveToFirst()) {
            num = num + cursor.getInt(0);
        }

        cursor.close();
        //得到的案例且子节点是问答题
        String sql2 = "select count(ttopic.remote_id) from tiku_topic  ttopic where  ttopic.topic_type ='TOPIC_TYPE_ANSWER' and ttopic.parent_id in( select tt.remote_id from tiku_topic tt, " +
                "tiku_paper  paper , tiku_paper_topic pt  where  paper.remote_id=pt.paper_id and paper.remote_id=" + paperId + " and pt.topic_type =='" + TopicType.TOPIC_TYPE_CASE.name() + "' " +
                " and pt.parent_id=0 and tt.remote_id=pt.topic_id )";
        Cursor cursor2 = database.rawQuery(sql2, null);
        if (cursor2 != null && cursor2.moveToFirst()) {
            num = num + cursor2.getInt(0);
        }
        cursor2.close();
        return num > 0 ? true : false;
    }

    /**
     * 按照章节去创建批次
     *
     * @return 返回int数组，【批次ID，练习ID】
     */
    public static int[] createChapterSectionBatch(Context context, DaoSession daoSession, String batchName, int chapterId, int sectionId, int categoryId, int subjectId, List<Integer> topicIds, ExerciseTypeEnum exerciseTypeEnum,
                                                  int from_type) {
        // Writes three things in sequence, outside any transaction: a TikuUserBatch header, one
        // TikuUserBatchTopic per id in topicIds, and a TikuUserExercise whose exerciseId is the
        // new batch row id. The returned pair is {batch row id, exercise row id}, both taken from
        // greenDAO's insert return values and narrowed to int. An empty topicIds still creates a
        // batch and an exercise with a total of 0.
        TikuUserBatch tikuUserBatch = new TikuUserBatch();
        tikuUserBatch.setBatchName(batchName);
        tikuUserBatch.setBatchType(exerciseTypeEnum.getName());
        tikuUserBatch.setUserId((int) Setting.getInstance(context).getUserId());
        tikuUserBatch.setCompanyId((int) Setting.getInstance(context).getCompanyId());
        tikuUserBatch.setCategoryId(categoryId);
        tikuUserBatch.setSubjectId(subjectId);
        tikuUserBatch.setTotalTopic(topicIds.size());
        // This generated row id links the topic rows and the exercise to the batch.
        // getBatchByUserExercise later finds the batch by this Id when the exercise's isNet is 0.
        int batchId = (int) daoSession.getTikuUserBatchDao().insert(tikuUserBatch);
        //保存batch下的所有题
        for (Integer topicId : topicIds) {
            TikuUserBatchTopic entity = new TikuUserBatchTopic();
            entity.setBatchId(batchId);
            entity.setTopicId(topicId);
            daoSession.getTikuUserBatchTopicDao().insert(entity);

        }
        //创建练习
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setUserId((int) Setting.getInstance(context).getUserId());
        exercise.setExerciseType(exerciseTypeEnum.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(topicIds.size());
        exercise.setCategoryId(categoryId);
        exercise.setSubjectId(subjectId);
        exercise.setChapterId(chapterId);
        exercise.setTopicMode(from_type);
        exercise.setSectionId((long) sectionId);
        exercise.setCompanyId((int) Setting.getInstance(context).getCompanyId());

        // insertOrReplace returns the row id of the written exercise; for a fresh entity with no
        // key this is a new row.
        int exerciseId_id = (int) daoSession.getTikuUserExerciseDao().insertOrReplace(exercise);
        return new int[]{batchId, exerciseId_id};
    }

    /**
     * 快速做题创建批次
     *
     * @return 返回int数组，【批次ID，练习ID】，没有题可做时返回null
     */
    public static int[] createQuickBatch(SubjectBaseActivity activity, int topicNumber, int subjectId) {
        // Returns null without writing anything when the activity has no subject database, or when
        // no topic is left to pick; in the second case a toast tells the user. Otherwise it
        // selects up to topicNumber published, top-level topics of the subject that are neither
        // answer nor case type, preferring ones the user has not answered. It stores them as an
        // EXERCISE_TYPE_15 batch and exercise, in the same shape as createChapterSectionBatch.
        List<Integer> topicIds = new ArrayList<>();
        SQLiteDatabase database = activity.getYunduoSubjectDb();
        if (CheckUtil.isEmpty(database))
            return null;
        Map<String, Object> configMap = activity.getYunduoSubjectTikuConfig();
        String paperType = (String) configMap.get("paperType");
        List<String> allowRanges = (List<String>) configMap.get("allowTopicRange");
        String querySql = "select t.remote_id,t.topic_type from tiku_topic t  where t.status = 'PAPER_STATUS_PUBLISH' " +
                "and t.parent_id = 0 and t.company_id = " + Setting.getInstance(activity).getCompanyId() + " and t.topic_type not in ('TOPIC_TYPE_ANSWER','TOPIC_TYPE_CASE') and t.tiku_subject_id=" + subjectId + " ";
        // Uses the same paper rules as the other topic queries: a non-empty paperType decides
        // alone, and otherwise allowRanges restricts paper topics to the listed types.
        if (CheckUtil.isNotEmpty(paperType)) {
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(paperType)) {
                querySql = querySql + "and (t.paper_flag = 0) ";
            }
        } else if (CheckUtil.isNotEmpty(allowRanges)) {
            querySql = querySql + "and (t.paper_flag = 0 or EXISTS(select 1 from tiku_paper where " +
                    "remote_id in(select DISTINCT paper_id from tiku_paper_topic where topic_id=t.remote_id) and paper_type in (";
            for (int i = 0; i < allowRanges.size(); i++) {
                querySql = querySql + "'" + allowRanges.get(i) + "'";
                if (i < allowRanges.size() - 1)
                    querySql = querySql + ",";
            }
            querySql = querySql + ")))";
        }
        // Query errors are swallowed. The candidate list keeps whatever rows were read before the
        // failure, possibly none; with none it ends in the no-topics toast.
        try {
            Cursor cursor = database.rawQuery(querySql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                    topicIds.add(topicId);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }

        // topicNumber is capped at the candidate count, so asking for 30 topics from 12 candidates
        // aims for 12.
        if (topicNumber > topicIds.size())
            topicNumber = topicIds.size();
        //去掉用户做过的题目；没做过的题目多于topicNumber时随机取topicNumber道，
        //不足时从做过的题目中随机补足

        List<Integer> subTopicIds = getUserHistoryTopicidList(topicIds, activity.getDaoSession(), (int) Setting.getInstance(activity).getUserId());
        // subTopicIds holds only the candidates the user has a row for in either answer table, so
        // after removeAll the list holds the unanswered candidates. Example with 100 candidates
        // and topicNumber 20: 50 unanswered ones are cut to 20 drawn by
        // generateRandomDataNoRepeat. With 8 unanswered, all 8 stay and 12 more are drawn from the
        // 92 answered ones; exactly 20 unanswered are used as they are.
        topicIds.removeAll(subTopicIds);
        //走完此步骤就将没有答过的题目在圈定的范围当中得到了
        if (topicIds.size() > topicNumber) {
            topicIds = RandomDataUtil.generateRandomDataNoRepeat(topicIds, topicNumber);
        } else if (topicIds.size() < topicNumber) {
            List<Integer> lns = RandomDataUtil.generateRandomDataNoRepeat(subTopicIds, topicNumber - topicIds.size());
            topicIds.addAll(lns);
        }

        // Reached, for example, when the candidate query found nothing, which capped topicNumber
        // at 0.
        if (CheckUtil.isEmpty(topicIds)) {
            ToastUtil.showStringToast(activity, "目前没有题可做");
            return null;
        }
        // The batch and exercise are built as in createChapterSectionBatch, but typed
        // EXERCISE_TYPE_15 and named by that enum's description. Category and subject come from
        // the activity rather than from the subjectId argument, and the topic mode is fixed at 2.
        TikuUserBatch tikuUserBatch = new TikuUserBatch();
        tikuUserBatch.setBatchName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
        tikuUserBatch.setBatchType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        tikuUserBatch.setUserId((int) Setting.getInstance(activity).getUserId());
        tikuUserBatch.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        tikuUserBatch.setCategoryId(activity.getTikuId());
        tikuUserBatch.setSubjectId(activity.getSubjectId());
        tikuUserBatch.setTotalTopic(topicIds.size());
        int batchId = (int) activity.getDaoSession().getTikuUserBatchDao().insert(tikuUserBatch);
        //保存batch下的所有题
        for (Integer topicId : topicIds) {
            TikuUserBatchTopic entity = new TikuUserBatchTopic();
            entity.setBatchId(batchId);
            entity.setTopicId(topicId);
            activity.getDaoSession().getTikuUserBatchTopicDao().insert(entity);

        }
        //创建练习
        TikuUserExercise exercise = new TikuUserExercise();
        exercise.setExerciseId(batchId);
        exercise.setUserId((int) Setting.getInstance(activity).getUserId());
        exercise.setExerciseType(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        exercise.setStartTime(DateUtil.getNow().getTime());
        exercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName());
        exercise.setTotalTopic(topicIds.size());
        exercise.setCategoryId(activity.getTikuId());
        exercise.setSubjectId(activity.getSubjectId());
        exercise.setCompanyId((int) Setting.getInstance(activity).getCompanyId());
        exercise.setTopicMode(2);
        int exerciseId_id = (int) activity.getDaoSession().getTikuUserExerciseDao().insertOrReplace(exercise);
        return new int[]{batchId, exerciseId_id};
    }

    /**
     * 根据批次ID得到批次题目列表
     *
     * @return 返回得到批次的题目ID结果
     */
    public static List<TikuUserBatchTopicNet> getBatchTopicNetByBatchId(DaoSession daoSession, int batchId, int topicMode) {
        // Any non-zero topicMode reads tiku_user_batch_topic_net and returns that DAO list as it
        // is when non-empty. topicMode 0 reads the local table and converts each row through
        // SubjectCommonUtil. In both paths an empty result is a new empty list, never null.
        List<TikuUserBatchTopicNet> list = new ArrayList<>();
        //如果topicMode是0，在tiku_user_batch_topic表里面查询，否则在tiku_user_batch_topic_net表里面查询
        if (topicMode != 0) {
            List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId)).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchTopicNets)) {
                return tikuUserBatchTopicNets;
            }

        } else {
            List<TikuUserBatchTopic> tikuUserBatchTopics = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchId)).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                    list.add(SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(tikuUserBatchTopics.get(i)));
                }
            }

        }
        return list;
    }

    public static double getScoreById(DaoSession daoSession, int topicId, int paperId) {
        // Score of a topic within one paper, taken from the first matching tiku_paper_topic row.
        // It is 0 when the topic is not in the paper or the row has no score.
        double score = 0;
        List<TikuPaperTopic> tikuPaperTopics = daoSession.getTikuPaperTopicDao().queryBuilder().where(TikuPaperTopicDao.Properties.Topic_id.eq(topicId), TikuPaperTopicDao.Properties.Paper_id.eq(paperId)).list();
        if (CheckUtil.isNotEmpty(tikuPaperTopics)) {
            if (CheckUtil.isNotEmpty(tikuPaperTopics.get(0).getTopic_score())) {
                score = tikuPaperTopics.get(0).getTopic_score().doubleValue();
            }
        }
        return score;
    }

    public static List<Integer> getBatchTopicNetByPaperId(DaoSession daoSession, int paperId) {
        // Builds the paper's topic id list in two parts. The first part is the top-level non-case
        // topics in tiku_paper_topic order, each kept only if tiku_topic has it. The second part
        // adds paper rows whose topic has a parent, that is, case children listed in the paper.
        // Case parents are never included, and a topic listed twice in the paper appears twice.
        List<Integer> list = new ArrayList<>();

        List<TikuPaperTopic> tikuPaperTopics = daoSession.getTikuPaperTopicDao().queryBuilder().where(TikuPaperTopicDao.Properties.Paper_id.eq(paperId), TikuPaperTopicDao.Properties.Parent_id.eq(0), TikuPaperTopicDao.Properties.Topic_type.notEq(TopicType.TOPIC_TYPE_CASE.name())).list();
        if (CheckUtil.isNotEmpty(tikuPaperTopics)) {
            for (int i = 0; i < tikuPaperTopics.size(); i++) {
                List<TikuTopic> tikuTopicList = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tikuPaperTopics.get(i).getTopic_id())).orderAsc(TikuTopicDao.Properties.Remote_id).list();
                if (CheckUtil.isNotEmpty(tikuTopicList)) {
                    for (int j = 0; j < tikuTopicList.size(); j++) {
                        list.add(tikuTopicList.get(j).getRemote_id());
                    }
                }
            }
        }

        //案例子节点
        String sql = "select tt.remote_id from tiku_paper_topic tp left join  tiku_topic tt on tp.topic_id=tt.remote_id where paper_id=" + paperId + " and tt.parent_id>0";

        // Errors in this raw query are swallowed, leaving only the first part in the result.
        try {
            Cursor cursor = daoSession.getDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int topicId = cursor.getInt(cursor.getColumnIndex("remote_id"));
                    list.add(topicId);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return list;
    }

    public static TikuPaper getTikuPaperById(DaoSession daoSession, int paperid) {
        // A null session or a missing paper gives null. Query exceptions are printed and also give
        // null.
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        try {
            List<TikuPaper> tikuPapers = daoSession.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(paperid)).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuPapers)) {
                return tikuPapers.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The argument is matched against TikuSection.Remote_id, the same lookup that
     * getTikuSectionByRemoteId does with a long.
     */
    public static TikuSection getTikuSectionById(DaoSession daoSession, int topicId) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuSection> tikuSections = daoSession.getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Remote_id.eq(topicId)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuSections)) {
            return tikuSections.get(0);
        }
        return null;
    }

    /**
     * The exercise-list builders use this to name section-level exercises. A null session or no
     * match gives null.
     */
    public static TikuSection getTikuSectionByRemoteId(DaoSession daoSession, long sectionremoteid) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuSection> tikuSections = daoSession.getTikuSectionDao().queryBuilder().where(TikuSectionDao.Properties.Remote_id.eq(sectionremoteid)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuSections)) {
            return tikuSections.get(0);
        }
        return null;
    }

    /**
     * Chapter lookup by Remote_id. The exercise-list builders leave out any exercise whose chapter
     * this does not find.
     */
    public static TikuChapter getTikuChapterById(DaoSession daoSession, int id) {
        if (CheckUtil.isEmpty(daoSession)) {
            return null;
        }
        List<TikuChapter> tikuChapters = daoSession.getTikuChapterDao().queryBuilder().where(TikuChapterDao.Properties.Remote_id.eq(id)).limit(1).list();
        if (CheckUtil.isNotEmpty(tikuChapters)) {
            return tikuChapters.get(0);
        }
        return null;
    }


    /**
     * Tries the local answer table first and the net table second, and returns the first answer
     * found, so a local answer wins when both exist. Each lookup returns the newest non-empty
     * answer for the topic, limited to exercise courseId when that is positive. tiku_id is passed
     * where getUserExerciseAnswer expects the user id.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswerByCollect(DaoSession daoSession, int courseId, int topicId, int tiku_id) {
        List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers = new ArrayList<>();
        TikuUserExerciseAnswerNet userExerciseAnswer1 = getUserExerciseAnswer(daoSession, courseId, topicId, tiku_id, 0);
        if (CheckUtil.isNotEmpty(userExerciseAnswer1)) {
            tikuUserExerciseAnswers.add(userExerciseAnswer1);
        }
        TikuUserExerciseAnswerNet userExerciseAnswer2 = getUserExerciseAnswer(daoSession, courseId, topicId, tiku_id, 1);
        if (CheckUtil.isNotEmpty(userExerciseAnswer2)) {
            tikuUserExerciseAnswers.add(userExerciseAnswer2);
        }
        if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
            return tikuUserExerciseAnswers.get(0);
        }
        return null;
    }

    /**
     * Runs one count query per id and counts the ids that have any wrong-topic row for the user,
     * including rows soft-deleted with DelFlag 1. getUserErrorTopicidListByTopicList counts only
     * DelFlag 0 rows. A duplicate id in the input is counted each time it appears.
     */
    public static int getUserErrorTopicidListNumByTopicList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        int errorCount = 0;
        for (int i = 0; i < userExercise.size(); i++) {
            int topicid = userExercise.get(i);
            long l = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(user_id), TikuUserWrongDao.Properties.TopicId.eq(topicid)).count();
            if (l > 0) {
                errorCount++;
            }
        }
        return errorCount;
    }

    /**
     * Returns the input ids, in input order, that have an active (DelFlag 0) wrong-topic row for
     * the user. A null or empty input gives an empty list.
     */
    public static List<Integer> getUserErrorTopicidListByTopicList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        List<Integer> errorList = new ArrayList<>();
        if (CheckUtil.isEmpty(userExercise)) {
            return errorList;
        }
        for (int i = 0; i < userExercise.size(); i++) {
            int topicid = userExercise.get(i);
            long l = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(user_id), TikuUserWrongDao.Properties.TopicId.eq(topicid), TikuUserWrongDao.Properties.DelFlag.eq(0)).count();
            if (l > 0) {
                errorList.add(topicid);
            }
        }
        return errorList;
    }

    /**
     * Answer history from both answer tables, with no type filter.
     */
    public static List<Integer> getUserHistoryTopicidList(List<Integer> userExercise, DaoSession daoSession, int user_id) {
        return getUserHistoryTopicidListWithType(userExercise, daoSession, user_id, null);
    }

    /**
     * Returns the given ids that the user has a row for in tiku_user_exercise_answer or
     * tiku_user_exercise_answer_net, each id once: local hits first, then net-only hits. Example:
     * ids [1,2,3,4], local rows for 3 then 1, and net rows for 1 and 4 give [3,1,4]. A row counts
     * even with an empty answer, such as a marker-only row from markerTopic. A null or empty input
     * returns an empty list without querying.
     */
    public static List<Integer> getUserHistoryTopicidListWithType(List<Integer> userExercise, DaoSession daoSession, int user_id, List<String> types) {
        List<Integer> errorList = new ArrayList<>();
        if (CheckUtil.isEmpty(userExercise)) {
            return errorList;
        }
        // CommonUtil.ListToSqlString turns the ids into the in-list text, which is concatenated
        // with user_id into both queries.
        String topicList = CommonUtil.ListToSqlString(userExercise);
        new HashSet<>();
        Database database = daoSession.getDatabase();
        Cursor cursor = database.rawQuery("select topic_id from tiku_user_exercise_answer where user_id=" + user_id + " and topic_id in (" + topicList + ")", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    int topicid = cursor.getInt(0);
                    if (!errorList.contains(topicid)) {
                        errorList.add(topicid);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        Cursor cursor1 = database.rawQuery("select topic_id from tiku_user_exercise_answer_net  where user_id=" + user_id + " and topic_id in (" + topicList + ")", null);
        if (cursor1 != null) {
            if (cursor1.moveToFirst()) {
                do {
                    int topicid = cursor1.getInt(0);
                    if (!errorList.contains(topicid)) {
                        errorList.add(topicid);
                    }
                } while (cursor1.moveToNext());
            }
        }
        cursor1.close();
        return errorList;
    }


    /**
     * type 0 reads the local table and converts the hit to the net type; any other value reads the
     * net table. In both cases the answer must be non-null and not an empty string, so marker-only
     * rows are skipped. A positive courseId limits the search to that exercise; otherwise the
     * highest-Id answer across all exercises is taken. Returns null when nothing matches.
     */
    public static TikuUserExerciseAnswerNet getUserExerciseAnswer(DaoSession daoSession, int courseId, int topicId, int tiku_id, int type) {
        TikuUserExerciseAnswerNet userExerciseAnswer = null;
        if (type == 0) {
            List<TikuUserExerciseAnswer> list = null;
            if (courseId > 0) {
                list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(courseId))
                        .orderDesc(TikuUserExerciseAnswerDao.Properties.Id)
                        .limit(1)
                        .list();
            } else {
                list = daoSession.getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId))
                        .orderDesc(TikuUserExerciseAnswerDao.Properties.Id)
                        .limit(1)
                        .list();
            }
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer tikuUserExerciseAnswer = list.get(0);
                // The answer is checked again with CheckUtil before conversion. A row that fails
                // this check leaves the result null.
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswer.getUserAnswer())) {
                    userExerciseAnswer = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(tikuUserExerciseAnswer);
                }
            }
        } else {

            List<TikuUserExerciseAnswerNet> list = null;
            if (courseId > 0) {
                list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(courseId))
                        .orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id)
                        .limit(1)
                        .list();
            } else {
                list = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.UserId.eq(tiku_id),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(),
                                TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq(""),
                                TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId))
                        .orderDesc(TikuUserExerciseAnswerNetDao.Properties.Id)
                        .limit(1)
                        .list();
            }
            if (CheckUtil.isNotEmpty(list)) {
                if (CheckUtil.isNotEmpty(list.get(0).getUserAnswer())) {
                    userExerciseAnswer = list.get(0);
                }
            }
        }
        return userExerciseAnswer;
    }

    //清除作答
    public static void clearUserAnswer(TopicActivity tikuActivity, int topicId, int userCourseId, int ks) {
        // ks picks the table: 0 is local, 1 is net, and any other value does nothing. A row with
        // KeyMarker 1 is kept so the mark survives; its answer is blanked, correctness and score
        // are reset, and SyncFlag is set to 1. An unmarked row for the topic is deleted outright.
        // Both lookups match topic, exercise and the current user, and each takes one row.
        if (ks == 0) {
            List<TikuUserExerciseAnswer> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1),
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswer userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer("");
                userExerciseAnswer.setCorrectFlag(0);
                userExerciseAnswer.setScore(0d);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(userExerciseAnswer);
            } else {
                List<TikuUserExerciseAnswer> list2 = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                        .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                                TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(list2)) {
                    tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().delete(list2.get(0));
                }
            }
        } else if (ks == 1) {
            // Applies the same keep-if-marked, else-delete rule to the net table.
            List<TikuUserExerciseAnswerNet> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.KeyMarker.eq(1),
                            TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserExerciseAnswerNet userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer("");
                userExerciseAnswer.setCorrectFlag(0);
                userExerciseAnswer.setScore(0d);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(userExerciseAnswer);
            } else {
                List<TikuUserExerciseAnswerNet> list1 = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                        .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                                TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                                TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                        .limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(list1)) {
                    tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().delete(list1.get(0));
                }
            }
        }
    }

    //保存或修改作答
    public static void saveUserAnswer(TopicActivity tikuActivity, TikuTopic tikuTopic, int topicId, int userCourseId, WebCallBackBean webCallBackBean, int ks) {
        // Reads the answer from the web callback, treating any exception while reading, such as a
        // missing data object, as no answer. An empty answer goes to clearUserAnswer instead of
        // being stored.
        String answer = "";
        try {
            answer = webCallBackBean.getData().getAnswer();
        } catch (Exception e) {
        }
        if (CheckUtil.isEmpty(answer)) {
            clearUserAnswer(tikuActivity, topicId, userCourseId, ks); //清除作答
            return;
        }
        // The score starts at 0 and is computed only in chapter modes 2 and 6, against the
        // activity's batch id. For the local table with frompkg 5 it is computed again against the
        // paper id, replacing the first value. In every other case the stored score is 0.
        double tm_df = 0;
        if (tikuActivity.getmChapterMode() == 2 || tikuActivity.getmChapterMode() == 6) {
            tm_df=SubjectCommonUtil.getUserAnswerScore(tikuActivity.getYunduoSubjectDaoSession(),tikuActivity.getBatchid(),tikuTopic, answer,tikuActivity.getmChapterMode(),tikuActivity.getPaper_type());
        }

        if (ks == 0) {
            if (tikuActivity.getFrompkg() == 5) {
                tm_df =SubjectCommonUtil.getUserAnswerScore(tikuActivity.getYunduoSubjectDaoSession(),tikuActivity.getPaperid(),tikuTopic, answer,tikuActivity.getmChapterMode(),tikuActivity.getPaper_type());
            }
            List<TikuUserExerciseAnswer> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().queryBuilder()
                    .where(TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();
            // correctFlag comes from comparing the answer with the topic. When the activity's
            // checkFlag is 1, an answer-type topic is stored as not correct in the local table.
            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, answer) ? 1 : 0;
            if (tikuActivity.getCheckFlag() == 1 && TopicType.getTypeByName(tikuTopic.getTopic_type()) == TopicType.TOPIC_TYPE_ANSWER) {
                correctFlag = 0;
            }
            // An update keeps the row's marker and ids and sets SyncFlag 1. A new row starts
            // unmarked, with clientId 0 and SyncFlag 1.
            if (CheckUtil.isNotEmpty(list)) { //更新
                TikuUserExerciseAnswer userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().update(userExerciseAnswer);
            } else {
                TikuUserExerciseAnswer userExerciseAnswer = new TikuUserExerciseAnswer();
                userExerciseAnswer.setUserExerciseId(userCourseId);
                userExerciseAnswer.setTopicId(topicId);
                userExerciseAnswer.setParentId(tikuTopic.getParent_id());
                userExerciseAnswer.setTopicType(tikuTopic.getTopic_type());
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setUserId((int) Setting.getInstance(tikuActivity).getUserId());
                userExerciseAnswer.setCategoryId(tikuActivity.getTikuId());
                userExerciseAnswer.setSubjectId(tikuActivity.getSubjectId());
                userExerciseAnswer.setCompanyId((int) Setting.getInstance(tikuActivity).getCompanyId());
                userExerciseAnswer.setKeyMarker(0);
                userExerciseAnswer.setClientId(0);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerDao().insert(userExerciseAnswer);
            }
        } else { //保存net
            // The net path has no frompkg rescoring and no checkFlag override, so answer-type
            // topics keep the computed flag.
            List<TikuUserExerciseAnswerNet> list = tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().queryBuilder()
                    .where(TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
                            TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userCourseId),
                            TikuUserExerciseAnswerNetDao.Properties.UserId.eq((int) Setting.getInstance(tikuActivity).getUserId()))
                    .limit(1)
                    .list();

            int correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, answer) ? 1 : 0;
            if (CheckUtil.isNotEmpty(list)) { //更新
                TikuUserExerciseAnswerNet userExerciseAnswer = list.get(0);
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().update(userExerciseAnswer);
            } else {
                TikuUserExerciseAnswerNet userExerciseAnswer = new TikuUserExerciseAnswerNet();
                userExerciseAnswer.setUserExerciseId(userCourseId);
                userExerciseAnswer.setTopicId(topicId);
                userExerciseAnswer.setParentId(tikuTopic.getParent_id());
                userExerciseAnswer.setTopicType(tikuTopic.getTopic_type());
                userExerciseAnswer.setUserAnswer(answer);
                userExerciseAnswer.setCorrectFlag(correctFlag);
                userExerciseAnswer.setScore(tm_df);
                userExerciseAnswer.setUserId((int) Setting.getInstance(tikuActivity).getUserId());
                userExerciseAnswer.setCategoryId(tikuActivity.getTikuId());
                userExerciseAnswer.setSubjectId(tikuActivity.getSubjectId());
                userExerciseAnswer.setCompanyId((int) Setting.getInstance(tikuActivity).getCompanyId());
                userExerciseAnswer.setKeyMarker(0);
                userExerciseAnswer.setClientId(0);
                userExerciseAnswer.setSyncFlag(1);
                tikuActivity.getDaoSession().getTikuUserExerciseAnswerNetDao().insert(userExerciseAnswer);
            }
        }

    }


    /**
     * Moves rows stored under user id -1 to the logged-in user from Setting, across batches,
     * exercises, answers, wrong topics and collected topics, with one updateInTx per table.
     * Holding the session's monitor keeps two calls from interleaving, but only against code that
     * locks the same object. An exception ends the work silently: tables updated so far stay
     * changed and the rest stay on -1. The net tables are not touched.
     */
    public static void upNoLoginUserExercise2LoginUserExercise(final DaoSession daoSession, Context context) {
        synchronized (daoSession) {
            int user_id = (int) Setting.getInstance(context).getUserId();
            try {
                List<TikuUserBatch> tikuUserBatches = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    for (TikuUserBatch tikuUserBatch : tikuUserBatches) {
                        tikuUserBatch.setUserId(user_id);
                    }
                    daoSession.getTikuUserBatchDao().updateInTx(tikuUserBatches);
                }
                List<TikuUserExercise> tikuUserExercises = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExercises)) {
                    for (TikuUserExercise tikuUserExercise : tikuUserExercises) {
                        tikuUserExercise.setUserId(user_id);
                    }
                    daoSession.getTikuUserExerciseDao().updateInTx(tikuUserExercises);
                }
                List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                    for (TikuUserExerciseAnswer tikuUserExerciseAnswer : tikuUserExerciseAnswers) {
                        tikuUserExerciseAnswer.setUserId(user_id);
                    }
                    daoSession.getTikuUserExerciseAnswerDao().updateInTx(tikuUserExerciseAnswers);
                }
                List<TikuUserWrong> tikuUserWrongs = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserWrongs)) {
                    for (TikuUserWrong tikuUserWrong : tikuUserWrongs) {
                        tikuUserWrong.setUserId(user_id);
                    }
                    daoSession.getTikuUserWrongDao().updateInTx(tikuUserWrongs);
                }
                List<TikuUserCollect> tikuUserCollects = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(-1)).list();
                if (CheckUtil.isNotEmpty(tikuUserCollects)) {
                    for (TikuUserCollect tikuUserCollect : tikuUserCollects) {
                        tikuUserCollect.setUserId(user_id);
                    }
                    daoSession.getTikuUserCollectDao().updateInTx(tikuUserCollects);
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Counts non-empty local answers for a user id. Passing -1 counts the non-empty part of what
     * upNoLoginUserExercise2LoginUserExercise would move.
     */
    public static long getNoLoginUserExerciseAnswerNum(DaoSession session, int userId) {
        return session.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
    }

    /**
     * isNet 0 counts local answers, and any other value counts net answers. Only non-null,
     * non-empty answers of that exercise and user count, so marked-but-unanswered rows are left
     * out.
     */
    public static long getUserExerciseAnswerNum(DaoSession daoSession, int userExerciseId, int userId, int isNet, int necessaryTag) {
        if (isNet == 0) {
            return daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId), TikuUserExerciseAnswerDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerDao.Properties.UserAnswer.notEq("")).count();
        } else {
            return daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.isNotNull(), TikuUserExerciseAnswerNetDao.Properties.UserAnswer.notEq("")).count();
        }
    }

    /**
     * Sum of finished chapter, quick (EXERCISE_TYPE_15) and paper exercises for the user and
     * subject, from the local and net tables. Local rows count only with SyncFlag 1.
     * syncUserExerciseWithDelOld sets a local row to 0 when a net copy replaces it, which keeps
     * the replaced row from being counted next to that copy.
     */
    public static long userExerciseNum(DaoSession mMainDaoSession, DaoSession mSubjectDaoSession, int userId, int subjectId) {
        List<String> exerciseTypes = new ArrayList<>();
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName());
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_15.getName());
        exerciseTypes.add(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName());
        long count = mSubjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();


        long netCount = mSubjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).count();


        return count + netCount;
    }


    /**
     * 获取我已完成的练习
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @return
     */
    public static List<TikuUserExerciseNet> getFinshUserExerciseByType(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId, List<String> exerciseTypes, int subjectId) {
        // Builds the finished-exercise list for one subject from both tables; each entry gets a
        // display name, and the newest end time comes first. The first config row is used only for
        // the quick-test name. The naming rule is chosen once from the joined type string,
        // checking chapter, then paper, then EXERCISE_TYPE_15, and every row goes through that one
        // branch whatever its own type.
        List<TikuTopicConfig> topicConfigList = subjectDaoSession.getTikuTopicConfigDao().loadAll();
        TikuTopicConfig topicConfig = null;
        if (CheckUtil.isNotEmpty(topicConfigList)) {
            topicConfig = topicConfigList.get(0);
        }
        List<TikuUserExerciseNet> list = new ArrayList<>();
        // hashMap caches chapter or section names under the text of chapterId followed by
        // sectionId; for example, chapter 12 and section 3 give the key "123". paperMap caches
        // paper names by exercise id. The local and net passes share both caches, so each name is
        // looked up at most once per call.
        Map<String, String> hashMap = new HashMap<>();
        Map<Integer, String> paperMap = new HashMap<>();
        String exerciseType = CommonUtil.ListToString(exerciseTypes);
        //本地数据
        List<TikuUserExercise> bufferExerciseList_local = new ArrayList<>();
        //我已完成练习查询
        List<TikuUserExercise> finshUserExercise_local = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        if (CheckUtil.isNotEmpty(finshUserExercise_local)) {
            if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    // A missing use time is set to 0 on the entity in memory, so the converted
                    // entry always carries a number.
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    // A local row is listed only if its section id is non-null. Inside, a section
                    // id below 1 names the row after its chapter, and any other value names it
                    // after its section. A row whose chapter or section is missing from the main
                    // database is dropped. Example: section 0 under chapter 12 takes chapter 12's
                    // name and caches it under "120".
                    if (CheckUtil.isNotEmpty(mUserExercise.getSectionId())) {
                        if (hashMap.containsKey(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId())) {
                            String sectionName = hashMap.get(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId());
                            mUserExercise.setExerciseName(sectionName);
                            bufferExerciseList_local.add(mUserExercise);
                        } else {
                            if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) { //判断小节id
                                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                                if (CheckUtil.isNotEmpty(tikuChapter)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuChapter.getChapter_name());
                                    String chapter_name = tikuChapter.getChapter_name();
                                    mUserExercise.setExerciseName(chapter_name);
                                    bufferExerciseList_local.add(mUserExercise);
                                }
                            } else {
                                TikuSection tikuSection = getTikuSectionByRemoteId(mainDaoSession, mUserExercise.getSectionId());
                                if (CheckUtil.isNotEmpty(tikuSection)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuSection.getSection_name());
                                    String section_name = tikuSection.getSection_name();
                                    mUserExercise.setExerciseName(section_name);
                                    bufferExerciseList_local.add(mUserExercise);
                                }
                            }
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                // Paper exercises are named after the paper whose remote id equals the exercise
                // id. Exercises whose paper is not found are left out.
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    if (paperMap.containsKey(mUserExercise.getExerciseId())) {
                        String paper_name = paperMap.get(mUserExercise.getExerciseId());
                        mUserExercise.setExerciseName(paper_name);
                        bufferExerciseList_local.add(mUserExercise);
                    } else {
                        TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                        if (CheckUtil.isNotEmpty(tikuPaper)) {
                            paperMap.put(mUserExercise.getExerciseId(), tikuPaper.getPaper_name());
                            String paper_name = tikuPaper.getPaper_name();
                            mUserExercise.setExerciseName(paper_name);
                            bufferExerciseList_local.add(mUserExercise);
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExercise mUserExercise : finshUserExercise_local) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    // A configured quick-test name replaces the enum description when present.
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    if (CheckUtil.isNotEmpty(topicConfig) && CheckUtil.isNotEmpty(topicConfig.getQuickTestName())) {
                        quickTestName = topicConfig.getQuickTestName();
                    }
                    mUserExercise.setExerciseName(quickTestName);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
            // Local rows are converted to the net type, and a null conversion result is skipped.
            for (TikuUserExercise mUserExercise : bufferExerciseList_local) {
                TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mUserExercise);
                if (CheckUtil.isNotEmpty(tikuUserExerciseNet)) {
                    list.add(tikuUserExerciseNet);
                }
            }
        }
        //服务器数据
        List<TikuUserExerciseNet> bufferExerciseList_net = new ArrayList<>();
        //我已完成练习查询
        List<TikuUserExerciseNet> finshUserExercise_net = subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseTypes),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        // Net rows follow the same rules, with two differences: the chapter branch requires a
        // non-null chapter id instead of a section id, and no SyncFlag filter applies.
        if (CheckUtil.isNotEmpty(finshUserExercise_net)) {
            if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    if (CheckUtil.isNotEmpty(mUserExercise.getChapterId())) {
                        if (hashMap.containsKey(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId())) {
                            String sectionName = hashMap.get(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId());
                            mUserExercise.setExerciseName(sectionName);
                            bufferExerciseList_net.add(mUserExercise);
                        } else {
                            if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) {
                                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                                if (CheckUtil.isNotEmpty(tikuChapter)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuChapter.getChapter_name());
                                    String chapter_name = tikuChapter.getChapter_name();
                                    mUserExercise.setExerciseName(chapter_name);
                                    bufferExerciseList_net.add(mUserExercise);
                                }
                            } else {
                                TikuSection tikuSection = getTikuSectionByRemoteId(mainDaoSession, mUserExercise.getSectionId());
                                if (CheckUtil.isNotEmpty(tikuSection)) {
                                    hashMap.put(mUserExercise.getChapterId() + "" + mUserExercise.getSectionId(), tikuSection.getSection_name());
                                    String section_name = tikuSection.getSection_name();
                                    mUserExercise.setExerciseName(section_name);
                                    bufferExerciseList_net.add(mUserExercise);
                                }
                            }
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    if (paperMap.containsKey(mUserExercise.getExerciseId())) {
                        String paper_name = paperMap.get(mUserExercise.getExerciseId());
                        mUserExercise.setExerciseName(paper_name);
                        bufferExerciseList_net.add(mUserExercise);
                    } else {
                        TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                        if (CheckUtil.isNotEmpty(tikuPaper)) {
                            paperMap.put(mUserExercise.getExerciseId(), tikuPaper.getPaper_name());
                            String paper_name = tikuPaper.getPaper_name();
                            mUserExercise.setExerciseName(paper_name);
                            bufferExerciseList_net.add(mUserExercise);
                        }
                    }
                }
            } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
                for (TikuUserExerciseNet mUserExercise : finshUserExercise_net) {
                    if (CheckUtil.isEmpty(mUserExercise.getUseTime())) {
                        mUserExercise.setUseTime(0);
                    }
                    String quickTestName = ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc();
                    if (CheckUtil.isNotEmpty(topicConfig) && CheckUtil.isNotEmpty(topicConfig.getQuickTestName())) {
                        quickTestName = topicConfig.getQuickTestName();
                    }
                    mUserExercise.setExerciseName(quickTestName);
                    bufferExerciseList_net.add(mUserExercise);
                }
            }
            list.addAll(bufferExerciseList_net);
        }
        // Sorts newest end time first. A null end time is first written as 0 on the entity, so
        // such rows sort last; for example, end times 300, null and 500 order as 500, 300, 0.
        Collections.sort(list, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet mUserExerciseNet_0, TikuUserExerciseNet mUserExerciseNet_1) {
                if (CheckUtil.isEmpty(mUserExerciseNet_0.getEndTime())) {
                    mUserExerciseNet_0.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(mUserExerciseNet_1.getEndTime())) {
                    mUserExerciseNet_1.setEndTime(0L);
                }
                long int_0_endTime = mUserExerciseNet_0.getEndTime();
                long int_1_endTime = mUserExerciseNet_1.getEndTime();

                if (int_0_endTime > int_1_endTime) {
                    return -1;
                } else if (int_0_endTime < int_1_endTime) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    /**
     * 先查询本地数据 再查询线上数据
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @param exerciseTypes
     * @param subjectId
     * @return
     */
    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubjectChapter(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                               List<String> exerciseTypes, int subjectId, int chapterId, int sectionId) {
        // Walks the unfinished list from getUnFinshUserExerciseByType, latest start first. With a
        // positive sectionId it returns the first exercise that matches subject, chapter and
        // section. With sectionId 0 or below it returns the first chapter match only when that
        // match has no section (null or below 1). Any exception gives null.
        TikuUserExerciseNet result = null;
        try {
            List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(mainDaoSession, subjectDaoSession, userId, exerciseTypes);
            if (CheckUtil.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                        TikuUserExerciseNet mUserExercise = list.get(i);
                        if (sectionId > 0) {
                            if (mUserExercise.getSubjectId() == subjectId && mUserExercise.getChapterId() == chapterId && mUserExercise.getSectionId() == sectionId) {
                                return mUserExercise;
                            }
                        } else {
                            if (mUserExercise.getSubjectId() == subjectId && mUserExercise.getChapterId() == chapterId) {
                                if (CheckUtil.isEmpty(mUserExercise.getSectionId()) || mUserExercise.getSectionId() < 1) {
                                    return mUserExercise;
                                }
                                // first match of the chapter belongs to a section: stop searching
                                return result;
                            }
                        }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static TikuUserExerciseNet getUnFinshUserExerciseWithSubject(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                        List<String> exerciseTypes, int subjectId) {
        // The first unfinished exercise of the subject in that list's order, which is the one with
        // the latest start time. Null when there is none.
        List<TikuUserExerciseNet> list = getUnFinshUserExerciseByType(mainDaoSession, subjectDaoSession, userId, exerciseTypes); //优先查询本地数据 再查询线上数据
        if (CheckUtil.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                TikuUserExerciseNet mUserExercise = list.get(i);
                if (mUserExercise.getSubjectId() == subjectId) {
                    return mUserExercise;
                }
            }
        }
        return null;
    }

    /**
     * 获取我为完成的练习
     *
     * @param mainDaoSession
     * @param subjectDaoSession
     * @param userId
     * @return 先查询本地数据 再查询线上数据
     */
    public static List<TikuUserExerciseNet> getUnFinshUserExerciseByType(DaoSession mainDaoSession, DaoSession subjectDaoSession, int userId,
                                                                         List<String> exerciseTypes) {
        // Returns unfinished exercises from both tables with display names, sorted by start time,
        // latest first. As in the finished list, one naming branch is chosen from the joined type
        // string and applied to every row. Rows whose chapter or paper is missing from the main
        // database are dropped, and quick exercises always take the enum description. There is no
        // subject filter, no SyncFlag filter and no name cache here.
        List<TikuUserExerciseNet> list = new ArrayList<>();
        String exerciseType = CommonUtil.ListToString(exerciseTypes);
        //本地数据
        List<TikuUserExercise> bufferExerciseList_local = new ArrayList<>();
        //我未完成练习查询
        List<TikuUserExercise> nFinshUserExercise_local = subjectDaoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseTypes), TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExercise.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    String chapter_name = tikuChapter.getChapter_name();
                    mUserExercise.setExerciseName(chapter_name);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
        } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExercise.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    String paper_name = tikuPaper.getPaper_name();
                    mUserExercise.setExerciseName(paper_name);
                    bufferExerciseList_local.add(mUserExercise);
                }
            }
        } else if (exerciseType.contains(ExerciseTypeEnum.EXERCISE_TYPE_15.getName())) {
            for (TikuUserExercise mUserExercise : nFinshUserExercise_local) {
                mUserExercise.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                bufferExerciseList_local.add(mUserExercise);
            }
        }
        for (TikuUserExercise mUserExerciseNet : bufferExerciseList_local) {
            TikuUserExerciseNet tikuUserExercise2TikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(mUserExerciseNet);
            if (CheckUtil.isNotEmpty(tikuUserExercise2TikuUserExerciseNet)) {
                list.add(tikuUserExercise2TikuUserExerciseNet);
            }
        }
        //服务器数据
        List<TikuUserExerciseNet> bufferExerciseList_net = new ArrayList<>();
        //我未完成练习查询
        List<TikuUserExerciseNet> nFinshUserExercise_net = subjectDaoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.ExerciseType.eq(exerciseType), TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName())).list();
        // The net query compares ExerciseType with the whole joined string, and the branch is
        // chosen by case-insensitive equality with one type name. Net rows are therefore matched
        // and named only when the joined string equals a stored type name.
        if (ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                TikuChapter tikuChapter = getTikuChapterById(mainDaoSession, mUserExerciseNet.getChapterId());
                if (CheckUtil.isNotEmpty(tikuChapter)) {
                    String chapter_name = tikuChapter.getChapter_name();
                    mUserExerciseNet.setExerciseName(chapter_name);
                    bufferExerciseList_net.add(mUserExerciseNet);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                TikuPaper tikuPaper = getTikuPaperById(mainDaoSession, mUserExerciseNet.getExerciseId());
                if (CheckUtil.isNotEmpty(tikuPaper)) {
                    String paper_name = tikuPaper.getPaper_name();
                    mUserExerciseNet.setExerciseName(paper_name);
                    bufferExerciseList_net.add(mUserExerciseNet);
                }
            }
        } else if (ExerciseTypeEnum.EXERCISE_TYPE_15.getName().equalsIgnoreCase(exerciseType)) {
            for (TikuUserExerciseNet mUserExerciseNet : nFinshUserExercise_net) {
                mUserExerciseNet.setExerciseName(ExerciseTypeEnum.EXERCISE_TYPE_15.getDesc());
                bufferExerciseList_net.add(mUserExerciseNet);
            }
        }
        list.addAll(bufferExerciseList_net);
        // Missing end times are set to 0 on the entities, but the order uses start time, later
        // first. Example: starts 100, 400 and 250 order as 400, 250, 100.
        Collections.sort(list, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet mUserExerciseNet_0, TikuUserExerciseNet mUserExerciseNet_1) {
                if (CheckUtil.isEmpty(mUserExerciseNet_0.getEndTime())) {
                    mUserExerciseNet_0.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(mUserExerciseNet_1.getEndTime())) {
                    mUserExerciseNet_1.setEndTime(0L);
                }
                long int_0_endTime = mUserExerciseNet_0.getStartTime();
                long int_1_endTime = mUserExerciseNet_1.getStartTime();

                if (int_0_endTime > int_1_endTime) {
                    return -1;
                } else if (int_0_endTime < int_1_endTime) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return list;
    }

    /**
     * An exercise's exerciseId points to its batch. For a local exercise (isNet 0) it is
     * TikuUserBatch.Id, and the batch is converted to the net type; for a net exercise it is
     * TikuUserBatchNet.RemoteId. Returns null when the batch is not stored.
     */
    public static TikuUserBatchNet getBatchByUserExercise(DaoSession subjectDaoSession, TikuUserExerciseNet mUserExerciseNet) {
        TikuUserBatchNet tikuUserBatchNet = null;
        if (mUserExerciseNet.getIsNet() == 0) {
            List<TikuUserBatch> tikuUserBatchList = subjectDaoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(mUserExerciseNet.getExerciseId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchList)) {
                TikuUserBatch tikuUserBatch = tikuUserBatchList.get(0);
                tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatch);
            }
        } else {
            List<TikuUserBatchNet> tikuUserBatchNetList = subjectDaoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(mUserExerciseNet.getExerciseId())).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                tikuUserBatchNet = tikuUserBatchNetList.get(0);
            }
        }
        return tikuUserBatchNet;
    }

    /**
     * 根据考试的ID获得对应考试的考试记录
     * @param daoSession
     * @param userId
     * @param testId
     * @return
     */
    public static TikuUserExerciseNet getLastUserTestExercise(DaoSession daoSession, int userId, long testId){
        // Scans the user's in-progress course-paper and course-chapter exercises in the local
        // table. It returns the first whose exercise id appears as RemoteId in a
        // CourseAfterTestHis row for testId, converted to the net type. The net table is not read,
        // and the result is null when nothing matches.
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER.getName()),
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_ING.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId)).list();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            for (TikuUserExercise tikuUserExercise : userExerciseList){
                List<?> courseAfterTestHisList = daoSession.getCourseAfterTestHisDao().queryBuilder().where(
                        CourseAfterTestHisDao.Properties.TestId.eq(testId), CourseAfterTestHisDao.Properties.RemoteId.eq(tikuUserExercise.getExerciseId())
                ).limit(1).list();
                if (CheckUtil.isNotEmpty(courseAfterTestHisList)){
                    return SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercise);
                }
            }
        }
        return null;
    }


    /**
     * 获取指定试卷最新的已同步考试记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExerciseWithTypeAll(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId, int paperId, ExerciseTypeEnum exerciseType){
        // Takes the highest-Id local row (SyncFlag 1) and the highest-Id net row for the user,
        // subject, paper id and type, and keeps those that pass checkTikuUserExerciseNetValide. It
        // returns the later-started survivor, or null. Status is not filtered, so finished and
        // unfinished attempts both qualify. The validity check also writes the exercise name onto
        // each candidate.
        TikuUserExerciseNet tikuUserExerciseNet = null;
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.ExerciseId.eq(paperId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        // temp holds at most two candidates: the converted local row and the net row.
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                // Batches are looked up through daoSession; topics and papers are looked up
                // through paperDaoSession.
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                // With at most two candidates, ordering by start time descending puts the
                // later-started one at index 0. The end time is only defaulted to 0 and plays no
                // part in the order.
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }


    /**
     * 获取指定类型最新未完成的考试记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExerciseWithType(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId, ExerciseTypeEnum exerciseType){
        // Same merge as getLastUserExerciseWithTypeAll, but over any unfinished exercise of one
        // type in the subject, with no paper or SyncFlag filter.
        TikuUserExerciseNet tikuUserExerciseNet = null;
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(exerciseType.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }

    /**
     * 获取最新未完成的考试（章节、15小时模拟考、试卷）的记录
     * @param daoSession
     * @param paperDaoSession
     * @param userId
     * @return
     */
    public static TikuUserExerciseNet getLastUserExercise(DaoSession daoSession, DaoSession paperDaoSession, int userId, int subjectId){
        // Same merge over unfinished chapter, quick and paper exercises of the subject: the newest
        // local and the newest net row by Id are validity-checked, and the later start wins.
        // Example: a local start of 1000 and a net start of 2000, both valid, return the net row.
        // If the net batch no longer has any topic in paperDaoSession, the local row is returned.
        TikuUserExerciseNet tikuUserExerciseNet = null;
        List<TikuUserExercise> userExerciseList = daoSession.getTikuUserExerciseDao().queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.UserId.eq(userId),
                TikuUserExerciseDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> userExerciseNetList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(
                TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                TikuUserExerciseNetDao.Properties.SubjectId.eq(subjectId),
                TikuUserExerciseNetDao.Properties.ExerciseType.in(ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER.getName(),
                        ExerciseTypeEnum.EXERCISE_TYPE_15.getName(), ExerciseTypeEnum.EXERCISE_TYPE_PAPER.getName()))
                .orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> temp = new ArrayList<>();
        if (CheckUtil.isNotEmpty(userExerciseList)){
            temp.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(userExerciseList.get(0)));
        }
        if (CheckUtil.isNotEmpty(userExerciseNetList)){
            temp.add(userExerciseNetList.get(0));
        }
        List<TikuUserExerciseNet> valideTempList = new ArrayList<>();
        if (CheckUtil.isNotEmpty(temp)){
            for (TikuUserExerciseNet net : temp){
                if (checkTikuUserExerciseNetValide(daoSession, paperDaoSession, net)){
                    valideTempList.add(net);
                }
            }
        }
        //倒序排列：
        Collections.sort(valideTempList, new Comparator<TikuUserExerciseNet>() {
            @Override
            public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                if (CheckUtil.isEmpty(o1.getEndTime())){
                    o1.setEndTime(0L);
                }
                if (CheckUtil.isEmpty(o2.getEndTime())){
                    o2.setEndTime(0L);
                }
                long o1StartTime = o1.getStartTime();
                long o2StartTime = o2.getStartTime();
                if (o1StartTime > o2StartTime){
                    return -1;
                }else if (o1StartTime < o2StartTime){
                    return 1;
                }else {
                    return 0;
                }
            }
        });
        if (CheckUtil.isNotEmpty(valideTempList)){
            return valideTempList.get(0);
        }
        return tikuUserExerciseNet;
    }

    /**
     * 判断这个UserExerciseNet是否是有效可用的，
     * 如果是15小时模拟考，对应的试卷被删除则不可用
     * @param daoSession
     * @param net
     * @return
     */
    public static boolean checkTikuUserExerciseNetValide(DaoSession daoSession, DaoSession paperDaoSession, TikuUserExerciseNet net){
        // Quick (EXERCISE_TYPE_15) and chapter exercises are valid when their batch exists and at
        // least one of its topics is still in paperDaoSession's topic table; they take the batch
        // name. Every other type is valid when a paper whose remote id equals the exercise id
        // exists in paperDaoSession and still has a topic there; it takes the paper name. The name
        // is set even when the result is false. A null input is invalid.
        boolean isValide = false;
        if (CheckUtil.isEmpty(net)){
            return false;
        }
        ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(net.getExerciseType());
        if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15){
            //15小时模拟考：
            TikuUserBatchNet userBatchNet = getBatchByUserExercise(daoSession, net);
            if (CheckUtil.isNotEmpty(userBatchNet)){
                isValide = checkTikuUserBatchNetValide(daoSession, paperDaoSession, userBatchNet);
                net.setExerciseName(userBatchNet.getBatchName());
            }
        }else if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER){
            //章节测试：
            TikuUserBatchNet userBatchNet = getBatchByUserExercise(daoSession, net);
            if (CheckUtil.isNotEmpty(userBatchNet)){
                isValide = checkTikuUserBatchNetValide(daoSession, paperDaoSession, userBatchNet);
                net.setExerciseName(userBatchNet.getBatchName());
            }
        }else {
            //非15小时模拟考则判断对应试卷是否存在：
            List<TikuPaper> tikuPapers = paperDaoSession.getTikuPaperDao().queryBuilder().where(TikuPaperDao.Properties.Remote_id.eq(net.getExerciseId())
            ).limit(1).list();
            if (CheckUtil.isNotEmpty(tikuPapers)){
                isValide = checkTikuPaperValide(paperDaoSession, tikuPapers.get(0).getRemote_id());
                net.setExerciseName(tikuPapers.get(0).getPaper_name());
            }
        }
        return isValide;
    }

    /**
     * 判断试卷是否有效，即试卷中有题目存在
     * @param daoSession
     * @return
     */
    public static boolean checkTikuPaperValide(DaoSession daoSession, int paperId){
        // Collects the paper's topic ids with getBatchTopicNetByPaperId and checks that at least
        // one of them exists in tiku_topic of the same session. An empty id list is invalid.
        List<Integer> tikuBatchTopicNetTopicIdList = new ArrayList<>();
        tikuBatchTopicNetTopicIdList = getBatchTopicNetByPaperId(daoSession, paperId);
        if (CheckUtil.isNotEmpty(tikuBatchTopicNetTopicIdList)){
            long topicCount = daoSession.getTikuTopicDao().queryBuilder().where(
                    TikuTopicDao.Properties.Remote_id.in(tikuBatchTopicNetTopicIdList)
            ).count();
            if (topicCount > 0){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断考试（可能视15小时模拟考或者章节测试等）是否有效，即考试对应的试卷中有题目存在
     * @param daoSession
     * @param userBatchNet
     * @return
     */
    public static boolean checkTikuUserBatchNetValide(DaoSession daoSession, DaoSession tikuDaoSession, TikuUserBatchNet userBatchNet){
        // The batch key depends on where the batch came from. Local batches (isNet 0) use Id, net
        // batches (isNet 1) use RemoteId, and any other isNet leaves the key at 0. Batch topics
        // are read from daoSession with isNet passed as the topic mode, so local batches read the
        // local topic table. The ids are then counted in tikuDaoSession's tiku_topic, and one hit
        // is enough.
        if (CheckUtil.isEmpty(userBatchNet)){
            return false;
        }
        List<Integer> tikuBatchTopicNetTopicIdList = new ArrayList<>();
        List<TikuUserBatchTopicNet> tikuBatchTopicNetList = new ArrayList<>();
        int batch_id = 0;
        if (userBatchNet.getIsNet()==0){
            batch_id = userBatchNet.getId().intValue();
        }else if (userBatchNet.getIsNet()==1){
            batch_id = userBatchNet.getRemoteId().intValue();
        }
        tikuBatchTopicNetList = getBatchTopicNetByBatchId(daoSession, batch_id, userBatchNet.getIsNet());
        if (CheckUtil.isNotEmpty(tikuBatchTopicNetList)){
            for (int i=0; i<tikuBatchTopicNetList.size(); i++){
                tikuBatchTopicNetTopicIdList.add(tikuBatchTopicNetList.get(i).getTopicId());
            }
            long topicCount = tikuDaoSession.getTikuTopicDao().queryBuilder().where(
                    TikuTopicDao.Properties.Remote_id.in(tikuBatchTopicNetTopicIdList)
            ).count();
            if (topicCount > 0){
                return true;
            }
        }
        return false;
    }


    /**
     * 更新用户考试详情：
     * @param daoSession
     * @param tikuUserExerciseNet
     * @param isNet
     */
    public static void updateUserExercise(DaoSession daoSession, TikuUserExerciseNet tikuUserExerciseNet, int isNet){
        // isNet 0 converts back to the local entity before updating, so greenDAO matches the net
        // object's key against the local table. isNet 1 updates the net row directly. Other values
        // do nothing.
        if (isNet==0){
            daoSession.getTikuUserExerciseDao().update(SubjectCommonUtil.tikuUserExerciseNet2TikuUserExercise(tikuUserExerciseNet));
        }else if (isNet==1){
            daoSession.getTikuUserExerciseNetDao().update(tikuUserExerciseNet);
        }
    }


    /**
     * 获取 用户的答题记录（userExerciseAnswer）选择题的正确数量
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @param noAnswerTopicType
     * @return
     */
    public static int getUserExerciseCorrectNum(DaoSession daoSession, int userExerciseId, int userId, int isnet, boolean noAnswerTopicType){
        // Counts answers with CorrectFlag 1 for one exercise and user; isnet 0 reads the local
        // table and any other value the net table. When noAnswerTopicType is true,
        // TOPIC_TYPE_ANSWER rows are left out; for example, 8 correct answers of which 2 are
        // answer-type give 6.
        long correctCount = 0;
        if (noAnswerTopicType){
            if (isnet==0){
                correctCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                        TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
                ).count();
            }else{
                correctCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                        TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
                ).count();
            }
        }else{
            if (isnet==0){
                correctCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
                ).count();
            }else{
                correctCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                        TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                        TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
                ).count();
            }
        }
        return (int) correctCount;
    }

    /**
     * 获取 用户的答题记录（userExerciseAnswer）选择题的错误数量
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static int getUserExerciseErrorNum(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        // Counts rows flagged 0, excluding answer-type topics. isnet 0 reads the local table and
        // any other value the net table.
        long errorCount = 0;
        if (isnet==0){
            errorCount = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(0)
            ).count();
        }else{
            errorCount = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(0)
            ).count();
        }
        return (int)errorCount;
    }


    /**
     * 获取 用户的答题记录（userExerciseAnswer）的正确得分
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static double getUserExerciseCorrectScore(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        // Sums the stored score of every correct answer in the exercise, across all topic types.
        // The scores are whatever saveUserAnswer computed, which is 0 outside the modes it scores,
        // so the sum can be 0 even with correct answers.
        double correctScore= 0;
        if (isnet==0){
            List<TikuUserExerciseAnswer> answerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }else{
            List<TikuUserExerciseAnswerNet> answerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }
        return correctScore;
    }

    /**
     * 获取 用户的答题记录（userExerciseAnswer）中除简答题外的正确得分
     * @param daoSession
     * @param userExerciseId
     * @param userId
     * @param isnet
     * @return
     */
    public static double getUserExerciseCorrectScoreQcJD(DaoSession daoSession, int userExerciseId, int userId, int isnet){
        // The same sum without answer-type topics. When every row has a topic type, adding
        // getUserExerciseCorrectScoreForJD to this value gives getUserExerciseCorrectScore for the
        // same exercise.
        double correctScore= 0;
        if (isnet==0){
            List<TikuUserExerciseAnswer> answerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }else{
            List<TikuUserExerciseAnswerNet> answerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciseId),
                    TikuUserExerciseAnswerNetDao.Properties.TopicType.notEq(TopicType.TOPIC_TYPE_ANSWER),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)
            ).list();
            if (CheckUtil.isNotEmpty(answerList)){
                for (int i=0; i<answerList.size(); i++){
                    correctScore += answerList.get(i).getScore();
                }
            }
        }
        return correctScore;
    }

    /**
     * 查询某次练习的分数
     * @param exerciseId
     * @param UserId
     * @return
     */
    public static double getUserExerciseCorrectScoreForJD(DaoSession daoSession, int exerciseId, int UserId, int isNet) {
        // Only correct answers of answer-type topics contribute to this sum.
        double score = 0;
        if (isNet == 0) {
            List<TikuUserExerciseAnswer> exerciseAnswerList = daoSession.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(exerciseId), TikuUserExerciseAnswerDao.Properties.TopicType.eq(TopicType.TOPIC_TYPE_ANSWER), TikuUserExerciseAnswerDao.Properties.UserId.eq(UserId), TikuUserExerciseAnswerDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(exerciseAnswerList)) {
                for (int i = 0; i < exerciseAnswerList.size(); i++) {
                    score += exerciseAnswerList.get(i).getScore();
                }
            }
        } else {
            List<TikuUserExerciseAnswerNet> exerciseAnswerList = daoSession.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(exerciseId), TikuUserExerciseAnswerNetDao.Properties.TopicType.eq(TopicType.TOPIC_TYPE_ANSWER), TikuUserExerciseAnswerNetDao.Properties.UserId.eq(UserId), TikuUserExerciseAnswerNetDao.Properties.CorrectFlag.eq(1)).list();
            if (CheckUtil.isNotEmpty(exerciseAnswerList)) {
                for (int i = 0; i < exerciseAnswerList.size(); i++) {
                    score += exerciseAnswerList.get(i).getScore();
                }
            }
        }
        return score;
    }

    /**
     * 删除本地练习记录
     *
     * @param careerId
     * @param id
     */
    public static void deleteTikuUserExercise(DaoSession daoSession, int careerId, int id) {
        // Deletes at most one local exercise, matched by its row Id and user. Its answers, batch
        // and batch topics stay in their tables.
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.Id.eq(id)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        if (CheckUtil.isNotEmpty(list)) {
            daoSession.getTikuUserExerciseDao().delete(list.get(0));
        }
    }

    /**
     * 根据练习ID查询练习
     *
     * @param careerId
     * @param exerciseId
     * @param isNet      是否是服务器的数据
     * @return
     */
    public static TikuUserExerciseNet getUserExerciseByExerciseID(DaoSession daoSession, int careerId, int exerciseId, int isNet) {
        // isNet 0 looks up the local row by Id and converts it, and isNet 1 looks up the net row
        // by RemoteId; other values return null. The key is the exercise row's own id, not its
        // ExerciseId column.
        TikuUserExerciseNet exerciseNet = null;
        if (isNet == 0) {
            List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.Id.eq(exerciseId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                exerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0));
            }
        } else if (isNet == 1) {
            List<TikuUserExerciseNet> list = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.RemoteId.eq(exerciseId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                exerciseNet = list.get(0);
            }
        }
        return exerciseNet;
    }

    /**
     * 用户本场练习没有完成
     *
     * @param careerId
     * @param paperId
     * @param isLocation 是否使用本地数据库
     * @return
     */
    public static TikuUserExerciseNet getUnFINISHUserExerciseByPaper(DaoSession daoSession, int careerId, int paperId, boolean isLocation) {
        // Takes the newest unfinished local row for the paper and, unless isLocation is true, the
        // newest unfinished net row. Of these, the one with the later start time is returned, or
        // null when there is none.
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> netList = new ArrayList<>();
        if (!isLocation)
            netList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.Status.notEq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> list1 = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) list1.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0)));
        if (CheckUtil.isNotEmpty(netList)) list1.add(netList.get(0));
        Collections.sort(list1, new Comparator<TikuUserExerciseNet>() {
                    @Override
                    public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                        if (CheckUtil.isEmpty(o1.getEndTime())) o1.setEndTime(0l);
                        if (CheckUtil.isEmpty(o2.getEndTime())) o2.setEndTime(0l);
                        if (o1.getStartTime() > o2.getStartTime()) {
                            return -1;
                        }
                        if (o1.getStartTime() < o2.getStartTime()) {
                            return 1;
                        }
                        return 0;
                    }
                }
        );
        if (CheckUtil.isNotEmpty(list1)) return list1.get(0);
        else return null;
    }

    /**
     * 查询用户本场考试成绩
     *
     * @param careerId
     * @param paperId
     * @return
     */
    public static TikuUserExerciseNet getFINISHUserExerciseByPaper(DaoSession daoSession, int careerId, int paperId) {
        // Compares the newest finished local and net rows for the paper, each chosen by Id, on end
        // time. The later-ending row is returned, with a missing use time set to 0.
        List<TikuUserExercise> list = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseDao.Properties.UserId.eq(careerId), TikuUserExerciseDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> netList = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()), TikuUserExerciseNetDao.Properties.UserId.eq(careerId), TikuUserExerciseNetDao.Properties.ExerciseId.eq(paperId)).orderDesc(TikuUserExerciseNetDao.Properties.Id).limit(1).list();
        List<TikuUserExerciseNet> list1 = new ArrayList<>();
        if (CheckUtil.isNotEmpty(list)) list1.add(SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(list.get(0)));
        if (CheckUtil.isNotEmpty(netList)) list1.add(netList.get(0));
        Collections.sort(list1, new Comparator<TikuUserExerciseNet>() {
                    @Override
                    public int compare(TikuUserExerciseNet o1, TikuUserExerciseNet o2) {
                        if (CheckUtil.isEmpty(o1.getEndTime())) o1.setEndTime(0l);
                        if (CheckUtil.isEmpty(o2.getEndTime())) o2.setEndTime(0l);
                        long o1T = 0;
                        try {
                            o1T = o1.getEndTime();
                        } catch (Exception ignored) {
                        }
                        long o2T = 0;
                        try {
                            o2T = o2.getEndTime();
                        } catch (Exception ignored) {
                        }
                        if (o1T > o2T) {
                            return -1;
                        }
                        if (o1T < o2T) {
                            return 1;
                        }
                        return 0;
                    }
                }
        );
        if (CheckUtil.isNotEmpty(list1)) {
            TikuUserExerciseNet userExerciseNet = list1.get(0);
            if (CheckUtil.isEmpty(userExerciseNet.getUseTime())) {
                userExerciseNet.setUseTime(0);
            }
            return list1.get(0);
        } else return null;
    }


    /**
     * 添加错题
     *
     * @param wrong
     */
    public static void insertTikuUserWrong(DaoSession daoSession, TikuUserWrong wrong) {
        // Keeps one wrong row per user and topic: every existing row for the pair, active or
        // soft-deleted, is deleted before the new row is inserted. The two steps run separately,
        // not in one transaction.
        List<TikuUserWrong> oldWrong = daoSession.getTikuUserWrongDao().queryBuilder().
                where(TikuUserWrongDao.Properties.UserId.eq(wrong.getUserId()),
                        TikuUserWrongDao.Properties.TopicId.eq(wrong.getTopicId())).list();
        daoSession.getTikuUserWrongDao().deleteInTx(oldWrong);
        daoSession.getTikuUserWrongDao().insert(wrong);
    }

    /**
     * 错题答对删除
     *
     * @param questionId
     */
    public static boolean changeTikuUserWrong(Context context, DaoSession daoSession, TikuTopic tikuTopic, int questionId, int careerId, WebCallBackBean callBackBean) {
        // Returns whether the callback answer is correct. An empty or unreadable answer returns
        // false and changes nothing. A correct answer soft-deletes the current user's wrong row
        // for the topic (DelFlag 1) and sets SyncFlag 1. A wrong answer leaves the row as it is.
        String userAnswer = "";
        try {
            userAnswer = callBackBean.getData().getAnswer();
        } catch (Exception ignored) {
        }
        if (CheckUtil.isEmpty(userAnswer)) return false;
        boolean correctFlag = SubjectCommonUtil.getUserAnswerCorrectFlag(tikuTopic, userAnswer);
        if (correctFlag) {
            List<TikuUserWrong> list = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.TopicId.eq(questionId), TikuUserWrongDao.Properties.UserId.eq((int) Setting.getInstance(context).getUserId())).limit(1).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserWrong questionTest = list.get(0);
                questionTest.setSyncFlag(1);
                questionTest.setDelFlag(1);
                daoSession.getTikuUserWrongDao().update(questionTest);
            }
        }
        return correctFlag;
    }

    /**
     * 本地上传记录
     *
     * @param careerId
     * @return
     */
    public static List<TikuUserWrong> getUnSyncTikuUserWrong(DaoSession daoSession, int careerId) {
        // Returns rows with SyncFlag 1, which changeTikuUserWrong sets and syncTopicWrongNet
        // clears.
        return daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.SyncFlag.eq(1)).list();
    }

    /**
     * 同步错题数据
     *
     * @param tikuUserWrongList
     */
    public static void syncTikuUserWrong(DaoSession daoSession, List<TikuUserWrong> tikuUserWrongList) {
        // Merges wrong-topic rows from the server. If the same user and topic still has a local
        // row with SyncFlag 1, that local change is kept. Otherwise insertTikuUserWrong replaces
        // every stored row for the pair with the server row. Example: topic 42, changed locally
        // and not yet uploaded, keeps its local row, while topic 43 takes the server row.
        if (CheckUtil.isEmpty(tikuUserWrongList)) {
            return;
        }
        final List<TikuUserWrong> netList = new ArrayList<>();
        for (TikuUserWrong userWrong : tikuUserWrongList) {
            long count = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(userWrong.getUserId()), TikuUserWrongDao.Properties.SyncFlag.eq(1), TikuUserWrongDao.Properties.TopicId.eq(userWrong.getTopicId())).count();
            if (count <= 0) {
                //代表此错题不是本地上传的数据
                insertTikuUserWrong(daoSession, userWrong);
            }
        }
    }

    /**
     * 有错题上传成功需要修改本地数据库
     *
     * @param list
     */
    public static void syncTopicWrongNet(final DaoSession daoSession, final List<SyncResBean> list) {
        // After an upload, each response entry's clientId names the Id of a local row. That row
        // gets the server id as RemoteId and SyncFlag 0. All updates run in one transaction, and
        // entries with no matching local row are ignored.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                for (SyncResBean bean : list) {
                    List<TikuUserWrong> whong = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.Id.eq(bean.getClientId())).limit(1).list();
                    if (CheckUtil.isNotEmpty(whong)) {
                        TikuUserWrong userWrong = whong.get(0);
                        userWrong.setRemoteId(bean.getId());
                        userWrong.setSyncFlag(0);
                        daoSession.getTikuUserWrongDao().update(userWrong);
                    }
                }
            }
        });
    }

    /**
     * 查询用户在服务器答题的最大的一条
     *
     * @param careerId
     * @return
     */
    public static int getTopicWrongMaxid(DaoSession daoSession, int careerId) {
        // Highest RemoteId among the user's wrong rows, or 0 when none has one.
        List<TikuUserWrong> list = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserWrongDao.Properties.RemoteId).limit(1).list();
        if (CheckUtil.isNotEmpty(list)) {
            return list.get(0).getRemoteId().intValue();
        }
        return 0;
    }

    /**
     * 查询错题个数 本地错误数据
     *
     * @param careerId  用户id
     * @param subjectId 科目ID
     */
    public static int topicWrongNum(DaoSession daoSessionTiku, DaoSession daoSession, int careerId, int subjectId) {
        // This is the size of topicWrongList, so the same existence filters apply.
        return topicWrongList(daoSessionTiku, daoSession, careerId, subjectId).size();
    }

    /**
     * 获取错题数据集合
     *
     * @param careerId  用户id
     * @param subjectId 科目Id
     */
    public static List<Integer> topicWrongList(DaoSession daoSessionTiku, DaoSession daoSession, int careerId, int subjectId) {
        // Active (DelFlag 0) wrong rows of the user and subject are read from daoSession. A row is
        // kept only when its topic exists in daoSessionTiku, and a child topic also needs its
        // parent there. Ids come out in stored row order, one per kept row.
        List<Integer> topicsList = new ArrayList<>();
        List<TikuUserWrong> tikuUserWrongList = daoSession.getTikuUserWrongDao().queryBuilder().where(TikuUserWrongDao.Properties.UserId.eq(careerId), TikuUserWrongDao.Properties.SubjectId.eq(subjectId), TikuUserWrongDao.Properties.DelFlag.eq(0)).list();
        if (CheckUtil.isNotEmpty(tikuUserWrongList)) {
            for (TikuUserWrong userWrong : tikuUserWrongList) {
                List<TikuTopic> list = daoSessionTiku.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(userWrong.getTopicId())).limit(1).list();
                if (CheckUtil.isNotEmpty(list)) {
                    TikuTopic tikuTopic = list.get(0);
                    if (tikuTopic.getParent_id() > 0) {
                        //是否有题目MAIN 错题Topic 对应的Main题
                        List<TikuTopic> tikuTopics = daoSessionTiku.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tikuTopic.getParent_id())).limit(1).list();
                        if (CheckUtil.isNotEmpty(tikuTopics)) {
                            topicsList.add(tikuTopic.getRemote_id());
                        }
                    } else {
                        topicsList.add(tikuTopic.getRemote_id());
                    }
                }
            }
        }
        return topicsList;
    }

    /**
     * 从服务器同步最新试卷
     */
    public static void syncUserBatch(DaoSession daoSession, TikuUserBatchNet tikuUserBatchNet) {
        // Replaces every net batch that has the same RemoteId with the given one, so repeated
        // syncs of one batch leave a single row.
        if (CheckUtil.isEmpty(tikuUserBatchNet)) {
            return;
        }
        List<TikuUserBatchNet> list = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserBatchNet.getRemoteId())).list();
        if (CheckUtil.isNotEmpty(list)) {
            daoSession.getTikuUserBatchNetDao().deleteInTx(list);
        }
        daoSession.getTikuUserBatchNetDao().insert(tikuUserBatchNet);
    }

    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newBatch
     * @param oldBatch
     */
    public static void syncUserBatchWithDelOld(DaoSession daoSession, TikuUserBatchNet newBatch, TikuUserBatchNet oldBatch) {
        // Switches a batch to its server copy. A local old batch is kept but set to SyncFlag 0; a
        // net old batch is deleted by RemoteId. In both cases the new batch goes into the net
        // table, and a null or empty argument does nothing.
        if (CheckUtil.isEmpty(newBatch) || CheckUtil.isEmpty(oldBatch)) {
            return;
        }
        if (oldBatch.getIsNet() == 0) {
            List<TikuUserBatch> list = daoSession.getTikuUserBatchDao().queryBuilder().where(TikuUserBatchDao.Properties.Id.eq(oldBatch.getId())).list();
            if (CheckUtil.isNotEmpty(list)) {
                TikuUserBatch batch = list.get(0);
                batch.setSyncFlag(0);
                daoSession.getTikuUserBatchDao().update(batch);
            }
        } else if (oldBatch.getIsNet() == 1) {
            List<TikuUserBatchNet> list = daoSession.getTikuUserBatchNetDao().queryBuilder().where(TikuUserBatchNetDao.Properties.RemoteId.eq(oldBatch.getRemoteId())).list();
            if (CheckUtil.isNotEmpty(list)) {
                daoSession.getTikuUserBatchNetDao().deleteInTx(list);
            }
        }
        daoSession.getTikuUserBatchNetDao().insert(newBatch);
    }


    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newUserExerciseNet
     * @param oldUserExerciseNet
     */
    public static void syncUserExerciseWithDelOld(DaoSession daoSession, TikuUserExerciseNet newUserExerciseNet, TikuUserExerciseNet oldUserExerciseNet) {
        // Uses the same switch for exercises. The local row set to SyncFlag 0 drops out of
        // SyncFlag-1 queries such as userExerciseNum and getUnTikuUserExeriseBean, so the inserted
        // net row stays as the one copy.
        if (CheckUtil.isEmpty(newUserExerciseNet) || CheckUtil.isEmpty(oldUserExerciseNet)) {
            return;
        }
        if (oldUserExerciseNet.getIsNet() == 0) {
            List<TikuUserExercise> ote = daoSession.getTikuUserExerciseDao().queryBuilder().where(TikuUserExerciseDao.Properties.Id.eq(oldUserExerciseNet.getId())).limit(1).list();
            if (CheckUtil.isNotEmpty(ote)) {
                TikuUserExercise exercise = ote.get(0);
                exercise.setSyncFlag(0);
                daoSession.getTikuUserExerciseDao().update(exercise);
            }
        } else if (oldUserExerciseNet.getIsNet() == 1) {
            List<TikuUserExerciseNet> ten = daoSession.getTikuUserExerciseNetDao().queryBuilder().where(TikuUserExerciseNetDao.Properties.RemoteId.eq(oldUserExerciseNet.getRemoteId())).limit(1).list();
            if (CheckUtil.isNotEmpty(ten)) {
                daoSession.getTikuUserExerciseNetDao().deleteInTx(ten);
            }
        }
        daoSession.getTikuUserExerciseNetDao().insert(newUserExerciseNet);
    }

    /**
     * 更新用户试卷（用新数据替换老数据）
     *
     * @param newBatch
     * @param oldBatch
     */
    public static void syncUserBatchTopicWithDelOld(DaoSession daoSession, List<TikuUserBatchTopicNet> newBatch, List<TikuUserBatchTopicNet> oldBatch) {
        // The first old entry decides which table holds the old batch. For a local batch, only the
        // first stored topic row of that batch gets SyncFlag 0; for a net batch, all its topic
        // rows are deleted. addUserBatchTopic then clears again based on the first new entry's
        // origin and inserts the new list into the net table.
        if (CheckUtil.isEmpty(newBatch) || CheckUtil.isEmpty(oldBatch)) {
            return;
        }
        TikuUserBatchTopicNet nTopicNet = oldBatch.get(0);
        if (nTopicNet.getIsNet() == 0) {
            List<TikuUserBatchTopic> oldTopicLocation = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(nTopicNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicLocation)) {
                TikuUserBatchTopic batch = oldTopicLocation.get(0);
                batch.setSyncFlag(0);
                daoSession.getTikuUserBatchTopicDao().update(batch);
            }
        } else if (nTopicNet.getIsNet() == 1) {
            List<TikuUserBatchTopicNet> oldTopicNet = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(nTopicNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicNet)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(oldTopicNet);
            }
        }
        addUserBatchTopic(daoSession,newBatch);
    }

    /**
     * 添加题目到用户已有的试卷
     *
     * @param batchTopics
     */
    public static void addUserBatchTopic(DaoSession daoSession, List<TikuUserBatchTopicNet> batchTopics) {
        // The first entry's isNet and batch id decide which table's rows for that batch are
        // deleted: local topic rows when isNet is 0, net topic rows when it is 1. All entries are
        // then inserted into the net table in one batch, whatever their own isNet.
        if (CheckUtil.isEmpty(batchTopics)) {
            return;
        }
        TikuUserBatchTopicNet bverNet = batchTopics.get(0);
        if (bverNet.getIsNet() == 0) {
            List<TikuUserBatchTopic> oldTopicLocation = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(bverNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicLocation)) {
                daoSession.getTikuUserBatchTopicDao().deleteInTx(oldTopicLocation);
            }
        } else if (bverNet.getIsNet() == 1) {
            List<TikuUserBatchTopicNet> oldTopicNet = daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(bverNet.getBatchId())).list();
            if (CheckUtil.isNotEmpty(oldTopicNet)) {
                daoSession.getTikuUserBatchTopicNetDao().deleteInTx(oldTopicNet);
            }
        }
        daoSession.getTikuUserBatchTopicNetDao().insertInTx(batchTopics);
    }

    /**
     * 获取试卷中 题目的个数
     *
     * @param batchId
     * @return
     */
    public static long getUserBatchTopicNum(DaoSession daoSession, int batchId, int isNet) {
        // Local topic rows for the batch id come first. Only when there are none is the net table
        // counted, using the same number as batch id.
        long count = daoSession.getTikuUserBatchTopicDao().queryBuilder().where(TikuUserBatchTopicDao.Properties.BatchId.eq(batchId)).count();
        if (count > 0) return count;
        else return daoSession.getTikuUserBatchTopicNetDao().queryBuilder().where(TikuUserBatchTopicNetDao.Properties.BatchId.eq(batchId)).count();
    }

    public static void syncUserExerciseAnswer(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        // Appends the server answers in one batch without removing earlier rows.
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }
        TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
        tikuUserExerciseAnswerNetDao.insertInTx(tikuUserExerciseAnswers);
    }

    /*
        先删除老的答案
     */
    public static void syncUserExerciseAnswerWithDelOld(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> newTikuUserExerciseAnswerNets,
            List<TikuUserExerciseAnswerNet> oldTikuUserExerciseAnswerNets
    ) {
        // The first old entry decides the table. For a local exercise, only the first local answer
        // row of that exercise gets SyncFlag 0; for a net exercise, all its net answer rows are
        // deleted. addUserExerciseAnswer then does its own clearing before inserting the new
        // answers into the net table.
        if (CheckUtil.isEmpty(newTikuUserExerciseAnswerNets) || CheckUtil.isEmpty(oldTikuUserExerciseAnswerNets)) {
            return;
        }

        TikuUserExerciseAnswerNet sourceAnswerNet = oldTikuUserExerciseAnswerNets.get(0);
        if (sourceAnswerNet.getIsNet().intValue() == 0) {
            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> sourceTikuUserExerciseAnswers = tikuUserExerciseAnswerDao
                    .queryBuilder()
                    .where(
                            TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(sourceAnswerNet.getUserExerciseId())
                    )
                    .list();

            if (CheckUtil.isNotEmpty(sourceTikuUserExerciseAnswers)) {
                TikuUserExerciseAnswer sourceTikuUserExerciseAnswer = sourceTikuUserExerciseAnswers.get(0);
                sourceTikuUserExerciseAnswer.setSyncFlag(0);
                tikuUserExerciseAnswerDao.update(sourceTikuUserExerciseAnswer);
            }
        } else if (sourceAnswerNet.getIsNet().intValue() == 1) {
            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(sourceAnswerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
            }
        }

        addUserExerciseAnswer(session, newTikuUserExerciseAnswerNets);
    }

    public static void addUserExerciseAnswer(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        // Replaces the answers of one exercise. The first entry's isNet picks the table, all rows
        // with its UserExerciseId are deleted there, and every entry is inserted into the net
        // table. getIsNet is unboxed, so the first entry must have it set.
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }
        TikuUserExerciseAnswerNet answerNet = tikuUserExerciseAnswers.get(0);
        if (answerNet.getIsNet().intValue() == 0) {
            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> userExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(answerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswers)) {
                tikuUserExerciseAnswerDao.deleteInTx(userExerciseAnswers);
            }
        } else if (answerNet.getIsNet().intValue() == 1) {
            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(answerNet.getUserExerciseId())
            ).list();

            if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
            }
        }

        session.getTikuUserExerciseAnswerNetDao().insertInTx(tikuUserExerciseAnswers);
    }

    public static void addUserExerciseAnswerForCollect(
            DaoSession session,
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswers
    ) {
        if (CheckUtil.isEmpty(tikuUserExerciseAnswers)) {
            return;
        }

        // Works per entry rather than per exercise. Each answer first removes any row for the same
        // exercise and topic from the table its isNet selects, then is inserted into the net
        // table, so the other topics of the exercise stay.
        for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
            TikuUserExerciseAnswerNet result = tikuUserExerciseAnswers.get(i);
            if (result.getIsNet().intValue() == 0) {
                TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
                List<TikuUserExerciseAnswer> userExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                        TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(result.getUserExerciseId()),
                        TikuUserExerciseAnswerDao.Properties.TopicId.eq(result.getTopicId())
                ).list();

                if (CheckUtil.isNotEmpty(userExerciseAnswers)) {
                    tikuUserExerciseAnswerDao.deleteInTx(userExerciseAnswers);
                }
            } else if (result.getIsNet().intValue() == 1) {
                TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
                List<TikuUserExerciseAnswerNet> userExerciseAnswerNets = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                        TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(result.getUserExerciseId()),
                        TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(result.getTopicId())
                ).list();

                if (CheckUtil.isNotEmpty(userExerciseAnswerNets)) {
                    tikuUserExerciseAnswerNetDao.deleteInTx(userExerciseAnswerNets);
                }
            }

            session.getTikuUserExerciseAnswerNetDao().insertInTx(
                    new TikuUserExerciseAnswerNet[]{result}
            );
        }
    }



    /**
     * Highest RemoteId among the user's net exercises, or 0 when none exist or the query fails.
     */
    public static int getUserExerciseMaxid(DaoSession session, int userId) {
        int maxId = 0;
        try{
            TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
            List<TikuUserExerciseNet> tikuUserExerciseNets = tikuUserExerciseNetDao.queryBuilder().where(
                    TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseNetDao.Properties.RemoteId.isNotNull()
            ).orderDesc(
                    TikuUserExerciseNetDao.Properties.RemoteId
            ).limit(1)
                    .list();
            if(CheckUtil.isNotEmpty(tikuUserExerciseNets)){
                maxId = tikuUserExerciseNets.get(0).getRemoteId();
            }
        }catch(Exception e){
            maxId = 0;
        }
        return maxId;
    }

    /**
     * Adds one server exercise to the net table without removing an earlier copy.
     */
    public static void syncUserExercise(DaoSession session, TikuUserExerciseNet result) {
        if (CheckUtil.isEmpty(result)) {
            return;
        }
        session.getTikuUserExerciseNetDao().insertInTx(
                new TikuUserExerciseNet[]{result}
        );
    }

    /**
     * Marks as finished the first exercise of the user whose ExerciseId matches, in the local
     * table for isNet 0 or the net table for isNet 1; other values do nothing. Only one row
     * changes even when several attempts share the ExerciseId.
     */
    public static void updateUserExercise(DaoSession session, int userId, int userExerciseId, int isNet) {
        if (isNet == 0) {
            TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
            List<TikuUserExercise> tikuUserExerciseList = tikuUserExerciseDao.queryBuilder().where(
                    TikuUserExerciseDao.Properties.UserId.eq(userId),
                    TikuUserExerciseDao.Properties.ExerciseId.eq(userExerciseId)
            ).limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseList)) {
                TikuUserExercise tikuUserExercise = tikuUserExerciseList.get(0);
                tikuUserExercise.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                tikuUserExerciseDao.update(tikuUserExercise);
            }
        } else if (isNet == 1) {
            TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
            List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetDao.queryBuilder().where(
                    TikuUserExerciseNetDao.Properties.UserId.eq(userId),
                    TikuUserExerciseNetDao.Properties.ExerciseId.eq(userExerciseId)
            ).limit(1)
                    .list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
                TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
                tikuUserExerciseNet.setStatus(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName());
                tikuUserExerciseNetDao.update(tikuUserExerciseNet);
            }
        }
    }

    /**
     * Bundles one local exercise, looked up by Id and user, with its answers and, depending on
     * type, its batch, batch topics and course-test records, all converted to net types. Returns
     * null when the exercise is not found. Each object's clientId is set to a remote id, and
     * unsynced rows use 0. Answers take the exercise's remote id rather than their own.
     */
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession session, int userId, int userExerciseId) {
        TikuUserExeriseBean tikuUserExeriseBean = null;
        TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
        List<TikuUserExercise> tikuUserExercises = tikuUserExerciseDao.queryBuilder().where(
                TikuUserExerciseDao.Properties.Id.eq(userExerciseId),
                TikuUserExerciseDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExercises)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercises.get(0));
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            // clientId mirrors the remote id, so for an exercise that was never synced both are 0.
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            // Answers are matched by the local exercise Id, which they store as UserExerciseId.
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)
            ).list();
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNets = new ArrayList<>();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
                    TikuUserExerciseAnswer answer = tikuUserExerciseAnswers.get(i);
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(answer);
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNets.add(tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNets);

            // Batch data is added for quick, chapter and course-chapter exercises. The batch is
            // found by an Id equal to ExerciseId, and the topic list is set only when it is
            // non-empty.
            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习、课后测试
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
                TikuUserBatchDao tikuUserBatchDao = session.getTikuUserBatchDao();
                List<TikuUserBatch> tikuUserBatches = tikuUserBatchDao.queryBuilder().where(
                        TikuUserBatchDao.Properties.Id.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    TikuUserBatchNet tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatches.get(0));
                    if (CheckUtil.isEmpty(tikuUserBatchNet.getRemoteId())) {
                        tikuUserBatchNet.setRemoteId(0);
                    }
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicDao tikuUserBatchTopicDao = session.getTikuUserBatchTopicDao();
                    List<TikuUserBatchTopic> tikuUserBatchTopics = tikuUserBatchTopicDao.queryBuilder().where(
                            TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchNet.getId())
                    ).list();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                        for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                            TikuUserBatchTopic topic = tikuUserBatchTopics.get(i);
                            TikuUserBatchTopicNet net = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(topic);
                            if (CheckUtil.isEmpty(net.getRemoteId())) {
                                net.setRemoteId(0);
                            }
                            net.setClientId(net.getRemoteId());
                            tikuUserBatchTopicNets.add(net);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNets);
                    }
                }
            }
            //课后测试或者课后测试主卷
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
                // Course-chapter and course-paper exercises also carry their course-test history,
                // found by the exercise's Id, and the user's result for that test, which may be
                // null.
                CourseAfterTestHis courseAfterTestHis = getCourseAfterTestHis(session, tikuUserExerciseNet.getId());
                if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                    tikuUserExeriseBean.setCourseAfterTestHis(courseAfterTestHis);

                    tikuUserExeriseBean.setCourseAfterTestResult(getCourseAfterTestResult(session, courseAfterTestHis.getTestId(), userId));
                }
            }
        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
        }

        return tikuUserExeriseBean;
    }


    /**
     * Picks the next finished exercise with SyncFlag 1, looking in the net table first. A net row
     * found there is returned with its answers and, for quick and chapter types, its net batch and
     * topics, all keyed by remote ids. Only when there is none is the first such local row bundled
     * as in the three-argument overload, including course-test data. Returns null when neither
     * table has one.
     */
    public static TikuUserExeriseBean getUnTikuUserExeriseBean(DaoSession session, int userId) {
        TikuUserExeriseBean tikuUserExeriseBean = null;
        TikuUserExerciseNetDao tikuUserExerciseNetDao = session.getTikuUserExerciseNetDao();
        List<TikuUserExerciseNet> tikuUserExerciseNetList = tikuUserExerciseNetDao.queryBuilder().where(
                TikuUserExerciseNetDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseNetDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseNetDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExerciseNetList)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = tikuUserExerciseNetList.get(0);
            // A net row's clientId is set to its own RemoteId.
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerNetDao tikuUserExerciseAnswerNetDao = session.getTikuUserExerciseAnswerNetDao();
            // Net answers are linked to the exercise through its RemoteId.
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNetList = tikuUserExerciseAnswerNetDao.queryBuilder().where(
                    TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getRemoteId()),
                    TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)
            ).list();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswerNetList)) {
                for (int i = 0; i < tikuUserExerciseAnswerNetList.size(); i++) {
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = tikuUserExerciseAnswerNetList.get(i);
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNetList.set(i, tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNetList);

            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER) {
                TikuUserBatchNetDao tikuUserBatchNetDao = session.getTikuUserBatchNetDao();
                List<TikuUserBatchNet> tikuUserBatchNetList = tikuUserBatchNetDao.queryBuilder().where(
                        TikuUserBatchNetDao.Properties.RemoteId.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatchNetList)) {
                    TikuUserBatchNet tikuUserBatchNet = tikuUserBatchNetList.get(0);
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicNetDao tikuUserBatchTopicNetDao = session.getTikuUserBatchTopicNetDao();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNetList = tikuUserBatchTopicNetDao.queryBuilder().where(
                            TikuUserBatchTopicNetDao.Properties.BatchId.eq(tikuUserBatchNet.getRemoteId())
                    ).list();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopicNetList)) {
                        for (int i = 0; i < tikuUserBatchTopicNetList.size(); i++) {
                            TikuUserBatchTopicNet tikuUserBatchTopicNet = tikuUserBatchTopicNetList.get(i);
                            tikuUserBatchTopicNet.setClientId(tikuUserBatchTopicNet.getRemoteId());
                            tikuUserBatchTopicNetList.set(i, tikuUserBatchTopicNet);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNetList);
                    }
                }
            }
        }
        // A net exercise found above ends the search; the local table is read only when there was
        // none.
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
            return tikuUserExeriseBean;
        }

        TikuUserExerciseDao tikuUserExerciseDao = session.getTikuUserExerciseDao();
        List<TikuUserExercise> tikuUserExercises = tikuUserExerciseDao.queryBuilder().where(
                TikuUserExerciseDao.Properties.Status.eq(ExerciseStatusEnum.EXERCISE_STATUS_FINISH.getName()),
                TikuUserExerciseDao.Properties.SyncFlag.eq(1),
                TikuUserExerciseDao.Properties.UserId.eq(userId)
        ).limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuUserExercises)) {
            tikuUserExeriseBean = new TikuUserExeriseBean();
            TikuUserExerciseNet tikuUserExerciseNet = SubjectCommonUtil.tikuUserExercise2TikuUserExerciseNet(tikuUserExercises.get(0));
            if (CheckUtil.isEmpty(tikuUserExerciseNet.getRemoteId())) {
                tikuUserExerciseNet.setRemoteId(0);
            }
            tikuUserExerciseNet.setClientId(tikuUserExerciseNet.getRemoteId());
            tikuUserExeriseBean.setTikuUserExercise(tikuUserExerciseNet);

            TikuUserExerciseAnswerDao tikuUserExerciseAnswerDao = session.getTikuUserExerciseAnswerDao();
            List<TikuUserExerciseAnswer> tikuUserExerciseAnswers = tikuUserExerciseAnswerDao.queryBuilder().where(
                    TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(tikuUserExerciseNet.getId()),
                    TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)
            ).list();
            List<TikuUserExerciseAnswerNet> tikuUserExerciseAnswerNets = new ArrayList<>();
            if (CheckUtil.isNotEmpty(tikuUserExerciseAnswers)) {
                for (int i = 0; i < tikuUserExerciseAnswers.size(); i++) {
                    TikuUserExerciseAnswer answer = tikuUserExerciseAnswers.get(i);
                    TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet = SubjectCommonUtil.tikuUserExerciseAnswer2TikuUserExerciseAnswerNet(answer);
                    if (CheckUtil.isEmpty(tikuUserExerciseAnswerNet.getRemoteId())) {
                        tikuUserExerciseAnswerNet.setRemoteId(0);
                    }
                    tikuUserExerciseAnswerNet.setClientId(tikuUserExerciseNet.getRemoteId());
                    tikuUserExerciseAnswerNets.add(tikuUserExerciseAnswerNet);
                }
            }
            tikuUserExeriseBean.setTikuUserExerciseAnswerList(tikuUserExerciseAnswerNets);

            ExerciseTypeEnum exerciseType = ExerciseTypeEnum.getTypeEnumByName(tikuUserExerciseNet.getExerciseType());
            //15分钟考试、章节练习、课后测试
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_15
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_CHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER) {
                TikuUserBatchDao tikuUserBatchDao = session.getTikuUserBatchDao();
                List<TikuUserBatch> tikuUserBatches = tikuUserBatchDao.queryBuilder().where(
                        TikuUserBatchDao.Properties.Id.eq(tikuUserExerciseNet.getExerciseId())
                ).limit(1)
                        .list();
                if (CheckUtil.isNotEmpty(tikuUserBatches)) {
                    TikuUserBatchNet tikuUserBatchNet = SubjectCommonUtil.tikuUserBatch2TikuUserBatchNet(tikuUserBatches.get(0));
                    //未同步的就找不到remoteId，所以要设置为0
                    if (CheckUtil.isEmpty(tikuUserBatchNet.getRemoteId())) {
                        tikuUserBatchNet.setRemoteId(0);
                    }
                    tikuUserBatchNet.setClientId(tikuUserBatchNet.getRemoteId());
                    tikuUserExeriseBean.setTikuUserBatch(tikuUserBatchNet);

                    TikuUserBatchTopicDao tikuUserBatchTopicDao = session.getTikuUserBatchTopicDao();
                    List<TikuUserBatchTopic> tikuUserBatchTopics = tikuUserBatchTopicDao.queryBuilder().where(
                            TikuUserBatchTopicDao.Properties.BatchId.eq(tikuUserBatchNet.getId())
                    ).list();
                    List<TikuUserBatchTopicNet> tikuUserBatchTopicNets = new ArrayList<>();
                    if (CheckUtil.isNotEmpty(tikuUserBatchTopics)) {
                        for (int i = 0; i < tikuUserBatchTopics.size(); i++) {
                            TikuUserBatchTopic topic = tikuUserBatchTopics.get(i);
                            TikuUserBatchTopicNet net = SubjectCommonUtil.tikuUserBatchTopic2TikuUserBatchTopicNet(topic);
                            //未同步的就找不到remoteId，所以要设置为0
                            if (CheckUtil.isEmpty(net.getRemoteId())) {
                                net.setRemoteId(0);
                            }
                            net.setClientId(net.getRemoteId());
                            tikuUserBatchTopicNets.add(net);
                        }
                        tikuUserExeriseBean.setTikuUserBatchTopicList(tikuUserBatchTopicNets);
                    }
                }
            }
            //课后测试或者课后测试主卷
            if (exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSECHAPTER
                    || exerciseType == ExerciseTypeEnum.EXERCISE_TYPE_COURSEPAPER) {
                CourseAfterTestHis courseAfterTestHis = getCourseAfterTestHis(session, tikuUserExerciseNet.getId());
                if (CheckUtil.isNotEmpty(courseAfterTestHis)) {
                    tikuUserExeriseBean.setCourseAfterTestHis(courseAfterTestHis);

                    tikuUserExeriseBean.setCourseAfterTestResult(getCourseAfterTestResult(session, courseAfterTestHis.getTestId(), userId));
                }
            }
        }
        if (CheckUtil.isNotEmpty(tikuUserExeriseBean)) {
        }
        return tikuUserExeriseBean;
    }

	/**
	 * First history row whose ExerciseId equals the given local exercise Id, or null.
	 */
	public static CourseAfterTestHis getCourseAfterTestHis(DaoSession da, long exerciseId) {
		CourseAfterTestHis courseAfterTestHis = null;
		List<CourseAfterTestHis> courseAfterTestHiss = da.getCourseAfterTestHisDao().queryBuilder().where(CourseAfterTestHisDao.Properties.ExerciseId.eq(exerciseId)).limit(1).list();
		if (CheckUtil.isNotEmpty(courseAfterTestHiss)) {
			courseAfterTestHis = courseAfterTestHiss.get(0);
		}

		return courseAfterTestHis;
	}

	/**
	 * Deletes the given row when present. Exceptions from the delete are swallowed.
	 */
	public static void clearCourseAfterTestHis(DaoSession da, CourseAfterTestHis his) {
		try {
			if (CheckUtil.isNotEmpty(his)) {
				da.getCourseAfterTestHisDao().delete(his);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * First result row for the test and user, or null.
	 */
	public static CourseAfterTestResult getCourseAfterTestResult(DaoSession da, long testId, long userId) {
		CourseAfterTestResult courseAfterTestResult = null;
		List<CourseAfterTestResult> courseAfterTestResults = da.getCourseAfterTestResultDao().queryBuilder().where(CourseAfterTestResultDao.Properties.TestId.eq(testId), CourseAfterTestResultDao.Properties.UserId.eq(userId)).limit(1).list();

		if (CheckUtil.isNotEmpty(courseAfterTestResults)) {
			courseAfterTestResult = courseAfterTestResults.get(0);
		}

		return courseAfterTestResult;
	}

	/**
	 * A pass is sticky: once a stored result has passFlag 1, the call returns without writing.
	 * Otherwise a missing result is created with isNet 0, or the stored flag is overwritten, and
	 * the row is written with insertOrReplace. Example: a stored 0 followed by calls with 1 and
	 * then 0 ends at 1.
	 */
	public static void updateCourseAfterTestResult(DaoSession da, long userId, long testId, int passFlag) {
		CourseAfterTestResult bean = getCourseAfterTestResult(da, testId, userId);
		if (CheckUtil.isEmpty(bean)) {
			bean = new CourseAfterTestResult();
			bean.setTestId(testId);
			bean.setUserId(userId);
			bean.setPassFlag(passFlag);
			bean.setIsNet(0);
		} else if (bean.getPassFlag() == 1) {
			return;
		} else {
			bean.setPassFlag(passFlag);
		}
		da.getCourseAfterTestResultDao().insertOrReplace(bean);
	}

	/**
	 * Mirror of syncTopicWrongNet for collected topics: clientId names the local Id, which
	 * receives the RemoteId and SyncFlag 0, all in one transaction.
	 */
	public static void syncTopicCollectNet(final DaoSession daoSession, final List<SyncResBean> list) {
		daoSession.runInTx(new Runnable() {
			@Override
			public void run() {
				for (SyncResBean bean : list) {
					List<TikuUserCollect> collects = daoSession.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.Id.eq(bean.getClientId())).limit(1).list();
					if (CheckUtil.isNotEmpty(collects)) {
						TikuUserCollect collect = collects.get(0);
						collect.setRemoteId(bean.getId());
						collect.setSyncFlag(0);
						daoSession.getTikuUserCollectDao().update(collect);
					}
				}
			}
		});
	}

	/**
	 * Collect rows with SyncFlag 1, the value collectTopicWithParame writes.
	 */
	public static List<TikuUserCollect> getUnSyncTikuUserCollect(DaoSession da, int userId) {
		return da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userId), TikuUserCollectDao.Properties.SyncFlag.eq(1)).list();
	}

	/**
	 * 获取当前用户收藏的最大远程id
	 */
	public static int getTopicCollectMaxid(DaoSession da, int userId) {
		// Highest RemoteId among the user's collects, or 0 when none has one.
		int remoteId = 0;
		List<TikuUserCollect> collects = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.UserId.eq(userId),TikuUserCollectDao.Properties.RemoteId.isNotNull()).orderDesc(TikuUserCollectDao.Properties.RemoteId).limit(1).list();
		if (CheckUtil.isNotEmpty(collects)) {
			remoteId = collects.get(0).getRemoteId().intValue();
		}
		return remoteId;
	}

	/**
	 * Uses the same merge as syncTikuUserWrong. A server row goes through collectTopic unless the
	 * same user and topic still has a local row with SyncFlag 1.
	 */
	public static void syncTopicCollect(Context context, DaoSession da, final int userId, final List<TikuUserCollect> list) {
		if (CheckUtil.isEmpty(list)) {
			return;
		}
		List<TikuUserCollect> temps = new ArrayList<>();
		for (TikuUserCollect collect : list) {
			long count = da.getTikuUserCollectDao().queryBuilder()
					.where(TikuUserCollectDao.Properties.TopicId.eq(collect.getTopicId()), TikuUserCollectDao.Properties.SyncFlag.eq(1), TikuUserCollectDao.Properties.UserId.eq(collect.getUserId()))
					.count();
			if (count <= 0) {
				collectTopic(da, collect);
			}

		}
	}
	/**
	 * 当前题目收藏的数目
	 */
	public static int topicCollectNum(DaoSession daoSession, DaoSession da, final int userId, int subjectId) {
		// This is the size of topicCollectList, so the same existence filters apply.
		List<Integer> topicCollectList = topicCollectList(daoSession, da, userId, subjectId);
		return topicCollectList.size();
	}

	/**
	 * 我的收藏含有几条数目
	 */
	public static List<Integer> topicCollectList(DaoSession daoSession, DaoSession da, final int userId, int subjectId) {
		// Active (DelFlag 0) collects of the user and subject are read from da. Each is kept when
		// its topic exists in daoSession and, for a child topic, when its parent exists there too.
		// Here da holds the collects and daoSession holds the topics.
		List<Integer> data = new ArrayList<>();
		List<TikuUserCollect> list = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.DelFlag.eq(0), TikuUserCollectDao.Properties.SubjectId.eq(subjectId), TikuUserCollectDao.Properties.UserId.eq(userId)).list();
		for (TikuUserCollect item : list) {
			List<TikuTopic> topics = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(item.getTopicId())).limit(1).list();
			if (CheckUtil.isNotEmpty(topics)) {
				TikuTopic tpoic = topics.get(0);
				if (tpoic.getParent_id() > 0) {
					List<TikuTopic> parrentTopics = daoSession.getTikuTopicDao().queryBuilder().where(TikuTopicDao.Properties.Remote_id.eq(tpoic.getParent_id())).limit(1).list();
					if (CheckUtil.isNotEmpty(parrentTopics)) {
						data.add(tpoic.getRemote_id());
					}
				} else {
					data.add(tpoic.getRemote_id());
				}
			}
		}
		return data;

	}

	/**
	 * 当前题目是否收藏
	 *
	 * @param topicId
	 */
	public static boolean topicIsCollect(DaoSession da, int topicId, int userId) {
		// True when any active collect row exists for the topic and user.
		boolean isCollect = false;
		long count = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.TopicId.eq(topicId), TikuUserCollectDao.Properties.UserId.eq(userId),
				TikuUserCollectDao.Properties.DelFlag.eq(0)).count();
		if (count > 0) {
			isCollect = true;
		}
		return isCollect;
	}

	/**
	 * 收藏对应的题目
	 *
	 * @param topicCategory
	 * @param isCollect 是否收藏    true 代表收藏 false 代表取消
	 */
	public static void collectTopicWithParame(Context context, DaoSession da, int topicCategory, int topicSubject, int topicId, String topicType,
									   int userId, boolean isCollect) {

		// Builds a fresh collect row with SyncFlag 1 and no remote id. DelFlag 0 means collected
		// and 1 means removed, so un-collecting is stored as a soft-deleted row rather than as a
		// delete. The company id from Setting is stored as text. collectTopic then makes this the
		// only row for the user and topic.
		TikuUserCollect dbTikuUserCollect = new TikuUserCollect();
		dbTikuUserCollect.setUserId(userId);
		dbTikuUserCollect.setTopicId(topicId);
		dbTikuUserCollect.setTopicType(topicType);
		dbTikuUserCollect.setAddTime(DateUtil.getNow().getTime());
		dbTikuUserCollect.setCategoryId(topicCategory);
		dbTikuUserCollect.setSubjectId(topicSubject);
		String companyId = Setting.getInstance(context).getCompanyId() + "";
		dbTikuUserCollect.setCompanyId(companyId);
		dbTikuUserCollect.setRemoteId(null);
		dbTikuUserCollect.setDelFlag(1);
		dbTikuUserCollect.setSyncFlag(1);
		if (isCollect) {
			dbTikuUserCollect.setDelFlag(0);
		}

		collectTopic(da, dbTikuUserCollect);
	}

	public static void collectTopic(final DaoSession da, final TikuUserCollect collect) {
		if (CheckUtil.isEmpty(collect)) {
			return;
		}
		// Deletes every row for the same user and topic, then inserts the new one through the
		// session's insertOrReplace, keeping one row per pair. The two steps are not wrapped in a
		// transaction.
		List<TikuUserCollect> dbdata = da.getTikuUserCollectDao().queryBuilder().where(TikuUserCollectDao.Properties.TopicId.eq(collect.getTopicId()), TikuUserCollectDao.Properties.UserId.eq(collect.getUserId())).list();
		da.getTikuUserCollectDao().deleteInTx(dbdata);
		da.insertOrReplace(collect);
	}


	/**
	 * 题目是否已标记
	 *
	 * @param userExerciesId
	 * @param topicId
	 */
	public static boolean topicIsMarker(DaoSession da, int userExerciesId, int topicId, int userId, int type) {
		// type 0 looks in the local answer table and 1 in the net table for a row with KeyMarker 1
		// in that exercise. Other values return false.
		boolean isMarkerTopic = false;
		if (type == 0) {
			List<TikuUserExerciseAnswer> list = da.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerDao.Properties.KeyMarker.eq(1),
					TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
			if (CheckUtil.isNotEmpty(list)) {
				isMarkerTopic = true;
			}
		} else if (type == 1) {
			List<TikuUserExerciseAnswerNet> list = da.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerNetDao.Properties.KeyMarker.eq(1),
					TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
			if (CheckUtil.isNotEmpty(list)) {
				isMarkerTopic = true;
			}
		}
		return isMarkerTopic;

	}

	/**
	 * Sets or clears the marker on the answer row for the exercise, topic and user, creating a row
	 * with no answer when none exists. getUserExerciseAnswer and the answer counts skip such
	 * marker-only rows because they require a non-empty answer, and clearUserAnswer keeps them.
	 * type picks the table as in topicIsMarker, and SyncFlag is not changed.
	 */
	public static void markerTopic(Context context, DaoSession da, int userExerciesId, int topicCategory, int topicSubject, int topicId,
						  int userId, boolean isMarkerTopic, int type) {


		if (type == 0) {
			List<TikuUserExerciseAnswer> list = da.getTikuUserExerciseAnswerDao().queryBuilder().where(TikuUserExerciseAnswerDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerDao.Properties.TopicId.eq(topicId),
						TikuUserExerciseAnswerDao.Properties.UserId.eq(userId)).limit(1).list();
			TikuUserExerciseAnswer tikuUserExerciseAnswer;
			if (CheckUtil.isNotEmpty(list)) {
				tikuUserExerciseAnswer = list.get(0);
			} else {
				tikuUserExerciseAnswer = new TikuUserExerciseAnswer();
				tikuUserExerciseAnswer.setUserExerciseId(userExerciesId);
				tikuUserExerciseAnswer.setUserId(userId);
				tikuUserExerciseAnswer.setTopicId(topicId);
				tikuUserExerciseAnswer.setCategoryId(topicCategory);
				tikuUserExerciseAnswer.setSubjectId(topicSubject);
				tikuUserExerciseAnswer.setCompanyId((int) Setting.getInstance(context).getCompanyId());
			}
			tikuUserExerciseAnswer.setKeyMarker(isMarkerTopic ? 1 : 0);
			da.insertOrReplace(tikuUserExerciseAnswer);
		} else if (type == 1) {
			List<TikuUserExerciseAnswerNet> list = da.getTikuUserExerciseAnswerNetDao().queryBuilder().where(TikuUserExerciseAnswerNetDao.Properties.UserExerciseId.eq(userExerciesId),
					TikuUserExerciseAnswerNetDao.Properties.TopicId.eq(topicId),
					TikuUserExerciseAnswerNetDao.Properties.UserId.eq(userId)).limit(1).list();
			TikuUserExerciseAnswerNet tikuUserExerciseAnswerNet;
			if (CheckUtil.isNotEmpty(list)) {
				tikuUserExerciseAnswerNet = list.get(0);
			} else {
				tikuUserExerciseAnswerNet = new TikuUserExerciseAnswerNet();
				tikuUserExerciseAnswerNet.setUserExerciseId(userExerciesId);
				tikuUserExerciseAnswerNet.setUserId(userId);
				tikuUserExerciseAnswerNet.setTopicId(topicId);
				tikuUserExerciseAnswerNet.setCategoryId(topicCategory);
				tikuUserExerciseAnswerNet.setSubjectId(topicSubject);
				tikuUserExerciseAnswerNet.setCompanyId((int) Setting.getInstance(context).getCompanyId());
			}
			tikuUserExerciseAnswerNet.setKeyMarker(isMarkerTopic ? 1 : 0);
			da.insertOrReplace(tikuUserExerciseAnswerNet);

		}

	}


	/**
	 * Sorts in place: top-level topics (parent id 0) come before child topics. Within each group,
	 * topics are ordered by TopicType.value() ascending, then by Id. A null parent id is read as
	 * 0, because the unboxing exception is caught. Example: with parent ids 0, 5 and 0, the two
	 * top-level topics come first, ordered by type value and then id, and the child comes last.
	 */
	public static void sortTikuTopic(List<TikuTopic> list) {

		Collections.sort(list, new Comparator<TikuTopic>() {
			@Override
			public int compare(TikuTopic lhs, TikuTopic rhs) {

				int lhsParentId = 0;
				int rhsParentId = 0;

				try {
					lhsParentId = lhs.getParent_id();
				} catch (Exception e) {
				}

				try {
					rhsParentId = rhs.getParent_id();
				} catch (Exception e) {
				}

				if (lhsParentId > 0 && rhsParentId > 0) {
					return typeCompare(lhs, rhs);
				} else if (lhsParentId > 0 && rhsParentId == 0) {

					return 1;

				} else if (rhsParentId > 0 && lhsParentId == 0) {
					return -1;
				}
				return typeCompare(lhs, rhs);
			}

			// Ties on type value fall back to the local row Id, so the order is total for distinct
			// rows.
			private int typeCompare(TikuTopic lhs, TikuTopic rhs) {
				TopicType lhsType = TopicType.getTypeByName(lhs.getTopic_type());
				TopicType rhsType = TopicType.getTypeByName(rhs.getTopic_type());

				if (lhsType.value() > rhsType.value()) {
					return 1;
				}
				if (lhsType.value() < rhsType.value()) {
					return -1;
				}
				if (lhs.getId() > rhs.getId()) {
					return 1;
				}
				if (lhs.getId() < rhs.getId()) {
					return -1;
				}
				return 0;
			}
		});
	}

	/**
	 * Uses the identification stored on the school row with that Id. When no school row is found,
	 * or its value is empty, the short name of the first company row is returned instead; when
	 * there is no company row, the school's value is returned as it is. An exception leaves the
	 * initial value.
	 */
	public static String getCompanyIdentification(DaoSession da, int schoolId) {
		String companyIdentification = "";
		try {
			List<School> schools = da.getSchoolDao().queryBuilder().where(SchoolDao.Properties.Id.eq(schoolId)).limit(1).list();
			String schoolIdentification = "";
			if (CheckUtil.isNotEmpty(schools)) {
				schoolIdentification = schools.get(0).getCompanyIdentification();
			}
			if (CheckUtil.isEmpty(schoolIdentification)) {
				List<Company> companys = da.getCompanyDao().loadAll();
				if (CheckUtil.isNotEmpty(companys)) {
					return companys.get(0).getCompanyNameShort();
				}

			}
			companyIdentification = schoolIdentification;
		} catch (Exception e) {
		}

		return companyIdentification;
	}


	/**
	 * 插入用户学科(分类)数据
	 *
	 * @param daoSession
	 * @param tikuId
	 * @param insertList
	 */
	public static void insertSubjectData(final DaoSession daoSession, final long tikuId, final ArrayList<Subject> insertList) {
		// Replaces the stored subjects of one tikuId in a single transaction: the rows
		// querySubjectData finds are deleted and insertList is inserted. A null session or an
		// empty list writes nothing.
		if (!CheckUtil.isEmpty(daoSession) && !CheckUtil.isEmpty(insertList)) {
			daoSession.runInTx(new Runnable() {

				@Override
				public void run() {
					List<Subject> queryList = querySubjectData(daoSession, tikuId);
					if (CheckUtil.isNotEmpty(queryList)) {
						daoSession.getSubjectDao().deleteInTx(queryList);
					}
					daoSession.getSubjectDao().insertInTx(insertList);
				}
			});

		}

	}

	/**
	 * 查询用户学科数据
	 *
	 * @param daoSession
	 */
	public static List<Subject> querySubjectData(DaoSession daoSession, long tikuId) {
		// Never returns null: no session or no rows gives a new empty list.
		if (!CheckUtil.isEmpty(daoSession)) {
			List<Subject> resultInfos = daoSession.getSubjectDao().queryBuilder().where(SubjectDao.Properties.TikuId.eq(tikuId)).list();
			if (CheckUtil.isNotEmpty(resultInfos)) {
				return resultInfos;
			}
		}

		return new ArrayList<>();
	}



	/**
	 * Latest progress row by Id for the user and class type. Non-positive ids or a missing session
	 * return null without querying.
	 */
	public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByClassTypeId(DaoSession daoSession, long userId, long classTypeId) {

		SubmitStudyProgressBean resultBean = null;
		if (!CheckUtil.isEmpty(daoSession) && userId>0 && classTypeId>0) {
			List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
					.where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId),
							SubmitStudyProgressBeanDao.Properties.ClassTypeId.eq(classTypeId))
					.orderDesc(SubmitStudyProgressBeanDao.Properties.Id).limit(1)
						.list();
			if (CheckUtil.isNotEmpty(dataList)) {
				resultBean = dataList.get(0);
			}
		}
		return resultBean;
	}

	/**
	 * Same lookup keyed by lecture instead of class type, with the same checks on non-positive
	 * ids.
	 */
	public static SubmitStudyProgressBean getLastSubmitStudyProgressBeanByLectureId(DaoSession daoSession, long userId, long lectureId) {

		SubmitStudyProgressBean resultBean = null;
		if (!CheckUtil.isEmpty(daoSession) && userId>0 && lectureId>0) {
			List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
					.where(SubmitStudyProgressBeanDao.Properties.UserId.eq(userId),
							SubmitStudyProgressBeanDao.Properties.LectureId.eq(lectureId))
					.orderDesc(SubmitStudyProgressBeanDao.Properties.Id).limit(1)
					.list();
			if (CheckUtil.isNotEmpty(dataList)) {
				resultBean = dataList.get(0);
			}
		}
		return resultBean;
	}


	/**
	 * First row for the play UUID that already has a positive HistoryId, or null. With no order
	 * clause, any one of several such rows may be returned.
	 */
	public static SubmitStudyProgressBean getSubmitStudyProgressBeanByPalyUUIDForHistoryId(DaoSession daoSession, long palyUUID) {

		SubmitStudyProgressBean resultBean = null;
		List<SubmitStudyProgressBean> dataList = daoSession.getSubmitStudyProgressBeanDao().queryBuilder()
				.where(SubmitStudyProgressBeanDao.Properties.PalyUUID.eq(palyUUID),
						SubmitStudyProgressBeanDao.Properties.HistoryId.gt(0))
				.limit(1)
				.list();
		if (CheckUtil.isNotEmpty(dataList)) {
			resultBean = dataList.get(0);
		}
		return resultBean;
	}

	/**
	 * Requires a positive userId and lessonId, otherwise returns null. courseId is matched as
	 * given, including 0.
	 */
	public static DownLoadVideoPermission getDownLoadVideoPermissionByFilter(DaoSession daoSession, long userId, long courseId, long lessonId){
		DownLoadVideoPermission result = null;
		if (!CheckUtil.isEmpty(daoSession) && userId > 0 && lessonId > 0) {
			List<DownLoadVideoPermission> list = daoSession.getDownLoadVideoPermissionDao().queryBuilder()
					.where(DownLoadVideoPermissionDao.Properties.UserId.eq(userId),
							DownLoadVideoPermissionDao.Properties.CourseId.eq(courseId),
							DownLoadVideoPermissionDao.Properties.LessonId.eq(lessonId)
					)
					.limit(1)
					.list();
			if (CheckUtil.isNotEmpty(list)) {
				result = list.get(0);
			}
		}
		return result;
	}
}
