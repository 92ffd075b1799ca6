// Stand-in for MPAndroidChart Legend: the chart's legend and its placement.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Horizontal alignment, vertical alignment and orientation codes as the app sets them. */
    public int g;
    public int h;
    public int i;
}
