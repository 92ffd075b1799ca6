// Stand-in for Firestore's clock helper: currentTimeMillis() is the current wall-clock time in milliseconds.
package firestore.async;

import java.util.Date;

public final class Clock {
    public static long currentTimeMillis() {
        return new Date().getTime();
    }
}
