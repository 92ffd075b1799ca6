// Stand-in for MPAndroidChart Entry: one chart point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    /** The y value. */
    public float a;
    /** The x value. */
    public float c;

    public Entry(float x, float y) {
        this.c = x;
        this.a = y;
    }
}
