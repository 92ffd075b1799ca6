// Stand-in for Material MaterialCheckBox's animation callback: points back at its check box.
package app.widget;

import com.google.android.material.checkbox.b_2;

public class ChipItem {
    public final b_2 checkBox;

    public ChipItem(b_2 checkBox) {
        this.checkBox = checkBox;
    }
}
