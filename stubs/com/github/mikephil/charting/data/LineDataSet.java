// Stand-in for MPAndroidChart LineDataSet: a line series and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    /** Draw a circle on each point. */
    public boolean j = true;
    /** Draw a hole in each circle. */
    public boolean I = true;
    public List<Integer> circleColors = new ArrayList<>();
    /** Highlight color. */
    public int D = 0xFFBBBBBB;
    public boolean highlightEnabled = true;
    /** Line mode: 0 linear, 1 stepped, 2 cubic bezier, 3 horizontal bezier. */
    public int B;
    /** Cubic intensity. */
    public float G = 0.2f;
    /** Fill the area under the line. */
    public boolean A;
    /** Fill color and fill alpha. */
    public int x = 0xFF8CEAFF;
    public int y = 85;

    public LineDataSet(List<Entry> entries) {
        super(entries);
    }

    /** Turns highlighting of touched points off. */
    public void k() {
        highlightEnabled = false;
    }

    /** setCircleColor: one color for every point circle. */
    public void i(int color) {
        circleColors = new ArrayList<>();
        circleColors.add(color);
    }

    /** Turns the value texts off. */
    public void j() {
        e = false;
    }
}
