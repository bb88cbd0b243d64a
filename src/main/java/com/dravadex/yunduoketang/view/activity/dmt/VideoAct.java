/*
 * Activity that plays the video at the "url" intent extra in a VideoView with standard playback
 * controls. It shows the "title" extra in a toolbar whose back button finishes the activity.
 * onCreate sets the layout and binds views before any styling or playback. onDestroy suspends
 * playback before the base teardown.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.view.activity.BaseActivity;

public class VideoAct extends BaseActivity {
    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }

    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.video)
    VideoView video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmtvideo);
        ButterKnife.bind(this);
        // The title text and the back icon share the navigation title color; the icon is tinted
        // with that color so both match.
        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        Drawable drawable = DrawableUtils.tintDrawable(CommonUtil.getDrawable(R.mipmap.fanhui), ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color)));
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set
        // first to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mBack.setCompoundDrawables(drawable, null, null, null);
        mTitle.setText(getIntent().getStringExtra("title"));
        // The MediaController supplies the play, pause and seek controls attached to the video
        // view.
        MediaController mc = new MediaController(this);
        video.setMediaController(mc);
        String url = getIntent().getStringExtra("url");
        video.setVideoPath(url);
        // start is called right after the path is set; VideoView begins playing once the media is
        // prepared.
        video.start();
    }

    @Override
    protected void onDestroy() {
        // Suspending releases the playback resources while the view still exists, before the base
        // class tears the activity down.
        video.suspend();
        super.onDestroy();
    }

    @Override
    protected void createComponent() {
        super.createComponent();
        ((YunApplation) getApplication()).getAppComponent().inject(this);
    }
}
