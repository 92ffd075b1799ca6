// Stand-in for MPAndroidChart YAxis: a vertical axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public final boolean left;

    public YAxis(boolean left) {
        this.left = left;
    }
}
