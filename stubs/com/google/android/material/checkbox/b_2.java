// Stand-in for Material MaterialCheckBox (alias b_2): a CheckBox with its icon tint list and current check state.
package com.google.android.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CheckBox;

public class b_2 extends CheckBox {
    /** Button icon tint list. */
    public ColorStateList o;
    /** Drawable state of the current check state. */
    public int[] s = new int[0];

    public b_2(Context context) {
        super(context);
    }
}
