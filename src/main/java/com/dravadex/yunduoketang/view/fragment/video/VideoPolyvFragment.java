/*
 * Plays a lecture video with the Polyv player SDK inside a fragment and reports viewing progress
 * to the hosting MeetCourseDetailBaseActivity. The static Builder collects the video id, lecture,
 * trial limit and study-report settings. newInstance copies these into fields, and build puts only
 * the video id and study status into the arguments. onActivityCreated reads those arguments and
 * calls play. Two one-second timers start in initView: one runs checkOverflow to stop viewers who
 * have not paid once they pass the free minutes, the other runs flagStudyLength to report progress
 * as thresholds are crossed. Pausing and completion force a report, and completion also asks the
 * activity to play the next lecture.
 */
package com.dravadex.yunduoketang.view.fragment.video;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.player.PolyvPlayerLightView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.player.PolyvPlayerProgressView;
import com.easefun.polyvsdk.player.PolyvPlayerVolumeView;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.MarqueeBean;
import com.dravadex.yunduoketang.net.response.bean.YunduoLecture;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.MarqueeSetDataUtlis;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.util.ToastUtil;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetail2Activity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailActivity;
import com.dravadex.yunduoketang.view.activity.MeetCourseDetailBaseActivity;
import com.dravadex.yunduoketang.view.fragment.base.BaseFragment;

import java.util.Timer;
import java.util.TimerTask;

import marquee.MarqueeView;

/**
 * 功能：保利视频
 */
public class VideoPolyvFragment extends BaseFragment {

    /**
     * Host activity, cast in initView; it receives every progress report and the request to play
     * the next lecture, so any host must extend MeetCourseDetailBaseActivity.
     */
    private MeetCourseDetailBaseActivity mActivity;
    private RelativeLayout blvs_viewLayout = null;
    private PolyvVideoView blvs_videoView = null;
    private PolyvPlayerMediaController blvs_mediaController = null;
    private PolyvPlayerLightView blvs_lightView = null;
    private PolyvPlayerVolumeView blvs_volumeView = null;
    private PolyvPlayerProgressView blvs_progressView = null;
    private ProgressBar blvs_loadingProgress = null;
    /**
     * Pending seek target in milliseconds while a swipe is in progress. 0 means no swipe is
     * active, so the next swipe event starts again from the current position. -1 marks a left
     * swipe that went past the start.
     */
    private int blvs_fastForwardPos = 0;
    /**
     * Holds the result of onActivityStop from onStop; onResume resumes playback only when it is
     * true.
     */
    private boolean blvs_isPlay = false;
    private Timer timer = new Timer();
    /**
     * Free viewing length in minutes, converted to milliseconds in checkOverflow; it applies only
     * when isOverFlow holds.
     */
    private float overFlowMinutes;
    /**
     * Toast text shown when the free length is exceeded; when empty, the string resource
     * over_flow_info is shown instead.
     */
    private String overFlowMsg;
    private YunduoLecture playingBean;
    private int studyStatus;
    /**
     * When this equals 1, isOverFlow is false and the time limit is never applied.
     */
    private int buyFlag;
    private MarqueeBean marqueeBeanData;
    private MarqueeView mMarqueeView;

    /**
     * Runs on the Timer's own background thread, so checkOverflow posts its UI work to the
     * activity.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            checkOverflow();
        }
    };


    /**
     * Percent thresholds on the 0 to 100 scale used by flagStudyLength. Each one triggers a single
     * report, tracked by the matching flag below. Left at 0, the first tick with a positive
     * position and duration crosses both.
     */
    double studycountpercent = 0;
    double studyFinishPercent = 0;
    boolean flag_studycountpercent = false;
    boolean flag_studyFinishPercent = false;
    /**
     * Passed through unchanged to the activity with every progress report.
     */
    long playUUId;

