// Stand-in for AndroidX FragmentManager (obfuscated name v0_2): adds execSingleAction as t.
package androidx.fragment.app;

public class v0_2 extends FragmentManager {
    v0_2(FragmentActivity host) {
        super(host);
    }

    /** Runs the record's operations at once. */
    public void t(a_2 record, boolean allowStateLoss) {
        execute(record);
    }
}
