// Stand-in for MPAndroidChart PieData: the data of a pie chart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData {
    public PieData(PieDataSet set) {
        super(set);
    }

    public PieDataSet getDataSet() {
        return (PieDataSet) sets.get(0);
    }
}
