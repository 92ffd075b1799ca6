// Stand-in for AndroidX DefaultLifecycleObserver (obfuscated name e_2): onStart is the process coming to the foreground.
package androidx.lifecycle;

public interface e_2 {
    void a();

    void c();

    void d();

    void e();

    void f();

    void onStart();
}
