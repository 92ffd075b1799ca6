// Stand-in for Cloud Firestore DocumentReference: reads and writes one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firestore, where get and set reach a backend and their tasks finish later, these act on
 * an in-memory map and return tasks that are already complete.
 */
public final class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Reads the document: a snapshot of what is stored (empty where nothing is), or the failure a test set up. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        Exception failure = FirebaseFirestore.failNextGet;
        FirebaseFirestore.failNextGet = null;
        if (failure != null) {
            source.setException(failure);
        } else {
            Map<String, Object> stored;
            synchronized (firestore.documents) {
                stored = firestore.documents.get(path);
            }
            source.setResult(new DocumentSnapshot(stored));
        }
        return source.getTask();
    }

    /** Stores the document, replacing what was there (the server's side of a write). */
    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore.documents) {
            firestore.documents.put(path, new HashMap<>(data));
        }
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
