// Stand-in for DotsIndicator's ViewPager attacher: one dot per page, kept on the pager's current page.
package indicator;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class PagerAttacher implements ViewPager.OnPageChangeListener {
    private DotsIndicator indicator;

    public void attach(DotsIndicator dots, ViewPager pager) {
        indicator = dots;
        dots.setDotCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
        dots.setSelectedDot(pager.getCurrentItem());
        pager.addOnPageChangeListener(this);
    }

    /**
     * Empty here, so dots change only on selection, while the library's attacher tracks scroll
     * offsets.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        indicator.setSelectedDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
