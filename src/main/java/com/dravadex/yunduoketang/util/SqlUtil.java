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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据库工具类
 */
public class SqlUtil {

    public static void updateMeetInfo(final DaoSession mDaoSession, final int totalClassHour, final int lessonPlan) {
        // The delete and the insert run in one transaction, so the table is never seen empty and
        // ends with exactly one row.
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
     * updateMeetInfo must have run at least once, because on an empty table get(0) throws
     * IndexOutOfBoundsException.
     */
    public static MeetNumInfo getMeetInfo(DaoSession session) {
        return session.getMeetNumInfoDao().loadAll().get(0);
    }

    /**
     * 获取上课时间
     */
    public static List<TeacherHourBean> getLocalMeetHour(DaoSession mDaoSession) {
        // IsHasMeetHour 0 marks hours picked locally and 1 marks hours read from the server. These
        // rows are the local picks, ordered by teacher, then date, then start time.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .orderAsc(TeacherHourBeanDao.Properties.TeacherId, TeacherHourBeanDao.Properties.TimeDate, TeacherHourBeanDao.Properties.TimeBegin)
                .list();
    }

    /**
     * 获取本地上课时间数量
     */
    public static long getLocalMeetHourNum(DaoSession mDaoSession) {
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0))
                .count();
    }

    /**
     * 获取本地已经在服务器有记录的上课时间数量
     */
    public static long getLocalMeetedInServer(DaoSession mDaoSession) {
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.ErrorType.in(MeetErrorTypeEnum.TYPE_MEETED.getType(), MeetErrorTypeEnum.TYPE_DEL_MEETED.getType(), MeetErrorTypeEnum.TYPE_OTHER.getType()))
                .count();
    }

    /**
     * 服务器已经拥有上课时间
     */
    public static boolean isServerMeeted(DaoSession mDaoSession, TeacherHourBean bean) {
        // The server copy is matched on date and start time only, so a record for any teacher
        // counts.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(1), TeacherHourBeanDao.Properties.TimeDate.eq(bean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(bean.getTimeBegin()))
                .count() > 0;
    }

    /**
     * 保存服务器读取到的上课时间
     */
    public static void saveHasMeetHour(final DaoSession mDaoSession, final List<TeacherHourBean> tempList) {

        mDaoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                // Inside one transaction, every server copy (flag 1) is replaced by tempList while
                // local picks (flag 0) are left alone. A failure rolls back to the previous server
                // copy.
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
        if (CheckUtil.isEmpty(teacherHourBean)) {
            return;
        }

        // This acts as a toggle keyed on teacher, date and start time. An existing local pick is
        // removed and a new one is saved.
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
        if (CheckUtil.isEmpty(teacherHourBean) || CheckUtil.isEmpty(mDaoSession)) {
            return;
        }
        // Every new local pick starts as a flag-0 row with normal error type and an empty message,
        // whatever the caller set on those fields.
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
        if (CheckUtil.isEmpty(localMeetedIds) || CheckUtil.isEmpty(mDaoSession)) {
            return;
        }

        // Only local picks whose ids are listed get updated. Listed ids with no matching row are
        // ignored, and an empty list does nothing.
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

        // All local rows with the same teacher, date and start time are removed, so duplicates go
        // together.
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

        List<TeacherHourBean> list = mDaoSession.getTeacherHourBeanDao().queryBuilder().where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0)).list();
        if (CheckUtil.isNotEmpty(list)) {
            mDaoSession.getTeacherHourBeanDao().deleteInTx(list);
        }
    }

    /**
     * 是否包含相同时间不同老师的课时
     */
    public static boolean isContainSameHourBdifferentTeacher(DaoSession mDaoSession, TeacherHourBean bean) {
        // True when another teacher already has a local pick at the same date and start time.
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.notEq(bean.getTeacherId()), TeacherHourBeanDao.Properties.TimeDate.eq(bean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(bean.getTimeBegin()))
                .count() > 0;
    }

    /**
     * 是否包含该上课时间
     */
    public static boolean isContainInTeacherHourBeans(DaoSession mDaoSession, TeacherHourBean teacherHourBean) {
        return mDaoSession.getTeacherHourBeanDao().queryBuilder()
                .where(TeacherHourBeanDao.Properties.IsHasMeetHour.eq(0), TeacherHourBeanDao.Properties.TeacherId.eq(teacherHourBean.getTeacherId()), TeacherHourBeanDao.Properties.TimeDate.eq(teacherHourBean.getTimeDate().longValue()), TeacherHourBeanDao.Properties.TimeBegin.eq(teacherHourBean.getTimeBegin()))
                .count() > 0;
    }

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
        if (CheckUtil.isEmpty(list))
            return;
        for (int i = 0; i < list.size(); i++) {//每一个视频
            DownLoadVideo videoList = list.get(i);
            VideoStorageTypeEnum videotype = VideoStorageTypeEnum.getTypeEnumByName(videoList.getStorageType());
            //看一个视频是否存在多条记录
            boolean isLottoneVideo = getDownLoadVideoNumbyVid(mDaoSession, videoList.getVid()) > 1;
            // The per-vid count just above is taken before these rows are deleted. Counting
            // afterwards would leave out this video's own rows and change when the shared file is
            // kept.
            List<DownLoadVideo> deletes = mDaoSession.getDownLoadVideoDao().queryBuilder()
                    .where(DownLoadVideoDao.Properties.Vid.eq(videoList.getVid()), DownLoadVideoDao.Properties.LessonId.eq(videoList.getLessonId()), DownLoadVideoDao.Properties.UserId.eq(videoList.getUserId()))
                    .list();
            if (CheckUtil.isNotEmpty(deletes)) {
                mDaoSession.getDownLoadVideoDao().deleteInTx(deletes);
            }

            // Other lessons or users still have records for this vid, so only this lesson's rows
            // go and the downloaded file stays on disk.
            if (isLottoneVideo) {
                //不需要删除文件
                continue;
            }

            //删除文件
            switch (videotype) {
                case VIDEO_STORAGE_TYPE_BLVS://保利威视云存储
                    PolyvDownloadInfo downloadInfo = dao.getDownloadFileByVid(videoList.getVid());
                    if (CheckUtil.isNotEmpty(downloadInfo)) {
                        PolyvDownloaderManager.clearPolyvDownload(
                                downloadInfo.getVid(),
                                downloadInfo.getBitrate()).deleteVideo();
                        // The downloader's own record for the vid is removed only after its files
                        // are cleared, and only when that record exists.
                        dao.delete(downloadInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 某一状态的视频数量，状态为空时返回全部数量
     */
    public static int getNumByDownLoadVideoType(List<DownLoadVideo> downloadVideos, DownloadState state) {
        // A null or empty list gives 0. A null state gives the whole list size.
        if (CheckUtil.isEmpty(downloadVideos)) {
            return 0;
        }

        if (CheckUtil.isEmpty(state)) {
            return downloadVideos.size();
        }

        int downloadSuccessNum = 0;
        for (DownLoadVideo bean : downloadVideos) {
            // Stored state names are turned back into the enum before comparing, so a count only
            // includes names that resolve to this state.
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
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CourseId.eq(courseId))
                .count();
    }

    /**
     * 更新视频下载
     */
    public static void updateDownLoadVideo(DaoSession mDaoSession, DownLoadVideo video) {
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
        // Waiting, downloading and errored records are all set to paused in one batch update;
        // finished records are left untouched.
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
        // If several rows match, the first one the query returns is used. If none match, the
        // result is null.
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
        return mDaoSession.getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.UserId.eq(userId), DownLoadVideoDao.Properties.CompanyId.eq(sparkOrganizaId))
                .list();
    }

    /**
     * 获取视频下载的记录数量
     */
    public static long getDownLoadVideoNumbyVid(DaoSession mDaoSession, String vid) {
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
        List<CourseDownloadBean> list = new ArrayList<>();
        List<DownLoadVideo> downList = getDownLoadVideoListWithUserAndCompany(mDaoSession, userId, sparkOrganizaId);
        if (CheckUtil.isNotEmpty(downList)) {
            for (DownLoadVideo video : downList) {
                // Each video's selected flag is cleared as a side effect. Groups keep the order in
                // which each course first appears, and videos keep their order inside a group.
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

                // The first video of a course creates its group; later videos of that course are
                // appended to it.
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

    public static List<TikuTopicOption> getTikuTopicOption(DaoSession mDaoSession, int remoteid) {
        return mDaoSession.getTikuTopicOptionDao().queryBuilder().where(TikuTopicOptionDao.Properties.Topic_id.eq(remoteid)).list();
    }

    /**
     * Returns the first topic with this remote id, or null if there is none.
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
        int count = 0;
        String strSQL = " select count(*) from tiku_config"
                + " where  config_type='TIKU_CHAPTER_SCOPE' and config_value='TIKU_CHAPTER_SCOPE_TRUE'"
                + " and  del_flag=1 and company_id=" + sparkOrganizaId + " and school_id=" + parkId;
        Cursor returnCursor = db.rawQuery(strSQL, null);
        // The result is false when no row matches or when the cursor has no first row.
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
        boolean isSection = false;
        List<TikuTopicConfig> listBeanConfig = mDaoSession.getTikuTopicConfigDao().loadAll();
        if (CheckUtil.isNotEmpty(listBeanConfig)) {
            TikuTopicConfig config = listBeanConfig.get(0);
            if (CheckUtil.isNotEmpty(config) && CheckUtil.isNotEmpty(config.getSectionTopicFlag())) {
                // A section flag of 0 means section practice is on. A missing config row or a null
                // flag gives false.
                isSection = config.getSectionTopicFlag() == 0;
            }
        }
        return isSection;
    }

    /**
     * 获取题目选项的所有数量
     */
    public static List<Integer> getTopicOptionSelectTopicNum(DaoSession mDaoSession, int sectionCount) {
        List<Integer> list = new ArrayList<>();
        // These defaults are used when there is no config row or the configured list comes back
        // empty. Either way the result is sorted ascending.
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
        // A sectionCode of 0 counts the whole chapter, because only values above 0 add a section
        // filter.
        return getTopicNumberbyConfigWithChapterAndSection(context, db, topicOfAllRedo, paperType, chapterCode, 0);
    }

    /**
     * 查询题目数量
     *
     * @param context      上下文
     * @param db           SQLiteDatabase
     */
    public static int getTopicNumberbyConfigWithChapterAndSection(Context context, SQLiteDatabase db, String topicOfAllRedo, List<String> paperType, int chapterCode, int sectionCode) {
        // An empty topicType adds no topic-type filter.
        return getTopicNumberbyConfigWithChapterAndSectionAndType(context, db, topicOfAllRedo, paperType, chapterCode, sectionCode, "");
    }

    /**
     * 查询题目数量
     *
     * @param context      上下文
     * @param db           SQLiteDatabase
     */
    public static int getTopicNumberbyConfigWithChapterAndSectionAndType(Context context, SQLiteDatabase db, String topicOfAllRedo, List<String> paperType, int chapterCode, int sectionCode, String topicType) {
        // Values are bound in the order their "?" placeholders are appended: topicType first, then
        // each paper type. With topicType "X" and paperType [A, B], the clause reads "paper_type
        // in (?,?)" and args is [X, A, B].
        int count = 0;
        List<String> args = new ArrayList<>();
        String strSQL = "select count(*) from tiku_topic t";
        strSQL += " LEFT JOIN tiku_topic_exampoint te on te.topic_id = t.remote_id";
        strSQL += " where t.status = 'PAPER_STATUS_PUBLISH'";
        strSQL += " and t.parent_id = 0";//去除虚拟题
        strSQL += " and t.company_id = " + Setting.getInstance(context).getCompanyId();
        //去除案例题
        strSQL += " and  t.topic_type not in ('TOPIC_TYPE_CASE')";
        // The trailing space matters because later fragments such as "and (t.paper_flag = 0) "
        // start with "and" and no leading space.
        strSQL += " and te.chapter_id = " + chapterCode + " ";
        /*章节下面的小节*/
        if (sectionCode > 0) {
            strSQL += " and te.section_id=" + sectionCode + " ";
        }
        if (CheckUtil.isNotEmpty(topicType)) {
            strSQL += " and t.topic_type=? ";
            args.add(topicType);
        }
        // A non-empty topicOfAllRedo takes precedence and paperType is ignored. Only
        // "TOPIC_OF_ALL_NOT_PAPER", matched case-insensitively, adds a filter; any other non-empty
        // value adds no paper condition.
        if (CheckUtil.isNotEmpty(topicOfAllRedo)) {
            /*所有题目*/
            if ("TOPIC_OF_ALL_NOT_PAPER".equalsIgnoreCase(topicOfAllRedo)) {
                /*不包含试卷*/
                strSQL += "and (t.paper_flag = 0) ";
            }
        } else {
            // Topics with paper_flag 0 are always counted. Paper topics are counted only when some
            // paper that contains them has one of the listed types. An empty or null paperType
            // adds no paper condition.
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
        // A sectionCode of 0 or below returns every topic in the chapter.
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
                // A topic joined to several matching exampoint rows comes back once per row. This
                // keeps each remote_id once, in first-seen order.
                if (!list.contains(remoteId)) {
                    list.add(remoteId);
                }
            } while (returnCursor.moveToNext());
        }
        returnCursor.close();
        return list;

    }
}
