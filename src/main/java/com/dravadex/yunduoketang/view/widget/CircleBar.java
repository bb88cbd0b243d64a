/*
 * Draws a ring progress bar: a grey full circle as the track, then a blue arc from the top
 * sweeping clockwise in proportion to current over max. setMaxstepnumber sets the maximum and
 * update stores the current value and schedules a redraw.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度条：已完成部分按 当前数/最大数 画成圆弧
 */
public class CircleBar extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private long mMaxstepnumber = 100;
    private long mCurrent;

    public CircleBar(Context context) {
        this(context, null);
    }

    public CircleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width is 6dp turned into pixels by screen density and shared by both paints,
        // so track and arc line up.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.parseColor("#2F80ED"));
    }

    public void setMaxstepnumber(long maxstepnumber) {
        mMaxstepnumber = maxstepnumber;
    }

    /**
     * @param current 当前步数
     * @param time    动画时长（毫秒），此处直接重绘
     */
    public void update(long current, int time) {
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the stroke is not clipped at the view edges; it is
        // recomputed from the view size on every draw.
        float half = mPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        if (mMaxstepnumber > 0) {
            // Current is capped at max, so the arc never exceeds a full circle; e.g. 30 of 120
            // gives 90 degrees. A zero or negative max skips the arc and avoids dividing by it.
            float sweep = 360f * Math.min(mCurrent, mMaxstepnumber) / mMaxstepnumber;
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        }
    }
}
