// Stand-in for Cloud Firestore FirestoreMultiDbComponent (obfuscated k8.l_2): the app's Firestore instances by database name.
package k8;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

public final class l_2 {
    /** Instances by database name ("(default)"); callers lock on this component while using it. */
    public final Map<String, Object> a = new HashMap<>();
    public final FirebaseApp b;
    public final Context c;
    /** Auth, app-check and metadata providers: no backend here, so none. */
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;

    public l_2(FirebaseApp app, Context context) {
        this.b = app;
        this.c = context;
    }
}
