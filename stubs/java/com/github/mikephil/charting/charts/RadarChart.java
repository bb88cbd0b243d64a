// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;

public class RadarChart extends Chart<RadarData> {
    protected RadarChartRenderer mRenderer;
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private boolean drawWeb = true;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new RadarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setDrawWeb(boolean enabled) {
        drawWeb = enabled;
    }

    public boolean isDrawWeb() {
        return drawWeb;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public int getEntryCount() {
        int count = 0;
        for (int i = 0; mData != null && i < mData.getDataSetCount(); i++) {
            count = Math.max(count, mData.getDataSetByIndex(i).getEntryCount());
        }
        return count;
    }

    public float getSliceAngle() {
        return 360f / Math.max(1, getEntryCount());
    }

    public float getYChartMin() {
        return yAxis.getAxisMinimum(mData == null ? 0 : Math.min(0, mData.getYMin()));
    }

    public float getYChartMax() {
        return yAxis.getAxisMaximum(mData == null ? 1 : mData.getYMax());
    }

    /**
     * The radius is half the smaller content side minus the x-axis label text size, which leaves
     * room for labels; the library's radius is plain half the smaller content side.
     */
    public float getRadius() {
        RectF content = mViewPortHandler.getContentRect();
        return Math.min(content.width(), content.height()) / 2 - xAxis.getLabelPaint().getTextSize();
    }

    public float getFactor() {
        float range = getYChartMax() - getYChartMin();
        return getRadius() / (range == 0 ? 1 : range);
    }

    public MPPointF getCenterOffsets() {
        RectF content = mViewPortHandler.getContentRect();
        return MPPointF.getInstance(content.centerX(), content.centerY());
    }

    /**
     * Only the renderer's data and values are drawn, with no legend or description, whereas the
     * library's chart also draws those.
     */
    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        mRenderer.drawData(canvas);
        mRenderer.drawValues(canvas);
    }
}
