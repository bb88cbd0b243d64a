// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends Chart<PieData> {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean usePercentValues, drawEntryLabels = true;
    private int holeColor = 0xFFFFFFFF;
    private float holeRadius = 50f, transparentCircleRadius = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSetByIndex(0);
        float sum = mData.getYValueSum();
        float radius = Math.min(content.width(), content.height()) / 2, cx = content.centerX(), cy = content.centerY();
        // The slices make a ring outside the hole, as in the library, so a transparent hole shows what lies behind.
        float inner = radius * holeRadius / 100f, ring = (radius + inner) / 2;
        oval.set(cx - ring, cy - ring, cx + ring, cy + ring);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float angle = getRotationAngle();
        for (int i = 0; sum > 0 && i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        }
        if (holeRadius > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        angle = getRotationAngle();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; sum > 0 && i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            // A value outside its slice gets one straight line out to half of value line part 1
            // beyond the edge in this stub, whereas the library draws a two-part polyline that
            // uses both part lengths and the value line offset.
            float r = outside ? radius * (1 + set.getValueLinePart1Length() / 2) : radius * (1 + holeRadius / 100f) / 2;
            float x = cx + (float) Math.cos(mid) * r, y = cy + (float) Math.sin(mid) * r;
            if (outside && set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(2);
                canvas.drawLine(cx + (float) Math.cos(mid) * radius, cy + (float) Math.sin(mid) * radius, x, y, paint);
            }
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor(i));
            if (set.isDrawValuesEnabled() && set.getValueTextSize() > 0) {
                float value = usePercentValues ? Math.abs(e.getY()) / sum * 100f : e.getY();
                canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y, mTextPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) canvas.drawText(e.getLabel(), x, y + mTextPaint.getTextSize(), mTextPaint);
        }
    }
}
