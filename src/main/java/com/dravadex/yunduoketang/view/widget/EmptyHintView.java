/*
 * Vertical, centred placeholder for empty lists: a default image with a text line below it. The
 * caller supplies the text and a click listener, so tapping the hint runs whatever action the
 * caller chooses.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravadex.yunduoketang.R;

/**
 * 空数据提示：图片加一行可点击的提示文字
 */
public class EmptyHintView extends LinearLayout {
    private TextView mHint;

    public EmptyHintView(Context context) {
        this(context, null);
    }

    public EmptyHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView image = new ImageView(context);
        image.setImageResource(R.mipmap.img_default);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mHint = new TextView(context);
        mHint.setGravity(Gravity.CENTER);
        // A 10dp top padding separates the hint text from the image.
        mHint.setPadding(0, DensityUtil.dip2px(context, 10), 0, 0);
        addView(mHint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHintContent(CharSequence hint) {
        mHint.setText(hint);
    }

    public void setHintContent(int resId) {
        mHint.setText(resId);
    }

    /**
     * Only the text line gets the listener; taps on the image are not handled.
     */
    public void addClickListener(OnClickListener listener) {
        mHint.setOnClickListener(listener);
    }
}
