// Stand-in for MPAndroidChart IndexAxisValueFormatter: labels an axis from a list, by index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    public final List<String> labels;

    /** The value, rounded, is the index of its label; values with no label give "". */
    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    @Override
    public String getFormattedValue(float value) {
        // Here 1.6 gives label 2, while MPAndroidChart gives "" for values that are not whole.
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
