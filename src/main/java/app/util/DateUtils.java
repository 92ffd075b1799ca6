/*
 * Builds the day keys and range lists the report queries use, and formats clock texts and small
 * animations. Each list method moves a Calendar to the range's first day and formats day after
 * day. The previous and next methods parse a list's first or last entry, step past the range and
 * rebuild. Day keys follow the default locale and time zone, while clock texts use Locale.US so
 * formatTime and parseTime read each other's output.
 */
package app.util;

import android.content.Context;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date keys, range lists, time texts and small view animations. A day key is "MMM dd, yyyy" in
 * the default locale, the form TimerDatabase stores and queries with LIKE.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /** The day key of a time, e.g. "Jan 01, 2023". */
    public static String formatDate(long time) {
        return new SimpleDateFormat("MMM dd, yyyy").format(new Date(time));
    }

    /** The time in ms at the start of the day a day key names. */
    public static long parseDayKey(String dayKey) throws ParseException {
        // Parsing gives midnight of that day in the default time zone; for example, "Jan 05, 2024"
        // gives the start of 5 January.
        return new SimpleDateFormat("MMM dd, yyyy").parse(dayKey).getTime();
    }

    /** The seven day keys, Sunday first, of the week that holds the time. */
    public static ArrayList<String> getWeekList(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so a Wednesday (4) moves by 1 - 4 = -3
        // days to its Sunday, and a Sunday moves by 0.
        cal.add(Calendar.DATE, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        return dayKeys(cal, 7);
    }

    /** One day key per day of the month that holds the time. */
    public static ArrayList<String> getMonthList(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // getActualMaximum is read after moving to the 1st, so February 2024 gives 29 keys and
        // April 30.
        return dayKeys(cal, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The day keys of the given number of days from the calendar's day on (the calendar moves past them). */
    private static ArrayList<String> dayKeys(Calendar cal, int days) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            // The calendar is advanced in place, so after the call it no longer points at the
            // start day.
            list.add(formatDate(cal.getTimeInMillis()));
            cal.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * Twelve month patterns of the year that holds the time, e.g. "Jan __, 2024". Each "_" matches
     * one character in a LIKE query, so a pattern matches every day key of its month.
     */
    public static ArrayList<String> getYearList(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Starting on the 1st of January puts each loop step on the 1st of the next month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        SimpleDateFormat month = new SimpleDateFormat("MMM");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // All twelve entries carry the same year, for example "Dec __, 2024".
            list.add(month.format(cal.getTime()) + " __, " + cal.get(Calendar.YEAR));
            cal.add(Calendar.MONTH, 1);
        }
        return list;
    }

    public static ArrayList<String> previousWeek(String firstDayKey) throws ParseException {
        // Seven days before the first key lands in the previous week, whose Sunday-first list is
        // rebuilt.
        return getWeekList(shift(parseDayKey(firstDayKey), Calendar.DATE, -7));
    }

    public static ArrayList<String> nextWeek(String firstDayKey) throws ParseException {
        return getWeekList(shift(parseDayKey(firstDayKey), Calendar.DATE, 7));
    }

    public static ArrayList<String> previousMonth(String firstDayKey) throws ParseException {
        // One day before the 1st is the last day of the previous month; for example, "Mar 01,
        // 2024" steps to Feb 29 and gives February's 29 keys.
        return getMonthList(shift(parseDayKey(firstDayKey), Calendar.DATE, -1));
    }

    public static ArrayList<String> nextMonth(String lastDayKey) throws ParseException {
        // One day after the last key is the 1st of the next month, so the argument must be the
        // month's last entry.
        return getMonthList(shift(parseDayKey(lastDayKey), Calendar.DATE, 1));
    }

    /** Takes an entry of getYearList; the year is read from index 8 on. */
    public static ArrayList<String> previousYear(String firstEntry) {
        // In "Jan __, 2024" the eight characters "Jan __, " come first, so substring(8) is "2024"
        // and the previous year is 2023. The month text must be three characters long for index 8
        // to start the year.
        return getYearList(startOfYear(Integer.parseInt(firstEntry.substring(8)) - 1));
    }

    public static ArrayList<String> nextYear(String lastEntry) {
        return getYearList(startOfYear(Integer.parseInt(lastEntry.substring(8)) + 1));
    }

    private static long shift(long time, int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.add(field, amount);
        return cal.getTimeInMillis();
    }

    private static long startOfYear(int year) {
        Calendar cal = Calendar.getInstance();
        // clear() zeroes every field, so the result is midnight of 1 January in the default time
        // zone.
        cal.clear();
        cal.set(year, Calendar.JANUARY, 1);
        return cal.getTimeInMillis();
    }

    /** "mm:ss" of a duration in ms, e.g. 1,500,000 gives "25:00". */
    public static String formatTime(int millis) {
        // Integer division drops leftover ms; for example, 61,999 gives 61 s and "01:01".
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "h:mm a" of a time of day, e.g. 21, 30 gives "9:30 PM". */
    public static String formatTime(int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        // Only hour and minute are set on today's date; neither the date nor the seconds appear in
        // the "h:mm a" output.
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        return new SimpleDateFormat("h:mm a", Locale.US).format(cal.getTime());
    }

    /** {hourOfDay, minute} of an "h:mm a" text, e.g. "9:30 PM" gives {21, 30}. */
    public static int[] parseTime(String time) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new SimpleDateFormat("h:mm a", Locale.US).parse(time));
        // The parsed Date falls on 1 January 1970, but only HOUR_OF_DAY and MINUTE are read. Text
        // not in "h:mm a" form, such as "OFF", throws ParseException.
        return new int[]{cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)};
    }

    /** A bounds transition whose overshoot grows with the tension given. */
    public static Transition createTransition(float tension) {
        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new OvershootInterpolator(tension));
        // Every transition lasts 600 ms. FocusReceiver passes tension 1.0 for the paused scene and
        // 0.6 for the running scene.
        transition.setDuration(600);
        return transition;
    }

    /** Starts an animation resource on the view after the delay in ms. */
    public static void animateAfterDelay(Context context, View view, int animRes, int delay) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        // The delay becomes the animation's start offset, counted from this call.
        animation.setStartOffset(delay);
        view.startAnimation(animation);
    }
}
