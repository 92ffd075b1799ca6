// Stand-in for AndroidX RecyclerView: a ViewGroup that keeps one child (the holder's itemView) per adapter item, laid out in rows of the layout manager's span count; notify* calls re-create/re-bind the affected children.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public Adapter adapter;
    public LayoutManager layoutManager;
    /** Holders in adapter order; holders.get(i).itemView is getChildAt(i). */
    public final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observers.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.observers.add(this);
        rebuild();
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    final void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) inserted(i);
    }

    /**
     * Each item gets its own view and no view is recycled, whereas the real RecyclerView creates
     * views only for what is shown and reuses them.
     */
    final void inserted(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        holders.add(position, holder);
        addView(holder.itemView, position);
        renumber();
        adapter.onBindViewHolder(holder, position);
    }

    final void changed(int position) {
        if (position >= 0 && position < holders.size()) adapter.onBindViewHolder(holders.get(position), position);
    }

    final void removed(int position) {
        if (position < 0 || position >= holders.size()) return;
        holders.remove(position).position = -1;
        removeViewAt(position);
        renumber();
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) holders.get(i).position = i;
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    /**
     * No scrolling is implemented: the height is the sum of every row's tallest child plus
     * padding.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = spanCount();
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / span;
        int total = getPaddingTop() + getPaddingBottom(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(cell, 0), width == 0 ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY),
                    h >= 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                total += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(total, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / span;
        int top = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % span) * cell;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (i % span == span - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    /** Supplies the item views; every RecyclerView showing it is told about changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Holders are rebound or changed at once, without animation. In the real RecyclerView,
         * notify calls take effect on the next layout pass and animate by default. Range variants
         * and notifyDataSetChanged are absent here.
         */
        public final void notifyItemChanged(int position) {
            for (RecyclerView view : observers) view.changed(position);
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView view : observers) view.inserted(position);
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : observers) view.removed(position);
        }
    }

    /** One item's view and its current adapter position. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Decides how the children are arranged. */
    public abstract static class LayoutManager {
    }
}
