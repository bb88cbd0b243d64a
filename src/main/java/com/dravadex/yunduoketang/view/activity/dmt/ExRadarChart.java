/*
 * A RadarChart that draws through ExRadarChartRenderer, so each value point can get up to two
 * filled circles; the three setters pass their settings straight to that renderer.
 */
package com.dravadex.yunduoketang.view.activity.dmt;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.RadarChart;

public class ExRadarChart extends RadarChart{
    public ExRadarChart(Context context) {
        super(context);
    }

    public ExRadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExRadarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the renderer the base init installs, which is why the setters below can cast
     * mRenderer to ExRadarChartRenderer.
     */
    protected void init() {
        super.init();
        this.mRenderer = new ExRadarChartRenderer(this, this.mAnimator, this.mViewPortHandler);
    }


    public void setValueCircleColor(int[] color,int[] color2) {
        ((ExRadarChartRenderer)this.mRenderer).setValueCircleColor(color,color2);
    }

    public void setValueCircleRadius(float radius,float radius2) {
        ((ExRadarChartRenderer)this.mRenderer).setValueCircleRadius(radius,radius2);
    }

    /**
     * The first flag controls the circle set by the first color and radius arguments, the second
     * the circle drawn over it.
     */
    public void setDrawValueCircle(boolean enabled,boolean enabled2) {
        ((ExRadarChartRenderer)this.mRenderer).setDrawValueCircle(enabled,enabled2);
    }
}
