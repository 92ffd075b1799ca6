// Stand-in for Material BottomSheetBehavior.BottomSheetCallback (obfuscated name b_2): b = onSlide, c = onStateChanged.
package z5;

import android.view.View;

public abstract class b_2 {
    public abstract void b(View bottomSheet);

    public abstract void c(int newState, View bottomSheet);
}
