// Stand-in for MPAndroidChart DataSet: the entries of one series, their colors and value bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> {
    /** Colors, used in turn for the entries. */
    public List<Integer> colors = new ArrayList<>();
    /** Draw the values as text. */
    public boolean drawValues = true;
    public final List<T> entries;
    public float yMin, yMax, xMin, xMax;

    /**
     * Takes no series label, unlike MPAndroidChart's DataSet constructor, which takes one after
     * the entries.
     */
    public DataSet(List<T> entries) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        colors.add(0xFF8CEAFF);
        calcMinMax();
    }

    /** One color for the whole series. */
    public void setColor(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public int getEntryCount() {
        return entries.size();
    }

    public void calcMinMax() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (T entry : entries) {
            yMin = Math.min(yMin, entry.a);
            yMax = Math.max(yMax, entry.a);
            xMin = Math.min(xMin, entry.c);
            xMax = Math.max(xMax, entry.c);
        }
    }
}
