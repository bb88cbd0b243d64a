// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RadarChartRenderer {
    protected RadarChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Web rings, spokes and x-axis labels are drawn here along with the data sets, whereas the
     * library draws the web in drawExtras and leaves axis labels to its radar axis renderers.
     */
    public void drawData(Canvas c) {
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        int count = mChart.getEntryCount();
        float slice = mChart.getSliceAngle(), rotation = mChart.getRotationAngle();
        YAxis yAxis = mChart.getYAxis();
        XAxis xAxis = mChart.getXAxis();
        if (mChart.isDrawWeb()) {
            Paint web = yAxis.getGridPaint();
            int rings = yAxis.getLabelCount() - 1;
            for (int r = 1; r <= rings; r++) {
                path.reset();
                for (int j = 0; j < count; j++) {
                    Utils.getPosition(center, mChart.getRadius() * r / rings, rotation + j * slice, p);
                    if (j == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
                }
                path.close();
                c.drawPath(path, web);
            }
            for (int j = 0; j < count; j++) {
                Utils.getPosition(center, mChart.getRadius(), rotation + j * slice, p);
                c.drawLine(center.x, center.y, p.x, p.y, web);
            }
        }
        for (int j = 0; xAxis.isDrawLabelsEnabled() && j < count; j++) {
            Paint label = xAxis.getLabelPaint();
            label.setTextAlign(Paint.Align.CENTER);
            Utils.getPosition(center, mChart.getRadius() + label.getTextSize(), rotation + j * slice, p);
            c.drawText(xAxis.getFormattedLabel(j), p.x, p.y + label.getTextSize() / 3, label);
        }
        RadarData data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            RadarDataSet set = data.getDataSetByIndex(i);
            path.reset();
            for (int j = 0; j < set.getEntryCount(); j++) {
                float r = (set.getEntryForIndex(j).getY() - mChart.getYChartMin()) * mChart.getFactor() * mAnimator.getPhaseY();
                Utils.getPosition(center, r, rotation + j * slice * mAnimator.getPhaseX(), p);
                if (j == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                c.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth());
            c.drawPath(path, paint);
        }
    }

    public void drawValues(Canvas c) {
        MPPointF center = mChart.getCenterOffsets();
        MPPointF p = MPPointF.getInstance(0, 0);
        RadarData data = mChart.getData();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IRadarDataSet set = data.getDataSetByIndex(i);
            if (!shouldDrawValues(set) || !set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float r = (e.getY() - mChart.getYChartMin()) * mChart.getFactor() * mAnimator.getPhaseY();
                Utils.getPosition(center, r, mChart.getRotationAngle() + j * mChart.getSliceAngle() * mAnimator.getPhaseX(), p);
                drawValue(c, set.getValueFormatter(), e.getY(), e, i, p.x, p.y - mValuePaint.getTextSize() / 2, set.getValueTextColor(j));
            }
        }
    }

    /**
     * Only an empty data set is skipped; the library also asks the chart whether drawing values is
     * allowed, which depends on its maximum visible count.
     */
    protected boolean shouldDrawValues(IRadarDataSet set) {
        return set.getEntryCount() > 0;
    }

    protected void applyValueTextStyle(IRadarDataSet set) {
        mValuePaint.setTextSize(set.getValueTextSize());
    }

    public void drawValue(Canvas c, ValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(formatter.getFormattedValue(value), x, y, mValuePaint);
    }
}
