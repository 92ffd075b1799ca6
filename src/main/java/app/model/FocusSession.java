/*
 * Holds one row of focus data as final fields fixed at construction: the two counters, an epoch
 * string, the day key and the category name. Nothing here changes them after the object is built.
 */
package app.model;

/**
 * One timer_table row: focus minutes and completed sessions of a category on a date. When saved
 * through TimerDatabase.saveFocusSession, a value of 2 in sessionCount or minutes adds one to that
 * counter.
 */
public class FocusSession {
    public final int sessionCount;
    public final int minutes;
    public final String epoch;
    public final String date;
    public final String category;

    public FocusSession(int sessionCount, int minutes, String epoch, String date, String category) {
        this.sessionCount = sessionCount;
        this.minutes = minutes;
        this.epoch = epoch;
        this.date = date;
        this.category = category;
    }
}
