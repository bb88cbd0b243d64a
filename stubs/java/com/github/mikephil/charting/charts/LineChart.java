// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    /**
     * Only the left axis is drawn and scales the data in this stub, so settings on the right axis
     * change nothing; in the library the right axis is enabled by default and draws its own labels
     * and grid.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF plot = new RectF();
    private boolean drawGridBackground = true;
    private MarkerView marker;
    private Entry highlighted;
    private Highlight highlight;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * This is ignored in this stub, which never zooms; in the library it switches pinch and drag
     * scaling on or off.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    @Override
    public void clear() {
        highlighted = null;
        super.clear();
    }

    private float px(float x, float xMin, float xMax) {
        return plot.left + (x - xMin) / (xMax - xMin == 0 ? 1 : xMax - xMin) * plot.width();
    }

    private float py(float y, float yMin, float yMax) {
        return plot.bottom - (y - yMin) / (yMax - yMin == 0 ? 1 : yMax - yMin) * plot.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float xMin = xAxis.getAxisMinimum(mData.getXMin()), xMax = xAxis.getAxisMaximum(mData.getXMax());
        float yMin = axisLeft.getAxisMinimum(mData.getYMin()), yMax = axisLeft.getAxisMaximum(mData.getYMax());
        Paint yLabel = axisLeft.getLabelPaint(), xLabel = xAxis.getLabelPaint();
        int yCount = axisLeft.getLabelCount(), xCount = xAxis.getLabelCount();
        float labelWidth = 0;
        for (int i = 0; axisLeft.isDrawLabelsEnabled() && i < yCount; i++) {
            labelWidth = Math.max(labelWidth, yLabel.measureText(axisLeft.getFormattedLabel(yMin + i * (yMax - yMin) / (yCount - 1))));
        }
        plot.set(content.left + labelWidth + 8, content.top, content.right,
                content.bottom - (xAxis.isDrawLabelsEnabled() ? xLabel.getTextSize() + 8 : 0));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, paint);
        }
        yLabel.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; axisLeft.isEnabled() && i < yCount; i++) {
            float value = yMin + i * (yMax - yMin) / (yCount - 1), y = py(value, yMin, yMax);
            if (axisLeft.isDrawGridLinesEnabled()) canvas.drawLine(plot.left, y, plot.right, y, axisLeft.getGridPaint());
            if (axisLeft.isDrawLabelsEnabled()) canvas.drawText(axisLeft.getFormattedLabel(value), plot.left - 8, y + yLabel.getTextSize() / 3, yLabel);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, axisLeft.getGridPaint());
        xLabel.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; xAxis.isEnabled() && i < xCount; i++) {
            float value = xMin + i * (xMax - xMin) / (xCount - 1), x = px(value, xMin, xMax);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(x, plot.top, x, plot.bottom, xAxis.getGridPaint());
            if (xAxis.isDrawLabelsEnabled()) canvas.drawText(xAxis.getFormattedLabel(value), x, content.bottom, xLabel);
        }
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, xAxis.getGridPaint());
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            path.reset();
            float lastX = 0, lastY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX(), xMin, xMax), y = py(e.getY(), yMin, yMax);
                if (i == 0) path.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) path.cubicTo((lastX + x) / 2, lastY, (lastX + x) / 2, y, x, y);
                else path.lineTo(x, y);
                lastX = x;
                lastY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX(), xMin, xMax), y = py(e.getY(), yMin, yMax);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getLineWidth() * 2, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    mTextPaint.setTextSize(set.getValueTextSize());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y - set.getValueTextSize(), mTextPaint);
                }
            }
        }
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, px(highlighted.getX(), xMin, xMax), py(highlighted.getY(), yMin, yMax));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lifting finger picks an entry here, the one closest along x over all sets that
        // allow highlighting; the library also highlights while a finger drags.
        if (mData == null || event.getAction() != MotionEvent.ACTION_UP) return true;
        float xMin = xAxis.getAxisMinimum(mData.getXMin()), xMax = xAxis.getAxisMaximum(mData.getXMax());
        float best = Float.MAX_VALUE;
        highlighted = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(px(e.getX(), xMin, xMax) - event.getX());
                if (d < best) {
                    best = d;
                    highlighted = e;
                    highlight = new Highlight();
                }
            }
        }
        invalidate();
        return performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
