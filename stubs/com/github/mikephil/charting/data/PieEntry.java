// Stand-in for MPAndroidChart PieEntry: one slice, a label and its value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public final String label;

    /**
     * Takes the label first, while MPAndroidChart's constructor is PieEntry(float value, String
     * label).
     */
    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
    }
}