    /**
     * Second timer: starting 500 ms after initView, it calls flagStudyLength(false) every second.
     */
    Timer studyeTime = new Timer();
    TimerTask studyeTimeTask = new TimerTask() {
        @Override
        public void run() {
            flagStudyLength(false);
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initBlvsView, which looks up every player view inside mContentView.
        setContentView(R.layout.yunduo_blvs_video_small2);
        mActivity = (MeetCourseDetailBaseActivity) getActivity();
        initBlvsView();

        // Starts before any video is set; checkOverflow does nothing until isOverFlow holds.
        timer.schedule(timerTask, 0, 1000);

        studyeTime.schedule(studyeTimeTask, 500, 1000);

        // Keeps the first stored marquee record, if any; onPrepared applies it to mMarqueeView
        // once the video is ready.
        if (mActivity.getMDaoSession().getMarqueeBeanDao().loadAll() != null) {
            if (mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().size() > 0) {
                marqueeBeanData = (MarqueeBean) mActivity.getMDaoSession().getMarqueeBeanDao().loadAll().get(0);
            }
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Called from onPause so the video view's gesture state and the progress, volume and light
     * overlays do not carry over after the fragment leaves the foreground.
     */
    private void clearGestureInfo() {
        blvs_videoView.clearGestureInfo();
        blvs_progressView.hide();
        blvs_volumeView.hide();
        blvs_lightView.hide();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments come from Builder.build; without them, or without a video id, nothing
        // plays. The status is pushed again because initBlvsView gave the controller the field's
        // value at that time.
        Bundle bundle = getArguments();
        if (null == bundle) {
            return;
        }
        String uvId = bundle.getString("uvId");
        studyStatus = bundle.getInt("studyStatus", 0);
        if (blvs_mediaController != null) {
            blvs_mediaController.setStudyStatus(studyStatus);
        }
        if (uvId != null) {
            play(uvId);
        }
    }

    /**
     * Binds the player views, enables SDK features on the video view and installs every gesture,
     * error and state listener; play must not run before this, since it uses these views.
     */
    private void initBlvsView() {
        blvs_viewLayout = mContentView.findViewById(R.id.view_layout);
        blvs_videoView = mContentView.findViewById(R.id.polyv_video_view);
        blvs_mediaController = mContentView.findViewById(R.id.polyv_player_media_controller);
        blvs_lightView = mContentView.findViewById(R.id.polyv_player_light_view);
        blvs_volumeView = mContentView.findViewById(R.id.polyv_player_volume_view);
        blvs_progressView = mContentView.findViewById(R.id.polyv_player_progress_view);

        blvs_loadingProgress = mContentView.findViewById(R.id.loading_progress);
        mMarqueeView = mContentView.findViewById(R.id.mMarqueeView);

        // The controller is given the parent layout before it is attached to the video view below.
        blvs_mediaController.initConfig(blvs_viewLayout);

        blvs_mediaController.setStudyStatus(studyStatus);

        // set view
        blvs_videoView.setMediaController(blvs_mediaController);//设置MediaController
        blvs_videoView.setPlayerBufferingIndicator(blvs_loadingProgress);//设置BufferingIndicator
        blvs_videoView.setOpenAd(true);//启用广告
        blvs_videoView.setOpenTeaser(true);//启用前置广告时，启用片头广告
        blvs_videoView.setOpenQuestion(true);//启用视频问答
        blvs_videoView.setOpenSRT(true);//启用字幕
        blvs_videoView.setOpenPreload(true, 2);//启用预加载

        blvs_videoView.setAutoContinue(true);//开启自动续播功能
        blvs_videoView.setNeedGestureDetector(true);//开启手势操作

        // set listener
        blvs_videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                //准备完成，隐藏loading
                blvs_mediaController.preparedView();
                // Resumes where the learner stopped: the saved study length is in seconds and
                // seekTo takes milliseconds, so 90 becomes 90000.
                if (playingBean != null) {
                    if (playingBean.getStudyLength() > 0) {
                        blvs_videoView.seekTo(playingBean.getStudyLength() * 1000);
                    }
                }
                // Recreates the overflow timer only when the field has been set to null.
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(timerTask, 0, 1000);
                }
                if (marqueeBeanData != null) {
                    MarqueeSetDataUtlis.setMarqueeData(marqueeBeanData, mMarqueeView);
                }
            }
        });

