/*
 * Draws a circular download indicator: a light grey full ring with a coloured arc over it,
 * starting at the top. initStateWtihProgress stores the state and arc angle and redraws; onDraw
 * chooses the arc colour from the state.
 */
package com.dravadex.yunduoketang.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dravadex.yunduoketang.view.typeEnum.DownloadState;

/**
 * 圆形下载进度:按下载状态着色,扫过的角度即进度
 */
public class DownProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private DownloadState state;
    private float sweep;

    public DownProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void initStateWtihProgress(DownloadState state, double progress) {
        this.state = state;
        // Progress is taken as degrees, not a percentage: NaN becomes 0 and other values are
        // clamped to 0 to 360, so 180 draws half a ring.
        sweep = Double.isNaN(progress) ? 0 : (float) Math.min(360, Math.max(0, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rect.set(6, 6, getWidth() - 6, getHeight() - 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        int color = Color.BLUE;
        // Completed is green and forces a full ring, overwriting the stored sweep; error is red,
        // paused or waiting is orange, and downloading or no state stays blue.
        if (state == DownloadState.COMPLETED) {
            color = Color.rgb(0, 150, 0);
            sweep = 360;
        } else if (state == DownloadState.ERROR) {
            color = Color.RED;
        } else if (state == DownloadState.PAUSEING || state == DownloadState.WAITING) {
            color = Color.rgb(230, 140, 0);
        }
        paint.setColor(color);
        canvas.drawArc(rect, -90, sweep, false, paint);
    }
}
