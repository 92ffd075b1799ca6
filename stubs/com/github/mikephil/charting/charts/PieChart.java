// Stand-in for MPAndroidChart PieChart: keeps its pie data and how slices, labels and the hole are drawn (see Chart).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/**
 * Slice, label and hole settings are only stored; this stub never draws the pie, unlike
 * MPAndroidChart's PieChart renderer.
 */
public class PieChart extends Chart<PieData> {
    public float entryLabelTextSize = 13f;
    public int entryLabelColor = 0xFFFFFFFF;
    public boolean drawHole = true;
    public float holeRadius = 50f;
    public int holeColor = 0xFFFFFFFF;
    public boolean usePercentValues;
    public boolean drawEntryLabels = true;
    public float centerTextSize = 12f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }
}
