/*
 * Pager adapter over a fixed list of fragments that batches detaches into one fragment
 * transaction. releaseFragment lazily opens a BackStackRecord and adds a detach for each fragment
 * it is given. commitPending later runs that batch at once and drops it, so all detaches between
 * two commits land together. checkContainer rejects a pager view that has no id.
 */
package app.ui.picker;

import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import java.util.ArrayList;

import pager.BasePagerAdapter;

public final class FragmentDetachAdapter extends BasePagerAdapter
{
    public final ArrayList pageItems;
    public final int behavior;
    public final FragmentManager fragmentManager;
    public BackStackRecord currentTransaction;
    public Fragment currentPrimary;
    public boolean executing;

    public FragmentDetachAdapter(FragmentManagerImpl fm, ArrayList pageItems)
    {
        this.currentTransaction = null;
        this.currentPrimary = null;
        this.fragmentManager = fm;
        this.behavior = 1;
        this.pageItems = pageItems;
    }

    @Override
    public final int getCount()
    {
        return this.pageItems.size();
    }

    @Override
    public final Fragment getItem(int position)
    {
        return (Fragment) this.pageItems.get(position);
    }

    @Override
    public final void releaseFragment(Fragment fragment)
    {
        // Reuses the open record, so several releases before commitPending share one transaction.
        if (this.currentTransaction == null)
        {
            this.currentTransaction = new BackStackRecord(this.fragmentManager);
        }

        this.currentTransaction.detach(fragment);
        // Forgetting a detached primary keeps currentPrimary from pointing at a fragment that is
        // no longer attached.
        if (fragment.equals(this.currentPrimary))
        {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void commitPending()
    {
        if (this.currentTransaction != null)
        {
            // The executing flag stops a nested call from running the record again. Either way the
            // reference is cleared, so the next release starts a new record.
            if (!this.executing)
            {
                try
                {
                    this.executing = true;
                    if (this.currentTransaction.mAddToBackStack)
                    {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // Runs the record immediately through its own manager instead of scheduling
                    // it.
                    this.currentTransaction.mManager.execSingleAction(this.currentTransaction, true);
                } finally
                {
                    this.executing = false;
                }
            }

            this.currentTransaction = null;
        }
    }

    @Override
    public final void checkContainer(ViewGroup container)
    {
        // -1 is View.NO_ID, the value a view without an id reports.
        int visibility = container.getId();
        if ((long) visibility == -1L)
        {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
