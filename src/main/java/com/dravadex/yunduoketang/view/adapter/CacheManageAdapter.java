/*
 * Binds cached lesson videos to list rows and refreshes single rows when download-state events
 * arrive. The constructor registers the adapter on the default EventBus. Each convert call records
 * the lesson id's layout position in vMap, and onEventDownloadStateEvent looks that position up to
 * call notifyItemChanged for just that row. Row progress combines the Polyv download record,
 * looked up by vid, with the state reported by YunduoDownloadService. The owning
 * CacheManageActivity's edit status decides whether the selection box shows.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.database.bean.DownLoadVideo;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.service.YunduoDownloadService;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.FileUtils;
import com.dravadex.yunduoketang.util.TextViewUtils;
import com.dravadex.yunduoketang.view.activity.CacheManageActivity;
import com.dravadex.yunduoketang.view.event.DownloadStateEvent;
import com.dravadex.yunduoketang.view.typeEnum.DownloadState;
import com.dravadex.yunduoketang.view.typeEnum.EditStatusEnum;
import com.dravadex.yunduoketang.view.typeEnum.VideoStorageTypeEnum;
import com.dravadex.yunduoketang.view.widget.DownProgressView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CacheManageAdapter extends BaseQuickAdapter<DownLoadVideo, BaseViewHolder> {

    String TAG = getClass().getSimpleName();

    CacheManageActivity activity;

    DaoSession mDaoSession;

    EventBus eventBus;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    /**
     * Maps a lesson id to the layout position last bound for it. It is filled only in convert, so
     * an event for a lesson whose row has not been bound finds no entry. A repeated lesson id
     * keeps only the latest position.
     */
    Map<Long, Integer> vMap = new HashMap<>();

    private void addPostion(Long lessonid, int postion) {
        vMap.put(lessonid, postion);
    }

    //获取position
    private int getPostion(Long lessonid) {
        // When CheckUtil.isEmpty reports the looked-up position as empty, -1 is returned and the
        // event handler skips the refresh.
        Integer position = vMap.get(lessonid);
        if (CheckUtil.isEmpty(position)) {
            return -1;
        }
        return position;
    }

    /**
     * While true, in-progress (DOWNLOGING) events are dropped, so frequent progress ticks do not
     * rebind rows during a scroll. Events with any other state still refresh their row.
     */
    boolean isScrolling = false;

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    public CacheManageAdapter(CacheManageActivity activity, List<DownLoadVideo> datas) {
        super(R.layout.item_cache_manage, datas);
        this.activity = activity;
        mDaoSession = activity.getmDaoSession();
        eventBus = EventBus.getDefault();
        // Registration lets the @Subscribe handler below receive posted DownloadStateEvent
        // objects.
        eventBus.register(this);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(activity);
    }

    /**
     * MAIN thread mode means notifyItemChanged always runs on the UI thread, whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadStateEvent(DownloadStateEvent event) {
        if (isScrolling) {
            if (event.getState() == DownloadState.DOWNLOGING) {
                return;
            }
        }
        int postion = getPostion(event.getLessonid());
        if (postion >= 0) {
            notifyItemChanged(postion);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadVideo item) {
        // The position is recorded first, so later events for this lesson can target the row by
        // its layout position.
        addPostion(item.getLessonId(), helper.getLayoutPosition());
        RoundCornerProgressBar progressbar = helper.getView(R.id.progressbar);
        //进度条状态
        DownProgressView downprogressview = helper.getView(R.id.downprogressview);
        //视频名字
        TextView coursename = helper.getView(R.id.item_course_name);
        //下载状态文字
        TextView downloadstate = helper.getView(R.id.item_download_state);
        //选择框
        ImageView imgSelect = helper.getView(R.id.img_select);
        //进度条颜色
        progressbar.setProgressColor(CommonUtil.getColor(R.color.blue));
        /**
         * 数据赋值操作
         */
        if (activity.getEditStatusEnum() == EditStatusEnum.NORMAL) {
            imgSelect.setVisibility(View.GONE);
        } else {
            imgSelect.setVisibility(View.VISIBLE);
            if (item.getSelected()) {
                imgSelect.setImageResource(R.mipmap.yes_default);
            } else {
                imgSelect.setImageResource(R.mipmap.no_active);
            }
        }
        TextViewUtils.setText(coursename, item.getVideoName());
        // The stored storage-type name is mapped to its enum. That type, the lesson id and the vid
        // decide which progress source fills the row.
        initItemProgress(VideoStorageTypeEnum.getTypeEnumByName(item.getStorageType()), item.getLessonId(), item.getVid(), downloadstate, progressbar, downprogressview);
    }

    public PolyvDownloadInfo getPolyvDownloadInfoByVid(String vid) {
        return downloadSQLiteHelper.getDownloadFileByVid(vid);
    }

    /**
     * @param videoStorageType 视频存储类型
     * @param vid              保利威需要的vid
     */
    private void initItemProgress(VideoStorageTypeEnum videoStorageType, long lessonid, String vid, TextView downloadstate, RoundCornerProgressBar progressbar, DownProgressView downprogressview) {
        YunduoDownloadService.getInstance();
        DownloadState state = YunduoDownloadService.getVideoState(lessonid);
        long total = 0;
        long currentSize = 0;
        // Only VIDEO_STORAGE_TYPE_BLVS fills in sizes. Any other type leaves total and currentSize
        // at 0, so the row reads 0/0 with zero progress.
        switch (videoStorageType) {
            case VIDEO_STORAGE_TYPE_BLVS://保利威
                PolyvDownloadInfo downloadInfoByVid = getPolyvDownloadInfoByVid(vid);
                if (!CheckUtil.isEmpty(downloadInfoByVid)) {
                    long total2 = downloadInfoByVid.getPercent();
                    long totalSize = downloadInfoByVid.getTotal();
                    long fileSize = downloadInfoByVid.getFilesize();
                    int percent = 0;
                    if (totalSize != 0) {
                        // Example: getPercent 450 against getTotal 1000 gives 45. A zero total
                        // leaves percent at 0 rather than dividing by zero.
                        percent = (int) ((total2 * 100) / (totalSize));
                    }
                    total = fileSize;
                    // The downloaded size shown is the file size scaled by that whole percent.
                    // Example: a filesize of 2,000,000 at 45 gives 900,000.
                    currentSize = total * percent / 100;
                }
                break;
        }

        //解决当文件总大小不一致时，进度显示问题
        if (currentSize > total) {
            currentSize = total;
        }
        /**
         * 是否显示圆形进度条
         */
        int visibit = View.VISIBLE;
        // A completed state shows the full size and hides the bar, whatever percent the Polyv
        // record holds.
        if (state == DownloadState.COMPLETED) {
            currentSize = total;
            visibit = View.GONE;
        }
        /**
         * 初始化进度
         */
        initProgress(downloadstate, total, currentSize, state);
        progressbar.setVisibility(visibit);
        // Progress is measured in degrees out of 360 for the circular view. Example: 900,000 of
        // 2,000,000 gives 162. The same number is handed to the RoundCornerProgressBar.
        double progress = total == 0 ? 0 : currentSize * 360d / total;
        downprogressview.initStateWtihProgress(state, progress);
        progressbar.setProgress((float) progress);

    }

    //初始化进度条
    private void initProgress(TextView downloadstate, long total, long currentSize, DownloadState state) {
        // The text reads the state description, a colon, then the downloaded and total sizes
        // formatted by FileUtils. The size part alone is also stored as the view's tag.
        StringBuffer downloadsb = new StringBuffer();
        downloadsb.append(FileUtils.getFileSizeBySize(currentSize) + "/" + FileUtils.getFileSizeBySize(total));
        downloadstate.setText(state.getDesc() + ":" + downloadsb.toString());
        downloadstate.setTag(downloadsb.toString());
    }

}
