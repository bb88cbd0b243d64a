// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls: no video can be fetched here, so a download steps its progress on a handler.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;

public class PolyvDownloader {
    private static final int STEPS = 10;
    /**
     * Each step raises progress by one out of ten, not by bytes of filesize, so listeners see
     * onDownload(1, 10) through onDownload(10, 10).
     */
    private static final int STEP_DELAY = 500;

    public interface ProgressListener {
        void onDownload(long current, long total);

        void onDownloadSuccess();
    }

    private final String vid;
    private final int bitrate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressListener listener;
    private boolean downloading;

    PolyvDownloader(String vid, int bitrate) {
        this.vid = vid;
        this.bitrate = bitrate;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void start(Context context, long filesize) {
        if (downloading) return;
        final PolyvDownloadSQLiteHelper helper = PolyvDownloadSQLiteHelper.getInstance(context);
        PolyvDownloadInfo saved = helper.getDownloadFileByVid(vid);
        final PolyvDownloadInfo info = new PolyvDownloadInfo(vid, bitrate, filesize);
        if (saved != null) info.setProgress(saved.getPercent(), STEPS);
        downloading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                long current = Math.min(info.getPercent() + 1, STEPS);
                info.setProgress(current, STEPS);
                helper.save(info);
                if (listener != null) listener.onDownload(current, STEPS);
                if (current < STEPS) {
                    handler.postDelayed(this, STEP_DELAY);
                } else {
                    downloading = false;
                    if (listener != null) listener.onDownloadSuccess();
                }
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        downloading = false;
    }

    /**
     * This stub only stops the simulated steps; unlike the SDK, it deletes no downloaded video
     * file and leaves the saved progress row in place.
     */
    public void deleteVideo() {
        stop();
    }
}
