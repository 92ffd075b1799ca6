// Stand-in for Cloud Firestore FirebaseFirestore: an in-memory document store for the process (no server).
package com.google.firebase.firestore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;
import k8.l_2;

public final class FirebaseFirestore {
    /** Test hook: when set, the next document get() fails with this exception (then it is cleared). */
    public static Exception failNextGet;

    /** Stored documents by path ("collection/document"). */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    /** newInstance(context, app, authProvider, appCheckProvider, metadataProvider). */
    public static FirebaseFirestore a(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }

    /** The default app's "(default)" instance, the one the app's MotivationDatabase uses. */
    public static FirebaseFirestore getInstance() {
        l_2 component = FirebaseApp.getInstance().get(l_2.class);
        synchronized (component) {
            FirebaseFirestore firestore = (FirebaseFirestore) component.a.get("(default)");
            if (firestore == null) {
                firestore = a(component.c, component.b, component.d, component.e, component.f);
                component.a.put("(default)", firestore);
            }
            return firestore;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
