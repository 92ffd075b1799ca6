// Stand-in for Cloud Firestore CollectionReference: names a collection of the in-memory store.
package com.google.firebase.firestore;

public final class CollectionReference {
    final FirebaseFirestore firestore;
    final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String documentId) {
        // Does no check of the id, while Firestore throws on a null id.
        return new DocumentReference(firestore, path + "/" + documentId);
    }
}
