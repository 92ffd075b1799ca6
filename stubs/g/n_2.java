// Stand-in for AndroidX AppCompatActivity (obfuscated name n_2): a plain FragmentActivity; no AppCompat theme is needed.
package g;

import androidx.fragment.app.FragmentActivity;

public class n_2 extends FragmentActivity {
}
