// Stand-in for MPAndroidChart PieDataSet: the slices of a pie and how they are drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    /** Draw the slice values outside the pie, on value lines. */
    public boolean u;

    public PieDataSet(List<PieEntry> entries) {
        super(entries);
    }

    /** Gives every slice its own color entry, repeating the colors in turn when there are more slices than colors. */
    public void i() {
        List<Integer> perSlice = new ArrayList<>();
        for (int k = 0; k < entries.size(); k++) {
            perSlice.add(getColor(k));
        }
        if (!perSlice.isEmpty()) {
            colors = perSlice;
        }
    }
}
