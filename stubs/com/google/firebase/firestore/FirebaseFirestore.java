// Stand-in for Cloud Firestore FirebaseFirestore: an in-memory document store for the process (no server).
package com.google.firebase.firestore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.FirebaseApp;

public final class FirebaseFirestore {
    /** Test hook: when set, the next document get() fails with this exception (then it is cleared). */
    public static Exception failNextGet;

    /** Stored documents by path ("collection/document"). */
    final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
    }

    /** A new instance for the app (no server behind it). */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        // Every argument is ignored, and no backend connection is made as in Firestore.
        return new FirebaseFirestore();
    }

    /** The default app's "(default)" instance, the one the app's MotivationDatabase uses. */
    public static FirebaseFirestore getInstance() {
        FirestoreMultiDbComponent component = FirebaseApp.getInstance().get(FirestoreMultiDbComponent.class);
        synchronized (component) {
            FirebaseFirestore firestore = component.instances.get("(default)");
            if (firestore == null) {
                firestore = newInstance(component.context, component.app, component.authProvider, component.appCheckProvider, component.metadataProvider);
                component.instances.put("(default)", firestore);
            }
            return firestore;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
