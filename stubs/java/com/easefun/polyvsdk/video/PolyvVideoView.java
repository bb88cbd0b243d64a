// Stand-in for the Polyv video SDK (com.easefun.polyvsdk), written from the project's calls: no Polyv video can be fetched here, so it plays a clock of fixed length.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

import java.util.Locale;

public class PolyvVideoView extends FrameLayout {
    public static final int DURATION = 10 * 60 * 1000;
    private static final int LOAD_DELAY = 500;
    private static final int SWIPE_STEP = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView text;
    private PolyvPlayerMediaController controller;
    private View bufferingIndicator;
    private IPolyvOnPreparedListener2 preparedListener;
    private IPolyvOnPlayPauseListener playPauseListener;
    private IPolyvOnVideoPlayErrorListener2 playErrorListener;
    private IPolyvOnErrorListener2 errorListener;
    private IPolyvOnCompletionListener2 completionListener;
    private IPolyvOnGestureSwipeLeftListener swipeLeftListener;
    private IPolyvOnGestureSwipeRightListener swipeRightListener;
    private IPolyvOnGestureClickListener clickListener;
    private boolean needGesture;
    private String vid;
    private boolean prepared, playing, completed, failed, resumeOnStart;
    private int base;
    private long startedAt;
    private float lastX;
    private int swipe;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (playing && getCurrentPosition() >= DURATION) {
                base = DURATION;
                playing = false;
                completed = true;
                if (playPauseListener != null) playPauseListener.onCompletion();
                if (completionListener != null) completionListener.onCompletion();
            } else if (playing) {
                handler.postDelayed(this, 1000);
            }
            refresh();
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(24, 48, 24, 48);
        addView(text);
    }

    public static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    public void setMediaController(PolyvPlayerMediaController controller) {
        this.controller = controller;
        controller.setMediaPlayer(this);
    }

    public void setPlayerBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
        needGesture = need;
    }

    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        preparedListener = l;
    }

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        playPauseListener = l;
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        playErrorListener = l;
    }

    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
        errorListener = l;
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        completionListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        swipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        swipeRightListener = l;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        clickListener = l;
    }

    /**
     * The bit rate and the local-only flag are ignored in this stub, and the only check on the vid
     * is that it is made of word characters; the SDK uses the vid to fetch the real video, so a
     * vid that passes here can still fail there.
     */
    public void setVid(final String vid, int bitRate, boolean mustFromLocal) {
        release();
        this.vid = vid;
        if (bufferingIndicator != null) bufferingIndicator.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bufferingIndicator != null) bufferingIndicator.setVisibility(View.GONE);
                if (vid == null || !vid.matches("\\w+")) {
                    failed = true;
                    refresh();
                    boolean handled = playErrorListener != null && playErrorListener.onVideoPlayError(PolyvPlayErrorReason.VID_ERROR);
                    if (!handled && errorListener != null) errorListener.onError();
                    return;
                }
                prepared = true;
                if (preparedListener != null) preparedListener.onPrepared();
                start();
            }
        }, LOAD_DELAY);
        refresh();
    }

    public void start() {
        if (!prepared || playing) return;
        if (completed) {
            completed = false;
            if (base >= DURATION) base = 0;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (playPauseListener != null) playPauseListener.onPlay();
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        if (!playing) return;
        base = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(tick);
        if (playPauseListener != null) playPauseListener.onPause();
        refresh();
    }

    public void seekTo(long ms) {
        if (!prepared) return;
        base = (int) Math.max(0, Math.min(ms, DURATION));
        startedAt = SystemClock.uptimeMillis();
        refresh();
    }

    public int getCurrentPosition() {
        if (!playing) return base;
        return (int) Math.min(DURATION, base + SystemClock.uptimeMillis() - startedAt);
    }

    public int getDuration() {
        return prepared ? DURATION : 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isCompletedState() {
        return completed;
    }

    public boolean isInPlaybackState() {
        return prepared;
    }

    public boolean onActivityStop() {
        resumeOnStart = playing;
        pause();
        return resumeOnStart;
    }

    public void onActivityResume() {
        if (resumeOnStart) start();
        resumeOnStart = false;
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = completed = failed = false;
        vid = null;
        base = 0;
        refresh();
    }

    public void destroy() {
        release();
    }

    public void clearGestureInfo() {
        swipe = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGesture) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                swipe = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                if (Math.abs(dx) >= SWIPE_STEP) {
                    lastX = event.getX();
                    swipe = dx < 0 ? -1 : 1;
                    swipeCallback(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipe != 0) {
                    swipeCallback(true);
                } else if (clickListener != null) {
                    clickListener.callback(true, true);
                }
                swipe = 0;
                break;
        }
        return true;
    }

    private void swipeCallback(boolean end) {
        if (swipe < 0 && swipeLeftListener != null) swipeLeftListener.callback(true, end);
        if (swipe > 0 && swipeRightListener != null) swipeRightListener.callback(true, end);
    }

    private void refresh() {
        String state = failed ? "无法播放" : !prepared ? "加载中" : completed ? "播放完成" : playing ? "播放中" : "已暂停";
        text.setText(vid == null ? "" : "视频 " + vid + " " + state + " " + formatTime(getCurrentPosition()) + "/" + formatTime(getDuration()));
        if (controller != null) controller.update();
    }
}
