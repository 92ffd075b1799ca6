// Stand-in for Material BottomSheetDialog (obfuscated name f_2): the dialog every sheet gets; j() is getBehavior().
package z5;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class f_2 extends BottomSheetDialog {
    public f_2(Context context, int theme) {
        super(context, theme);
    }

    public BottomSheetBehavior j() {
        return getBehavior();
    }
}
