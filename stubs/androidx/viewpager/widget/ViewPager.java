// Stand-in for AndroidX ViewPager: shows the adapter's current page (no swiping) and tells the listeners in mOnPageChangeListeners of page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import pager.BasePagerAdapter;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** The page change listeners; null until the first one is added. */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private BasePagerAdapter adapter;
    private int currentItem;
    private Fragment shown;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (mOnPageChangeListeners == null) {
            mOnPageChangeListeners = new ArrayList<>();
        }
        mOnPageChangeListeners.add(listener);
    }

    public BasePagerAdapter getAdapter() {
        return adapter;
    }

    /** Drops the old adapter's page and shows page 0 of the new one. */
    public void setAdapter(BasePagerAdapter newAdapter) {
        if (adapter != null && shown != null) {
            adapter.checkContainer(this);
            adapter.releaseFragment(shown);
            adapter.commitPending();
        }
        adapter = newAdapter;
        shown = null;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            populate(0);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page changes at once, with no onPageScrollStateChanged
     * calls, unlike AndroidX ViewPager, which can animate the move and reports scroll states.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem && shown != null) {
            return;
        }
        populate(item);
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
                listener.onPageSelected(item);
            }
            for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) {
                listener.onPageScrolled(item, 0f, 0);
            }
        }
    }

    /**
     * Keeps only the current page's fragment, where AndroidX ViewPager also keeps neighboring
     * pages within its offscreen limit.
     */
    private void populate(int item) {
        adapter.checkContainer(this);
        if (shown != null) {
            adapter.releaseFragment(shown);
        }
        shown = adapter.instantiateItem(this, item);
        adapter.commitPending();
        currentItem = item;
    }
}
