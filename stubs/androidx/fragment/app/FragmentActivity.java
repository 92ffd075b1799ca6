// Stand-in for AndroidX FragmentActivity: an Activity that forwards its lifecycle to the fragments of its manager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    public final FragmentController r = new FragmentController(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        r.e().dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        r.e().dispatch(Fragment.VIEW_CREATED);
        r.e().dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        r.e().dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        r.e().dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        r.e().dispatch(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        r.e().dispatch(Fragment.INITIALIZING);
    }
}
