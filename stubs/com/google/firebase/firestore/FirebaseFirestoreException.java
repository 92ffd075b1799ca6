// Stand-in for FirebaseFirestoreException: an exception carrying a Firestore error code; Code holds the error codes (same numbers as gRPC's), looked up by number through STATUS_LIST.
package com.google.firebase.firestore;

import android.util.SparseArray;

public final class FirebaseFirestoreException extends Exception {
    public final Code code;

    public FirebaseFirestoreException(String message, Code code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public enum Code {
        OK(0),
        CANCELLED(1),
        UNKNOWN(2),
        INVALID_ARGUMENT(3),
        DEADLINE_EXCEEDED(4),
        NOT_FOUND(5),
        ALREADY_EXISTS(6),
        PERMISSION_DENIED(7),
        RESOURCE_EXHAUSTED(8),
        FAILED_PRECONDITION(9),
        ABORTED(10),
        OUT_OF_RANGE(11),
        UNIMPLEMENTED(12),
        INTERNAL(13),
        UNAVAILABLE(14),
        DATA_LOSS(15),
        UNAUTHENTICATED(16);

        public static final SparseArray<Code> STATUS_LIST = new SparseArray<>();

        static {
            for (Code code : values()) {
                STATUS_LIST.put(code.value, code);
            }
        }

        public final int value;

        Code(int value) {
            this.value = value;
        }
    }
}
