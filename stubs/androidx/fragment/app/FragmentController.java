// Stand-in for AndroidX FragmentController: the activity's handle on its single fragment manager.
package androidx.fragment.app;

public class FragmentController {
    private final w0_2 manager;

    FragmentController(FragmentActivity host) {
        manager = new w0_2(host);
    }

    /** getSupportFragmentManager(). */
    public w0_2 e() {
        return manager;
    }
}
