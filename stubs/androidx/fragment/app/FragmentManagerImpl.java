// Stand-in for AndroidX FragmentManagerImpl: the manager instance each FragmentActivity owns.
package androidx.fragment.app;

public class FragmentManagerImpl extends FragmentManager {
    FragmentManagerImpl(FragmentActivity host) {
        super(host);
    }
}
