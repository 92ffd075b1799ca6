// Stand-in for AndroidX BackStackRecord (FragmentTransaction): records fragment operations; commit runs them at once.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    static final int OP_ADD = 1, OP_REPLACE = 2, OP_DETACH = 6, OP_ATTACH = 7;

    /** Enter, exit, pop-enter and pop-exit animations; not played here. */
    public int mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim;
    /**
     * Never read, so nothing goes on a back stack even when set.
     */
    public boolean mAddToBackStack;
    public final FragmentManager mManager;
    final ArrayList<Integer> ops = new ArrayList<>();
    final ArrayList<Fragment> targets = new ArrayList<>();
    final ArrayList<Integer> containerIds = new ArrayList<>();
    final ArrayList<String> tags = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        mManager = manager;
    }

    void op(int op, Fragment fragment, int containerId, String tag) {
        ops.add(op);
        targets.add(fragment);
        containerIds.add(containerId);
        tags.add(tag);
    }

    public void add(int containerId, Fragment fragment, String tag) {
        op(OP_ADD, fragment, containerId, tag);
    }

    public void replace(int containerId, Fragment fragment) {
        op(OP_REPLACE, fragment, containerId, null);
    }

    /** Its view is destroyed, it stays known to the manager. */
    public void detach(Fragment fragment) {
        op(OP_DETACH, fragment, 0, null);
    }

    public void attach(Fragment fragment) {
        op(OP_ATTACH, fragment, 0, null);
    }

    /** Runs the operations now; nothing goes on a back stack, so the index is -1. */
    public int commitInternal(boolean allowStateLoss) {
        mManager.execute(this);
        return -1;
    }
}
