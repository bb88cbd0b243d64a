// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.animation;

public class ChartAnimator {

    public float getPhaseX() {
        return 1f;
    }

    public float getPhaseY() {
        return 1f;
    }
}
