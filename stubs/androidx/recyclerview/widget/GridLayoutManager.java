// Stand-in for AndroidX GridLayoutManager: tells RecyclerView how many items share a row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public final int spanCount;

    /**
     * Any spanCount is accepted here, whereas the real GridLayoutManager throws
     * IllegalArgumentException below 1; RecyclerView then treats such counts as 1.
     */
    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
