// Stand-in for MPAndroidChart LineData: the data of a line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData {
    /** No series; the bounds stay 0 until set. */
    public LineData() {
    }

    public LineData(LineDataSet set) {
        super(set);
    }
}
