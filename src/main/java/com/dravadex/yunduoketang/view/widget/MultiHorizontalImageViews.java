/*
 * Horizontal row that shows up to three images loaded from URLs with Glide; setList removes old
 * images and rebuilds the row on each call.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravadex.yunduoketang.R;

import java.util.List;

/**
 * 横排的多张图片(最多三张,等宽)
 */
public class MultiHorizontalImageViews extends LinearLayout {
    private static final int MAX_COUNT = 3;

    public MultiHorizontalImageViews(Context context) {
        this(context, null);
    }

    public MultiHorizontalImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setList(List<String> list) {
        removeAllViews();
        // Each image is 80dp tall with 4dp side margins, both turned into pixels by display
        // density.
        int height = (int) (getResources().getDisplayMetrics().density * 80);
        int margin = (int) (getResources().getDisplayMetrics().density * 4);
        for (int i = 0; i < list.size() && i < MAX_COUNT; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Width 0 with weight 1 splits the row equally; e.g. two URLs take half each, and URLs
            // past the third are ignored.
            LayoutParams params = new LayoutParams(0, height, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(image, params);
            // The default image shows while loading and when loading fails.
            Glide.with(getContext()).load(list.get(i)).placeholder(R.mipmap.img_default).error(R.mipmap.img_default).into(image);
        }
    }
}
