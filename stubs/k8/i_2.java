// Stand-in for FirebaseFirestoreException.Code: the error codes (same numbers as gRPC's), looked up by number through f.
package k8;

import android.util.SparseArray;

public enum i_2 {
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

    public static final SparseArray<i_2> f = new SparseArray<>();

    static {
        for (i_2 code : values()) {
            f.put(code.value, code);
        }
    }

    public final int value;

    i_2(int value) {
        this.value = value;
    }
}
