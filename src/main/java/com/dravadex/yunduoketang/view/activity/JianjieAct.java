/*
 * Screen that shows a single remote image under a toolbar with a tinted back button and a fixed
 * title. onCreate binds the views, styles the toolbar, then loads the image with Glide. When the
 * image arrives, the ImageView is resized to the full screen width and keeps the image's aspect
 * ratio.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.util.DrawableUtils;
import com.dravadex.yunduoketang.util.ScreenUtils;

public class JianjieAct extends BaseActivity {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar_left)
    Button mBack;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Connected to the toolbar_left button through the view binding; it only closes the screen.
     */
    @OnClick(R.id.toolbar_left)
    public void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianjie);
        ButterKnife.bind(this);

        mTitle.setTextColor(CommonUtil.getColor(R.color.navigation_title_color));
        // The back arrow is tinted to the title colour and given explicit bounds, because
        // setCompoundDrawables draws nothing for a drawable whose bounds are unset.
        Drawable d = CommonUtil.getDrawable(R.mipmap.fanhui);
        ColorStateList colorStateList = ColorStateList.valueOf(CommonUtil.getColor(R.color.navigation_title_color));
        d = DrawableUtils.tintDrawable(d, colorStateList);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        mBack.setCompoundDrawables(d, null, null, null);
        mTitle.setText("公司简介");

        // Both memory and disk caching are off, so every visit downloads the image again.
        Glide.with(this).load("https://image.school-portal.example/gsjs.png").skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                img.setImageDrawable(resource);
                // The cast to LinearLayout.LayoutParams requires the ImageView's parent in
                // activity_jianjie to be a LinearLayout.
                ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams)img.getLayoutParams();
                LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) lp;
                lp1.width = ScreenUtils.getScreenWidth(getContext());
                // Keeps the aspect ratio: a 1080-pixel-wide screen and a 750x1500 image give
                // 1080*1500/750 = 2160. Multiplying before dividing loses less to integer
                // division.
                lp1.height = lp1.width*resource.getIntrinsicHeight()/resource.getIntrinsicWidth();
                img.setLayoutParams(lp1);
            }
        });
    }

}
