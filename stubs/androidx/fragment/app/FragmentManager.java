// Stand-in for AndroidX FragmentManager: the host activity's fragments, their containers, and the state the host lets them reach.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Keeps the host's fragments in one list and applies every operation of a record as soon as it is
 * executed, moving each fragment to the host's state, capped at CREATED while detached and
 * INITIALIZING once removed; unlike AndroidX there is no back stack and no queue of pending
 * transactions.
 */
public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /** The fragment last put into the container with this id (detached ones are not in it). */
    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!fragment.mDetached && fragment.mContainerId == id) {
                return fragment;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(fragments.get(i).mTag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Runs the record's operations at once. */
    public void execSingleAction(BackStackRecord record, boolean allowStateLoss) {
        // The allowStateLoss argument is ignored here, whereas AndroidX throws an
        // IllegalStateException when the state is already saved and allowStateLoss is false.
        execute(record);
    }

    void execute(BackStackRecord record) {
        for (int i = 0; i < record.ops.size(); i++) {
            Fragment fragment = record.targets.get(i);
            switch (record.ops.get(i)) {
                case BackStackRecord.OP_ADD:
                    add(fragment, record.containerIds.get(i), record.tags.get(i));
                    break;
                case BackStackRecord.OP_REPLACE: {
                    int containerId = record.containerIds.get(i);
                    if (findFragmentById(containerId) == fragment) {
                        break;
                    }
                    for (Fragment shown : new ArrayList<>(fragments)) {
                        if (shown.mContainerId == containerId) {
                            remove(shown);
                        }
                    }
                    add(fragment, containerId, null);
                    break;
                }
                case BackStackRecord.OP_DETACH:
                    fragment.mDetached = true;
                    moveToState(fragment);
                    break;
                default:
                    fragment.mDetached = false;
                    moveToState(fragment);
            }
        }
        record.ops.clear();
        record.targets.clear();
        record.containerIds.clear();
        record.tags.clear();
    }

    void add(Fragment fragment, int containerId, String tag) {
        if (fragment.mAdded) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        fragment.mHost = host;
        fragment.mManager = this;
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        fragment.mAdded = true;
        fragment.mDetached = false;
        fragments.add(fragment);
        moveToState(fragment);
    }

    /** Takes the fragment down to its initial state, so the same instance can be added again. */
    void remove(Fragment fragment) {
        fragments.remove(fragment);
        fragment.mAdded = false;
        moveToState(fragment);
    }

    void moveToState(Fragment fragment) {
        int target = !fragment.mAdded ? Fragment.INITIALIZING
                : fragment.mDetached ? Math.min(hostState, Fragment.CREATED) : hostState;
        fragment.moveTo(target);
    }

    void dispatch(int state) {
        hostState = state;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveToState(fragment);
        }
    }
}
