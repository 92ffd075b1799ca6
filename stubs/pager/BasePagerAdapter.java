// Stand-in for AndroidX FragmentPagerAdapter: gives a ViewPager its fragment pages through the host activity's FragmentManager.
package pager;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BasePagerAdapter {
    /** Number of pages; subclasses with pages override it. */
    public int getCount() {
        return 0;
    }

    /** The fragment of a page; subclasses with pages override it. */
    public Fragment getItem(int position) {
        return null;
    }

    /** startUpdate. */
    public void checkContainer(ViewGroup container) {
    }

    /** destroyItem. */
    public void releaseFragment(Fragment fragment) {
    }

    /** finishUpdate. */
    public void commitPending() {
    }

    /** Puts the page's fragment into the container: attaches it again if the manager knows it, else adds it. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // FragmentPagerAdapter uses the manager passed to its constructor, while this stub finds
        // the host activity's manager.
        FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(name);
        BackStackRecord transaction = new BackStackRecord(manager);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = getItem(position);
            transaction.add(container.getId(), fragment, name);
        }
        // Commits each page at once, where FragmentPagerAdapter keeps one pending transaction that
        // finishUpdate commits.
        transaction.commitInternal(true);
        return fragment;
    }
}
