// Stand-in for AndroidX ConstraintSet: records each id'd child's visibility from a layout and applies it to the children with the same ids.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public class ConstraintSet {
    /** Child id -> visibility. */
    public final HashMap<Integer, Integer> visibilities = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        record(layout);
    }

    /** Inflates the layout to read it. */
    public void clone(Context context, int layoutRes) {
        View root = LayoutInflater.from(context).inflate(layoutRes, null);
        if (root instanceof ViewGroup) record((ViewGroup) root);
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Integer visibility = visibilities.get(child.getId());
            if (visibility != null) child.setVisibility(visibility);
        }
    }

    /**
     * Only visibility is kept, and children without an id are skipped. The real ConstraintSet
     * keeps every constraint and throws on a child with no id.
     */
    private void record(ViewGroup layout) {
        visibilities.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() != View.NO_ID) visibilities.put(child.getId(), child.getVisibility());
        }
    }
}
