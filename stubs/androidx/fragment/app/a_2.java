// Stand-in for AndroidX BackStackRecord (obfuscated name a_2): detach operations run by v0_2.t.
package androidx.fragment.app;

public class a_2 extends BackStackRecord {
    /** mAddToBackStack. */
    public boolean g;
    public final v0_2 p;

    public a_2(v0_2 manager) {
        super(manager);
        p = manager;
    }

    /** detach(fragment): its view is destroyed, it stays known to the manager. */
    public void g(Fragment fragment) {
        op(OP_DETACH, fragment, 0, null);
    }
}
