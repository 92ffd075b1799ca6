// Stand-in for FirebaseFirestoreException: an exception carrying a Firestore error code.
package k8;

public final class j_2 extends Exception {
    public final i_2 code;

    public j_2(String message, i_2 code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
