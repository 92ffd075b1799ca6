// Stand-in for Firestore's clock helper: f() is the current wall-clock time in milliseconds.
package g;

import java.util.Date;

public final class c_2 {
    public static long f() {
        return new Date().getTime();
    }
}
