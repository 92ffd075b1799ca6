// Stand-in for AndroidX AppCompatActivity (second name used by Onboarding and SplashScreen): the same class as g.n_2.
package compat;

import g.n_2;

public class CompatActivity extends n_2 {
}
