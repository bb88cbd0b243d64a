/*
 * Five-star rating bar built from text stars; tapping a star sets the rating to its position and
 * notifies the listener, while setRating alone only recolours.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 评分条：五颗星，点击第 n 颗把评分设为 n 并通知监听者
 */
public class ProperRatingBar extends LinearLayout {

    public interface RatingListener {
        void onRatePicked(ProperRatingBar ratingBar);
    }

    private static final int TOTAL = 5;
    private float rating;
    private RatingListener listener;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < TOTAL; i++) {
            // Copies the 1-based position into a final local so each click lambda keeps its own
            // value.
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            star.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) {
                    listener.onRatePicked(this);
                }
            });
            addView(star);
        }
        // Starts with every star grey.
        setRating(0);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
        // Star i is lit when i is below the rating, so 3 lights the first three, and 2.5 also
        // lights three because index 2 is below 2.5.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(255, 170, 0) : Color.LTGRAY);
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }
}
