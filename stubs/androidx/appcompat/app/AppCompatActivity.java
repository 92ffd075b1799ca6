// Stand-in for AndroidX AppCompatActivity: a plain FragmentActivity; no AppCompat theme is needed.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty body: AppCompat's own members, such as getSupportActionBar, are absent here.
 */
public class AppCompatActivity extends FragmentActivity {
}
