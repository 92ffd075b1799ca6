// Stand-in for MPAndroidChart AxisBase: an axis's label formatter, label count, lines and granularity.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Label formatter. */
    public ValueFormatter f = new ValueFormatter() {
    };
    /** Axis line color. */
    public int g = 0xFF808080;
    /** Granularity (smallest step between labels) and whether it applies. */
    public float o = 1f;
    public boolean p;
    /** Draw grid lines. */
    public boolean q = true;
    /** Draw the axis line. */
    public boolean r = true;
    public int labelCount = 6;

    /** setLabelCount, kept between 2 and 25. */
    public void d(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }
}