        blvs_videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {

            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCompletion() {
            }
        });

        // 视频状态监听，例如可以获取状态更新视频的有效性信息等
        blvs_videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {
            @Override
            public void onStatus(int status) {
                // Status values below 60 are shown to the user as an error toast; all others are
                // only logged.
                if (status < 60) {
                    Toast.makeText(context, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        // 播放错误时的监听函数，例如视频ID不合法、流畅播放出错等
        blvs_videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorCode) {
                // Combines the SDK's text for the code with the numeric code, shows it in a dialog
                // with a single dismiss button, and returns true.
                String message = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorCode) + "(error code " + playErrorCode + ")";

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle("错误");
                builder.setMessage(message);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });

        //错误监听函数
        blvs_videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                Toast.makeText(context,
                        "当前视频无法播放，请向管理员反馈(error code 20001)", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        //播放手势左滑事件
        blvs_videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            // Each move event steps the pending target back 10 seconds, starting from the current
            // position, and the end event seeks there. Example: position 25000 gives 15000, then
            // 5000, then -5000, which is stored as -1; on end, -1 is clamped to 0, the player
            // seeks to 0 and the target resets. Storing -1 instead of 0 stops the next move event
            // from reloading the current position. The trial check runs on every left-swipe event.
            @Override
            public void callback(boolean left, boolean end) {
                checkOverflow();
                Log.d(TAG, String.format("SwipeLeft %b %b", left, end));
                if (blvs_fastForwardPos == 0) {
                    blvs_fastForwardPos = blvs_videoView.getCurrentPosition();
                }

                if (end) {
                    if (blvs_fastForwardPos < 0) {
                        blvs_fastForwardPos = 0;
                    }
                    blvs_videoView.seekTo(blvs_fastForwardPos);
                    if (blvs_videoView.isCompletedState()) {
                        blvs_videoView.start();//如果在播放完成时拖动进度条,重新开始播放
                    }
                    blvs_fastForwardPos = 0;
                } else {
                    int step = 10 * 1000;
                    blvs_fastForwardPos -= step;
                    if (blvs_fastForwardPos <= 0) {
                        blvs_fastForwardPos = -1;
                    }
                }
                blvs_progressView.setVisibility(View.VISIBLE);
                boolean forward = false;
                // forward false tells the overlay this is a backward seek; it gets the pending
                // target, the duration and whether the gesture ended.
                blvs_progressView.setViewProgressValue(blvs_fastForwardPos, blvs_videoView.getDuration(), end, forward);
            }
        });

        //播放手势右滑事件
        blvs_videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            // Mirror of the left swipe: it steps forward 10 seconds per move event and clamps to
            // the duration. Example: position 50000 with duration 55000 gives 60000, which is
            // clamped to 55000, and the end event seeks to 55000.
            @Override
            public void callback(boolean right, boolean end) {
                Log.d(TAG, String.format("SwipeRight %b %b", right, end));
                if (blvs_fastForwardPos == 0) {
                    blvs_fastForwardPos = blvs_videoView.getCurrentPosition();
                }
                if (end) {
                    if (blvs_fastForwardPos > blvs_videoView.getDuration()) {
                        blvs_fastForwardPos = blvs_videoView.getDuration();
                    }
                    blvs_videoView.seekTo(blvs_fastForwardPos);
                    // Seeking after playback has completed leaves the player stopped, so start is
                    // called to play again.
                    if (blvs_videoView.isCompletedState()) {
                        blvs_videoView.start();//如果在播放完成时拖动进度条,重新开始播放
                    }
                    blvs_fastForwardPos = 0;
                } else {
                    int step = 10 * 1000;
                    blvs_fastForwardPos += step;
                    if (blvs_fastForwardPos > blvs_videoView.getDuration()) {
                        blvs_fastForwardPos = blvs_videoView.getDuration();
                    }
                }
                blvs_progressView.setVisibility(View.VISIBLE);
                boolean forward = true;
                blvs_progressView.setViewProgressValue(blvs_fastForwardPos, blvs_videoView.getDuration(), end, forward);
            }
        });

        //播放区域点击事件（不包含bar）
        blvs_videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean left, boolean end) {
                // A tap toggles the controller only during playback. In landscape it also toggles
                // the system bars through ImmersionBar: showing them when the controller hides and
                // hiding the status bar when it shows.
                if (blvs_videoView.isInPlaybackState() && blvs_mediaController != null) {
                    if (blvs_mediaController.isShowing()) {
                        blvs_mediaController.hide();
                        if (!isPortrait()) {
                            ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_SHOW_BAR).init();
                        }
                    } else {
                        blvs_mediaController.show();
                        if (!isPortrait()) {
                            ImmersionBar.with(getActivity()).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
                        }
                    }
                }
            }
        });

        if (!(mActivity instanceof MeetCourseDetailActivity)) {
            if (mActivity instanceof MeetCourseDetail2Activity) {

            }
        }
    }

    /**
     * Releases any earlier video before setting the new id at the automatic bit rate. The
     * completion listener is installed again on every call.
     */
    private void play(String uvId) {
        if (TextUtils.isEmpty(uvId)) {
            return;
        }

        //设置VideoView的配置
        blvs_videoView.release();//释放之前的资源
        blvs_mediaController.hide();
        blvs_loadingProgress.setVisibility(View.GONE);
        blvs_viewLayout.setVisibility(View.VISIBLE);

        blvs_videoView.setVid(uvId, PolyvBitRate.ziDong.getNum(), false);

        blvs_videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // On completion, the lecture and the controller are marked with status 3. Progress
                // is then reported unconditionally, before the activity is asked to play the next
                // lecture, so the final position is sent for the lecture that just ended.
                if (playingBean != null) {
                    playingBean.setStudyStatus(3); //标记为已完成
                }
                studyStatus = 3;
                if (blvs_mediaController != null) {
                    blvs_mediaController.setStudyStatus(studyStatus);
                }
                flagStudyLength(true);
                autoPlayNext();
            }
        });
    }

    /**
     * Read from the media controller in milliseconds; checkOverflow and flagStudyLength depend on
     * this unit.
     */
    public long getCurrentPosition() {
        return blvs_mediaController.getCurrentPosition();
    }

    public long getDuration() {
        return blvs_mediaController.getDuration();
    }

    /**
     * Delegates stopping to the media controller.
     */
    public void stopPlayback() {
        blvs_mediaController.stopPlayback();
    }

    /**
     * Clears gestures and pauses first, then forces a progress report whatever the thresholds, so
     * leaving the screen always records the current position.
     */
    @Override
    public void onPause() {
        clearGestureInfo();
        blvs_mediaController.pause();
        super.onPause();
        flagStudyLength(true);
    }


    @Override
    public void onDestroy() {
        // Destroys the player, then cancels and nulls both tasks and both timers. Each group is
        // wrapped in a try block that ignores any exception, so a failure in the first group still
        // lets the second run.
        super.onDestroy();
        blvs_videoView.destroy();

        try {
            if (CheckUtil.isNotEmpty(timerTask)) {
                timerTask.cancel();
                timerTask = null;
            }
            if (CheckUtil.isNotEmpty(timer)) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {

        }

        try {
            if (studyeTimeTask != null) {
                studyeTimeTask.cancel();
                studyeTimeTask = null;
            }
            if (studyeTime != null) {
                studyeTime.cancel();
                studyeTime = null;

            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Remembers whether the video was playing so that onResume restores only an active
        // playback.
        blvs_isPlay = blvs_videoView.onActivityStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 打开应用继续以前的状态
        if (blvs_isPlay) {
            // Restarts playback only if it was running at onStop.
            blvs_videoView.onActivityResume();
        }
        // 重新获得窗口的焦点
        blvs_mediaController.resume();
        // The key listener needs the root view; without it the method returns before back.
        if (getView() == null) {
            return;
        }
        back();
    }

    // 横屏时按返回键切换回竖屏
    private void back() {
        // The view must be focusable and focused to receive key events. Only a BACK key-up in
        // landscape is consumed, switching the controller to portrait; key-down and other keys
        // pass through to the activity.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && !isPortrait()) {
                        blvs_mediaController.changeToPortrait();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
    }

    private boolean isPortrait() {
        // Reads the orientation from the application context. Any value other than landscape,
        // including undefined, counts as portrait.
        return YunApplation.context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    private void autoPlayNext() {
        // Posts to the activity's UI thread and passes the current lecture so the activity can
        // choose what plays next.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.autoPlayNext(playingBean);
            }
        });
    }

    /**
     * With enforce true, it always reports. With false, it reports once per threshold. It runs on
     * the UI thread, and nothing is sent while the position or duration is 0. Example: duration
     * 600000 and position 180000 give 30 percent. With thresholds of 25 and 90, this tick sends
     * the first report; the second is sent at 540000, when the position reaches 90 percent. If
     * both thresholds have already been crossed in the same tick, two reports are sent.
     */
    private void flagStudyLength(boolean enforce) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long currentPosition = (getCurrentPosition());
                long duration = getDuration();
                if (currentPosition > 0 && duration > 0) {
                    // Clamps the position so that the percent never exceeds 100 when the reported
                    // position runs past the duration.
                    if (currentPosition > duration) {
                        currentPosition = duration;
                    }
                    double percent = currentPosition * 100.0 / duration;
                    if (percent > 100) {
                        percent = 100;
                    }
                    if (enforce) {
                        mActivity.flagStudyLength(currentPosition, duration, playingBean, playUUId);
                    } else {
                        if (!flag_studycountpercent && percent >= studycountpercent) {
                            flag_studycountpercent = true;
                            mActivity.flagStudyLength(currentPosition, duration, playingBean, playUUId);
                        }
                        if (!flag_studyFinishPercent && percent >= studyFinishPercent) {
                            flag_studyFinishPercent = true;
                            mActivity.flagStudyLength(currentPosition, duration, playingBean, playUUId);
                        }
                    }
                }
            }
        });
    }

    /**
     * Example: 3 free minutes give a max of 180000. A position of 181000 shows the toast, seeks
     * back to 180000 and pauses. After the seek the position equals the max, so later ticks stay
     * silent until playback moves past it again.
     */
    private void checkOverflow() {
        if (isOverFlow()) {
            final long currentPosition = getCurrentPosition();
            final long max = (long) (overFlowMinutes * 60 * 1000);
            if (max < currentPosition) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showStringToast(YunApplation.context, CheckUtil.isEmpty(overFlowMsg) ? getString(R.string.over_flow_info) : overFlowMsg);
                        blvs_videoView.seekTo(max);
                        blvs_videoView.pause();
                    }
                });
            }
        }
    }

    private boolean isOverFlow() {
        // Every condition must hold: a lecture is set, its free flag is 2, a positive free length
        // is set, and buyFlag is not 1.
        return playingBean != null && playingBean.getFreeFlag() == 2 && overFlowMinutes > 0 && buyFlag != 1;
    }

    @Override
    public void onFirstUserVisible(boolean isFromVp) {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }


    @Override
    public void onDestroyView() {
        // Stops the marquee started in onPrepared when the view goes away.
        super.onDestroyView();
        mMarqueeView.stopRoll();
    }

    /**
     * Collects settings for a new fragment. newInstance copies the lecture, trial and study values
     * straight into fields, while build puts only the video id and study status into the
     * arguments.
     */
    public static class Builder {
        private String uvId;
        private float overFlowMinutes;
        private String overFlowMsg;
        private YunduoLecture playingBean;
        private int buyFlag;

        double studycountpercent = 0;
        double studyFinishPercent = 0;
        long playUUId;

        public Builder(String uvId) {
            this.uvId = uvId;
        }


        public Builder playingBean(YunduoLecture playingBean) {
            this.playingBean = playingBean;
            return this;
        }

        public Builder overFlowInfo(float overFlowMinutes, String overFlowMsg, int buyFlag) {
            this.overFlowMinutes = overFlowMinutes;
            this.overFlowMsg = overFlowMsg;
            this.buyFlag = buyFlag;
            return this;
        }

        /**
         * Sets the two percent thresholds used by flagStudyLength and the id sent with each
         * report.
         */
        public Builder studyInfo(double studycountpercent, double studyFinishPercent, long playUUId) {
            this.studycountpercent = studycountpercent;
            this.studyFinishPercent = studyFinishPercent;
            this.playUUId = playUUId;
            return this;
        }

        /**
         * The lecture's own study status is used, or 0 without a lecture, only when the school id
         * differs from 125710 and the school type is 1. Every other case passes 3, the same value
         * set on completion.
         */
        public VideoPolyvFragment build() {
            VideoPolyvFragment blvsVideoFragment = newInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("uvId", uvId);

            // 仅特定学校类型沿用课时的学习状态，其余情况视为已完成（3）
            if (Setting.getInstance(YunApplation.context).getSchoolId() != 125710 && Setting.getInstance(YunApplation.context).getSchoolType() == 1) {
                bundle.putInt("studyStatus", playingBean != null ? playingBean.getStudyStatus() : 0);
            } else {
                bundle.putInt("studyStatus", 3);
            }

            blvsVideoFragment.setArguments(bundle);
            return blvsVideoFragment;
        }
    }

    /**
     * Both report flags start false, so each threshold can trigger one report for this fragment.
     */
    private static VideoPolyvFragment newInstance(Builder builder) {
        VideoPolyvFragment fragment = new VideoPolyvFragment();
        fragment.overFlowMinutes = builder.overFlowMinutes;
        fragment.overFlowMsg = builder.overFlowMsg;
        fragment.playingBean = builder.playingBean;
        fragment.buyFlag = builder.buyFlag;

        fragment.studycountpercent = builder.studycountpercent;
        fragment.studyFinishPercent = builder.studyFinishPercent;
        fragment.flag_studycountpercent = false;
        fragment.flag_studyFinishPercent = false;
        fragment.playUUId = builder.playUUId;

        return fragment;
    }
}
