// Stand-in for AndroidX ConstraintSet (alias a0.n_2): records each id'd child's visibility from a layout and applies it to the children with the same ids.
package a0;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

public class n_2 {
    /** Child id -> visibility. */
    public final HashMap<Integer, Integer> visibilities = new HashMap<>();

    /** clone(ConstraintLayout) */
    public void d(ConstraintLayout layout) {
        record(layout);
    }

    /** clone(Context, layoutRes): inflates the layout to read it. */
    public void c(Context context, int layoutRes) {
        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        if (root instanceof ViewGroup) record((ViewGroup) root);
    }

    /** applyTo(ConstraintLayout) */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Integer visibility = visibilities.get(child.getId());
            if (visibility != null) child.setVisibility(visibility);
        }
    }

    private void record(ViewGroup layout) {
        visibilities.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() != View.NO_ID) visibilities.put(child.getId(), child.getVisibility());
        }
    }
}
