// Stand-in for Material MaterialCheckBox: a CheckBox with its icon tint list and current check state.
package com.google.android.material.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CheckBox;

public class MaterialCheckBox extends CheckBox {
    /** Button icon tint list. */
    public ColorStateList buttonIconTintList;
    /** Drawable state of the current check state. */
    public int[] currentStateChecked = new int[0];

    public MaterialCheckBox(Context context) {
        super(context);
    }
}
