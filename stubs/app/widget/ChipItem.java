// Stand-in for Material MaterialCheckBox's animation callback: points back at its check box.
package app.widget;

import com.google.android.material.checkbox.MaterialCheckBox;

public class ChipItem {
    public final MaterialCheckBox checkBox;

    public ChipItem(MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
