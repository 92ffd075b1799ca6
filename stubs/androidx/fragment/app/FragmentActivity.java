// Stand-in for AndroidX FragmentActivity: an Activity that forwards its lifecycle to the fragments of its manager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Extends Activity directly, whereas the real FragmentActivity extends ComponentActivity, so here
 * it is no LifecycleOwner.
 */
public class FragmentActivity extends Activity {
    final FragmentController mFragments = new FragmentController(this);

    public FragmentManagerImpl getSupportFragmentManager() {
        return mFragments.getSupportFragmentManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getSupportFragmentManager().dispatch(Fragment.VIEW_CREATED);
        getSupportFragmentManager().dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getSupportFragmentManager().dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getSupportFragmentManager().dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getSupportFragmentManager().dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().dispatch(Fragment.INITIALIZING);
    }
}
