// Stand-in for MPAndroidChart XAxis: the horizontal axis and where it sits.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Position: 0 top, 1 bottom, 2 both sides, 3 top inside, 4 bottom inside. */
    public int z;
}
