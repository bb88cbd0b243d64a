/*
 * Draws a radar chart's value labels and icons much as the base renderer does, and can also draw
 * two filled circles at each value point, one over the other. Settings come from the setters;
 * drawValues reads them for every entry, placing each point from the entry value, the chart's
 * slice angle, scale factor and rotation, and the animation phases. Circle colors are picked per
 * data set, not per entry.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.renderer.RadarChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ExRadarChartRenderer extends RadarChartRenderer {
    /**
     * Colors for the lower circle, chosen by data set index modulo the array length; null or empty
     * means white.
     */
    private int[] mValueCircleColors;
    /**
     * 第一个点大小
     */
    private float mValueCircleRadius = Utils.convertDpToPixel(5f);
    /**
     * 是否绘制第一个点
     */
    private boolean mDrawValueCircle = false;

    /**
     * Same settings for the circle drawn second, on top of the first; its default radius is 3dp
     * against 5dp, so with both on, the upper circle sits inside the lower one.
     */
    private int[] mValueCircleColorsUp;
    private float mValueCircleRadiusUp = Utils.convertDpToPixel(3f);
    private boolean mDrawValueCircleUp = false;

    /**
     * One paint shared by both circles; only its color changes per draw, so both use the paint's
     * default fill style.
     */
    private Paint mValueCirclePaint = new Paint();

    public ExRadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {

        float phaseX = this.mAnimator.getPhaseX();
        float phaseY = this.mAnimator.getPhaseY();
        float sliceangle = this.mChart.getSliceAngle();
        float factor = this.mChart.getFactor();
        MPPointF center = this.mChart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0.0F, 0.0F);
        MPPointF pIcon = MPPointF.getInstance(0.0F, 0.0F);
        // Lifts the value text 5dp above the point where the circles are centred.
        float yoffset = Utils.convertDpToPixel(5.0F);

        for(int i = 0; i < this.mChart.getData().getDataSetCount(); ++i) {
            IRadarDataSet dataSet = this.mChart.getData().getDataSetByIndex(i);
            if (this.shouldDrawValues(dataSet)) {
                this.applyValueTextStyle(dataSet);
                MPPointF iconsOffset = MPPointF.getInstance(dataSet.getIconsOffset());
                iconsOffset.x = Utils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = Utils.convertDpToPixel(iconsOffset.y);

                for(int j = 0; j < dataSet.getEntryCount(); ++j) {
                    RadarEntry entry = dataSet.getEntryForIndex(j);
                    // Distance from the center is the entry's height above the chart minimum,
                    // scaled by factor and the Y phase; an entry of 80 with minimum 0, factor 2
                    // and phase 1 lands 160 px out.
                    float r = (entry.getY() - this.mChart.getYChartMin()) * factor * phaseY;
                    // Entry j sits j slice angles around, shrunk by the X phase while animating;
                    // with 5 entries the slice angle is 72, so entry 2 is at 144 degrees before
                    // rotation.
                    float angle = (float)j * sliceangle * phaseX;
                    Utils.getPosition(center, r, angle + this.mChart.getRotationAngle(), pOut);
                    if (dataSet.isDrawValuesEnabled()) {
                        this.drawValue(c, dataSet.getValueFormatter(), entry.getY(), entry, i, pOut.x, pOut.y - yoffset, dataSet.getValueTextColor(j));
                    }

                    if (entry.getIcon() != null && dataSet.isDrawIconsEnabled()) {
                        Drawable icon = entry.getIcon();
                        Utils.getPosition(center, entry.getY() * factor * phaseY + iconsOffset.y, angle + this.mChart.getRotationAngle(), pIcon);
                        pIcon.y += iconsOffset.x;
                        Utils.drawImage(c, icon, (int)pIcon.x, (int)pIcon.y, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                    }

                    if (mDrawValueCircle) {
                        // With two colors, data set 0 takes colors[0], data set 1 colors[1] and
                        // data set 2 colors[0] again; every entry of one data set shares a color.
                        this.mValueCirclePaint.setColor((mValueCircleColors==null||mValueCircleColors.length==0) ? Color.WHITE:mValueCircleColors[i % mValueCircleColors.length]);
                        c.drawCircle(pOut.x, pOut.y, mValueCircleRadius, this.mValueCirclePaint);
                    }

                    // Drawn after the lower circle so it appears on top of it.
                    if (mDrawValueCircleUp) {
                        this.mValueCirclePaint.setColor((mValueCircleColorsUp==null||mValueCircleColorsUp.length==0) ? Color.WHITE:mValueCircleColorsUp[i % mValueCircleColorsUp.length]);
                        c.drawCircle(pOut.x, pOut.y, mValueCircleRadiusUp, this.mValueCirclePaint);
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }

        // Returns the pooled points so repeated redraws reuse them instead of allocating.
        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);
        MPPointF.recycleInstance(pIcon);
    }


    /**
     * 设置每个点的颜色
     *
     * @param colors
     */
    public void setValueCircleColor(int[] colors,int[] colorsUp) {
        mValueCircleColors = colors;
        mValueCircleColorsUp = colorsUp;
    }

    /**
     * Arguments are in dp and converted to pixels here.
     */
    public void setValueCircleRadius(float radius,float radiusUp) {
        mValueCircleRadius = Utils.convertDpToPixel(radius);
        mValueCircleRadiusUp = Utils.convertDpToPixel(radiusUp);
    }

    /**
     * 设置是否绘制两层圆点
     */
    public void setDrawValueCircle(boolean enabled,boolean enabledUp) {
        mDrawValueCircleUp = enabledUp;
        mDrawValueCircle = enabled;
    }
}
