// Stand-in for AndroidX FragmentManagerImpl (obfuscated name w0_2): the manager instance each FragmentActivity owns.
package androidx.fragment.app;

public class w0_2 extends v0_2 {
    w0_2(FragmentActivity host) {
        super(host);
    }
}
