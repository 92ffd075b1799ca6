// Stand-in for AndroidX FragmentController: the activity's handle on its single fragment manager.
package androidx.fragment.app;

public class FragmentController {
    private final FragmentManagerImpl manager;

    FragmentController(FragmentActivity host) {
        manager = new FragmentManagerImpl(host);
    }

    public FragmentManagerImpl getSupportFragmentManager() {
        return manager;
    }
}
