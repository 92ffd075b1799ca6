// Stand-in for Material BottomSheetDialog: a Dialog at the bottom of the screen whose content is driven by a BottomSheetBehavior.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class BottomSheetDialog extends Dialog {
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }

    @Override
    public void setContentView(View view) {
        // Sets the view straight into the dialog, while Material wraps it in a draggable sheet
        // container.
        super.setContentView(view);
        behavior.sheet = view;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
