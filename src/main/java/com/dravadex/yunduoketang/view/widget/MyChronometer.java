/*
 * Quiz timer text view that counts up or down one second at a time on the main thread, shown as
 * HH:MM:SS. startTimer resets the shown seconds and the elapsed count, then start schedules mTick
 * every second; stopTimer cancels it and returns the elapsed seconds. The direction is read on
 * each tick; in countdown mode mTick stops itself at zero and calls the finish listener.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 做题计时器：正计时或倒计时（秒），倒计时到 0 时回调 TimeReduceFinishListener
 */
public class MyChronometer extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mTimerReduce;
    private int mSeconds;
    /**
     * Counts ticks since startTimer in either direction, so a countdown from 600 stopped after 90
     * ticks returns 90 while mSeconds is 510.
     */
    private int mElapsed;
    private boolean mRunning;
    private TimeReduceFinishListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if the timer was stopped before this tick ran.
            if (!mRunning) {
                return;
            }
            mElapsed++;
            mSeconds += mTimerReduce ? -1 : 1;
            updateText();
            if (mTimerReduce && mSeconds <= 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onTimeReduceFinish();
                }
                return;
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimerReduce(boolean timerReduce) {
        mTimerReduce = timerReduce;
    }

    public void setOnTimeReduceFinishListener(TimeReduceFinishListener listener) {
        mListener = listener;
    }

    /**
     * 从 seconds 秒开始计时
     */
    public void startTimer(int seconds) {
        mSeconds = Math.max(seconds, 0);
        mElapsed = 0;
        updateText();
        start();
    }

    /**
     * 继续计时
     */
    public void start() {
        // Prevents a second callback chain, which would make the clock advance twice per second.
        if (mRunning) {
            return;
        }
        mRunning = true;
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * 停止计时，返回自 startTimer 起走过的秒数
     */
    public int stopTimer() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        return mElapsed;
    }

    private void updateText() {
        // e.g. 3725 seconds shows as 01:02:05; negative values show as 00:00:00.
        int s = Math.max(mSeconds, 0);
        setText(String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60));
    }

    public interface TimeReduceFinishListener {
        void onTimeReduceFinish();
    }
}
