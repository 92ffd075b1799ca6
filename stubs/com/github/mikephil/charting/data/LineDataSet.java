// Stand-in for MPAndroidChart LineDataSet: a line series and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    /**
     * Starts empty here, while MPAndroidChart's LineDataSet starts with one default circle color.
     */
    public List<Integer> circleColors = new ArrayList<>();
    public int highLightColor = 0xFFBBBBBB;
    public boolean highlightEnabled = true;
    /** Line mode: 0 linear, 1 stepped, 2 cubic bezier, 3 horizontal bezier. */
    public int B;
    public float cubicIntensity = 0.2f;
    /** Fill the area under the line. */
    public boolean drawFilled;
    public int fillColor = 0xFF8CEAFF;
    public int fillAlpha = 85;

    public LineDataSet(List<Entry> entries) {
        super(entries);
    }

    /** Turns highlighting of touched points on or off. */
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** One color for every point circle. */
    public void setCircleColor(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    /**
     * Stores the value as given, while MPAndroidChart clamps it to between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) {
        cubicIntensity = intensity;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        fillAlpha = alpha;
    }
}
