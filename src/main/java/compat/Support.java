/*
 * Returns the wall-clock time in milliseconds since the epoch through one static method.
 */
package compat;

/**
 * Small helpers.
 */
public final class Support {
    private Support() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
