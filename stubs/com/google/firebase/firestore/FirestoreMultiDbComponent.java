// Stand-in for Cloud Firestore FirestoreMultiDbComponent: the app's Firestore instances by database name.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreMultiDbComponent {
    /** Instances by database name ("(default)"); callers lock on this component while using it. */
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    /** Auth, app-check and metadata providers: no backend here, so none. */
    public final Object authProvider = null;
    public final Object appCheckProvider = null;
    public final Object metadataProvider = null;

    public FirestoreMultiDbComponent(FirebaseApp app, Context context) {
        this.app = app;
        this.context = context;
    }
}
