// Stand-in for Firestore's Assert helpers: fail throws an internal assertion error, hardAssert fails unless its condition holds.
package com.google.firebase.firestore.util;

public final class Assert {
    public static AssertionError fail(String format, Object... args) {
        throw new AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            fail(format, args);
        }
    }
}
