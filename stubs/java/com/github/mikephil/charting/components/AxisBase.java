// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

public abstract class AxisBase extends ComponentBase {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter defaultFormatter = new ValueFormatter();
    private IAxisValueFormatter valueFormatter;
    private Float axisMinimum, axisMaximum;
    private float granularity;
    private int labelCount = 6;
    private boolean drawAxisLine = true, drawGridLines = true, drawLabels = true;

    protected AxisBase() {
        labelPaint.setTextSize(Utils.convertDpToPixel(10f));
        labelPaint.setColor(0xFF000000);
        gridPaint.setColor(0xFFBBBBBB);
        gridPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    /**
     * Only a lower bound of 2 is applied; the library also caps the label count at 25.
     */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    /**
     * The force flag is ignored here, so the axis never forces the exact label count as the
     * library can.
     */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels && isEnabled();
    }

    public void setTextColor(int color) {
        labelPaint.setColor(color);
    }

    /**
     * There is no range check here; the library clamps text size to between 6 and 24 dp.
     */
    public void setTextSize(float sizeDp) {
        labelPaint.setTextSize(Utils.convertDpToPixel(sizeDp));
    }

    public void setGridColor(int color) {
        gridPaint.setColor(color);
    }

    public void setGridLineWidth(float widthDp) {
        gridPaint.setStrokeWidth(Utils.convertDpToPixel(widthDp));
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridPaint.setPathEffect(new DashPathEffect(new float[]{lineLength, spaceLength}, phase));
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        if (granularity > 0) value = Math.round(value / granularity) * granularity;
        return valueFormatter != null ? valueFormatter.getFormattedValue(value, this) : defaultFormatter.getFormattedValue(value);
    }

    public Paint getLabelPaint() {
        return labelPaint;
    }

    public Paint getGridPaint() {
        return gridPaint;
    }
}
