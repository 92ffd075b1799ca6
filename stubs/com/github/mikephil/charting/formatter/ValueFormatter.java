// Stand-in for MPAndroidChart ValueFormatter: turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** Prints the value itself. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
