// Stand-in for Firestore's Preconditions helper: checkNotNull throws a NullPointerException with the message for a null reference.
package com.google.firebase.firestore.util;

public final class Preconditions {
    public static Object checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
