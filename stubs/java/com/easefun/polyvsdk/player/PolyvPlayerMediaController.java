// Stand-in for the Polyv player demo's media controller (com.easefun.polyvsdk.player), written from the project's calls.
package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvPlayerMediaController extends LinearLayout {
    private static final int COMPLETED = 3;

    private final Button playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private PolyvVideoView player;
    private int studyStatus;

    public PolyvPlayerMediaController(Context context) {
        this(context, null);
    }

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        playButton = new Button(context);
        timeText = new TextView(context);
        seekBar = new SeekBar(context);
        addView(playButton);
        addView(timeText);
        addView(seekBar, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) player.pause();
                else player.start();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player == null) return;
                if (studyStatus != COMPLETED && bar.getProgress() > player.getCurrentPosition()) {
                    Toast.makeText(getContext(), "课时学完后才能快进", Toast.LENGTH_SHORT).show();
                } else {
                    player.seekTo(bar.getProgress());
                }
                update();
            }
        });
        update();
    }

    public void setMediaPlayer(PolyvVideoView player) {
        this.player = player;
        update();
    }

    /**
     * Empty in this stub, which resizes no parent; the demo controller keeps this layout to resize
     * it when switching between portrait and landscape.
     */
    public void initConfig(ViewGroup parentLayout) {
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public void preparedView() {
        update();
        show();
    }

    /**
     * Runs only when called: at construction, from setMediaPlayer, preparedView and resume, and
     * after a seek. While a video plays, nothing refreshes the time text or the seek bar, unlike
     * the demo controller, which keeps updating its progress during playback.
     */
    public void update() {
        int position = getCurrentPosition();
        int duration = getDuration();
        playButton.setText(player != null && player.isPlaying() ? "暂停" : "播放");
        timeText.setText(PolyvVideoView.formatTime(position) + "/" + PolyvVideoView.formatTime(duration));
        seekBar.setMax(duration);
        seekBar.setProgress(position);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public int getDuration() {
        return player == null ? 0 : player.getDuration();
    }

    public void pause() {
        if (player != null) player.pause();
    }

    public void resume() {
        update();
    }

    public void stopPlayback() {
        if (player != null) player.stopPlayback();
    }

    public void changeToPortrait() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
