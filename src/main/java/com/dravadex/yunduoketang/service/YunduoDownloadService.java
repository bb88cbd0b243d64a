/*
 * Keeps download records per lesson, video and user in the DownLoadVideo table, and drives the
 * Polyv downloader for each lesson being fetched. downLoadVideoList inserts missing records and
 * calls start. start registers a downloader in the shared map and hooks its progress callbacks.
 * Every state change goes through changeState, which writes the record and posts a
 * DownloadStateEvent. The stop and delete methods stop the downloaders found in that map and then
 * update or remove the stored rows, while reset also drops the singleton.
 */
package com.dravadex.yunduoketang.service;

import android.content.Context;

import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.DownLoadVideoDao;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.SqlUtil;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频下载管理:记录存于DownLoadVideo表,保利威视频交给下载SDK,状态变化通过DownloadStateEvent通知
 */
public class YunduoDownloadService {
    /**
     * Created lazily by getInstance and cleared by reset. The static stop method checks it for
     * null before touching the downloader map.
     */
    private static YunduoDownloadService instance;
    //正在下载的小节id和下载器
    private final Map<Long, PolyvDownloader> downloaders = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public static synchronized YunduoDownloadService getInstance() {
        if (instance == null) {
            instance = new YunduoDownloadService();
        }
        return instance;
    }

    private static DaoSession dao() {
        return YunApplation.getMDaoSession();
    }

    /**
     * 当前用户该小节的下载状态,没有下载记录时为空
     */
    public static DownloadState getVideoState(long lessonId) {
        // Matches both the lesson and the current user's id from Setting, so another user's row
        // for the same lesson is not returned. limit(1) keeps only the first match.
        List<DownLoadVideo> list = dao().getDownLoadVideoDao().queryBuilder()
                .where(DownLoadVideoDao.Properties.LessonId.eq(lessonId),
                        DownLoadVideoDao.Properties.UserId.eq(Setting.getInstance(YunApplation.context).getUserId()))
                .limit(1).list();
        // The state is stored as a name string and is mapped back to the enum here.
        return CheckUtil.isEmpty(list) ? null : DownloadState.getTypeEnumByName(list.get(0).getState());
    }

    /**
     * 加入下载:已有记录的小节不重复加入,已完成的不再下载
     */
    public void downLoadVideoList(Context context, List<DownLoadVideo> list) {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        for (DownLoadVideo video : list) {
            // Looks up the record by lesson, video id and the incoming record's own user id. On a
            // hit, the stored row is used, and its saved state decides what happens next.
            DownLoadVideo saved = SqlUtil.getDownLoadVideoByVid(context, dao(), video.getLessonId(), video.getVid(), video.getUserId());
            if (saved == null) {
                video.setState(DownloadState.WAITING.getName());
                dao().getDownLoadVideoDao().insert(video);
                saved = video;
            }
            // Every saved state except COMPLETED leads to start, including rows that are in error
            // or paused.
            if (DownloadState.getTypeEnumByName(saved.getState()) != DownloadState.COMPLETED) {
                start(context, saved);
            }
        }
    }

    private void start(Context context, final DownLoadVideo video) {
        // Only BLVS-stored videos are downloaded here. Any other storage type is marked ERROR at
        // once and never gets a downloader.
        if (VideoStorageTypeEnum.getTypeEnumByName(video.getStorageType()) != VideoStorageTypeEnum.VIDEO_STORAGE_TYPE_BLVS) {
            changeState(video, DownloadState.ERROR);
            return;
        }
        // The downloader comes from the SDK manager for this video id at the automatic bit rate.
        // It is registered under the lesson id, so stop and delete can find it later.
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(video.getVid(), PolyvBitRate.ziDong.getNum());
        downloaders.put(video.getLessonId(), downloader);
        downloader.setProgressListener(new PolyvDownloader.ProgressListener() {
            @Override
            public void onDownload(long current, long total) {
                // Runs on every progress update, so each update rewrites the row and posts an
                // event. The current and total counts are not stored.
                changeState(video, DownloadState.DOWNLOGING);
            }

            @Override
            public void onDownloadSuccess() {
                // The downloader leaves the map before the final state is written, so a later
                // stopAllDownLoadVideo no longer stops a finished download.
                downloaders.remove(video.getLessonId());
                changeState(video, DownloadState.COMPLETED);
            }
        });
        // WAITING is written before start, so the row and subscribers see a state before the first
        // progress callback.
        changeState(video, DownloadState.WAITING);
        downloader.start(context, 0);
    }

    /**
     * Updates the in-memory object, then the row matched by lesson and video id, and only then
     * posts the event. Subscribers that read the table in response therefore find the new state.
     */
    private static void changeState(DownLoadVideo video, DownloadState state) {
        video.setState(state.getName());
        SqlUtil.updateDownLoadVideoState(dao(), video.getLessonId(), video.getVid(), state.getName());
        EventBus.getDefault().post(new DownloadStateEvent(video.getLessonId(), state));
    }

    /**
     * 停止全部下载,未完成的记录改为暂停
     */
    public static void stopAllDownLoadVideo() {
        if (instance != null) {
            for (PolyvDownloader downloader : instance.downloaders.values()) {
                downloader.stop();
            }
            // Emptied after stopping, so no stopped downloader stays registered.
            instance.downloaders.clear();
        }
        // This row update runs even when no instance exists.
        SqlUtil.changeDownLoadtoPause(dao());
    }

    /**
     * 切换用户后重新开始:停止下载并丢弃管理器
     */
    public static void reset() {
        stopAllDownLoadVideo();
        // Cleared after stopping, so the next getInstance builds a new manager with an empty map.
        instance = null;
    }

    /**
     * 删除下载记录,没有其他记录使用的视频文件一并删除
     */
    public void deleteDownLoadVideoList(List<DownLoadVideo> list) {
        if (CheckUtil.isEmpty(list)) {
            return;
        }
        for (DownLoadVideo video : list) {
            // Removing the entry first means a running download is stopped and unregistered before
            // its row is deleted.
            PolyvDownloader downloader = downloaders.remove(video.getLessonId());
            if (downloader != null) {
                downloader.stop();
            }
        }
        // Row removal is handed to SqlUtil together with the Polyv SDK's database helper and the
        // same list.
        SqlUtil.delecteDownLoadVideo(PolyvDownloadSQLiteHelper.getInstance(YunApplation.context), dao(), list, 0, 0);
    }
}
