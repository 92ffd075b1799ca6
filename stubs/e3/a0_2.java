// Stand-in for Firestore's Preconditions/Assert helpers: e = checkNotNull, i = fail, n = hardAssert.
package e3;

public final class a0_2 {
    public static Object e(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static AssertionError i(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void n(boolean condition, String format, Object... args) {
        if (!condition) {
            i(format, args);
        }
    }
}
