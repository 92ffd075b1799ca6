// Stand-in for a library null check (R8 Intrinsics-style): throws when the value is null.
package app.support;

public final class Support {
    public static void verify(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
