// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the project's calls; draws the data simply.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public float getYValueSum() {
        float sum = 0;
        PieDataSet set = getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }
}
