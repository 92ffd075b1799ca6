// Stand-in for MPAndroidChart ChartData: the series shown by one chart and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class ChartData {
    public final List<DataSet<?>> sets = new ArrayList<>();
    public float yMin, yMax, xMin, xMax;

    /** No series; the bounds stay 0 until set. */
    public ChartData() {
    }

    public ChartData(DataSet<?> set) {
        sets.add(set);
        calcMinMax();
    }

    /** Bounds over every series. */
    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (DataSet<?> set : sets) {
            set.calcMinMax();
            if (set.getEntryCount() > 0) {
                yMin = Math.min(yMin, set.yMin);
                yMax = Math.max(yMax, set.yMax);
                xMin = Math.min(xMin, set.xMin);
                xMax = Math.max(xMax, set.xMax);
            }
        }
    }

    /** Entries over every series. */
    public int getEntryCount() {
        int count = 0;
        for (DataSet<?> set : sets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
