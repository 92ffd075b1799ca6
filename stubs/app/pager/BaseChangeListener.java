// Stand-in for a ViewPager page-change callback base (R8-merged, target + kind): empty callbacks for subclasses to override.
package app.pager;

import androidx.viewpager.widget.ViewPager;

public class BaseChangeListener implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public BaseChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
