// Stand-in for Material BottomSheetDialogFragment (obfuscated name g_2): the same class under the name some sheets use.
package z5;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class g_2 extends BottomSheetDialogFragment {
}
