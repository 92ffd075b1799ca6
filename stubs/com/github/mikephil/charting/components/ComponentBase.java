// Stand-in for MPAndroidChart ComponentBase: what every chart part has (shown or not, text color).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    /** Shown. */
    public boolean a = true;
    /** Text color. */
    public int e = 0xFF000000;
}
