/*
 * Drives the Report tab of MainActivity under Robolectric. Each test writes focus rows through
 * TimerDatabase, opens the tab, then reads the ReportFragment's cards, charts, range text and
 * dialogs. Day keys come from KEY, so they match the rows written by save and the lists that
 * DateUtils returns. The @Before hook makes ChartLoadTask's background part run inline, and
 * AppRun.idle is called after every click, pick or spinner change before any result is read. line,
 * label and pie turn chart data into plain lists and strings, and pick, range and step drive the
 * date picker, the spinner and the arrows.
 */
package com.rendalin.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import app.chart.ReportFragment;
import app.data.MotivationQuotes;
import app.model.FocusSession;
import app.storage.TimerDatabase;
import app.util.DateUtils;

/** The Report screen (ReportFragment, ChartLoadTask, StreakClickListener) over Zone.db. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Pattern of the day keys that rows are saved under and that weekList and DateUtils use: short
     * month name, two-digit day and year, in the default locale.
     */
    static final SimpleDateFormat KEY = new SimpleDateFormat("MMM dd, yyyy");
    MainActivity main;
    ReportFragment f;

    /**
     * Runs before each test, so even the first chart load is synchronous.
     */
    @Before
    public void runTasksInPlace() {
        // ChartLoadTask's background part runs at once; its result is posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Saves through the app's counters: the first save makes the row (0 sessions, 1 min), each later one with 2s adds one to both. */
    static void save(String day, String category, int more) {
        TimerDatabase db = new TimerDatabase(AppRun.app(), 1);
        // i runs from 0 to more inclusive, so there are more+1 saves: more 2 gives a row of 2
        // sessions and 3 minutes, and more 0 leaves a row of 0 sessions and 1 minute.
        for (int i = 0; i <= more; i++) db.saveFocusSession(new FocusSession(2, 2, "1", day, category));
        db.close();
    }

    static String daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        // A negative add steps back n days and lets Calendar carry the change across month and
        // year ends.
        c.add(Calendar.DATE, -n);
        return KEY.format(c.getTime());
    }

    void openReport(boolean premium) {
        // Set before startMain, so the activity starts with this premium state.
        AppRun.prefs().setPremium(premium);
        main = AppRun.startMain().get();
        main.bottomNav.getItemById(R.id.nav_stats).performClick();
        AppRun.idle();
        // Read after idle, so the field holds the fragment whose charts have loaded.
        f = main.statsFragment;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    /** The x-axis label under a point of the line chart. */
    static String label(ReportFragment f, int point) {
        // Passes the point's stored value from the first data set through the x-axis formatter, so
        // the result is the text the axis draws there.
        return f.lineChart.getXAxis().getValueFormatter().getFormattedValue(f.lineChart.getData().sets.get(0).entries.get(point).c);
    }

    static List<Float> line(ReportFragment f) {
        List<Float> out = new ArrayList<>();
        for (Entry e : f.lineChart.getData().sets.get(0).entries) out.add(e.a);
        return out;
    }

    static String pie(PieChart chart) {
        TreeMap<String, Float> slices = new TreeMap<>();
        // A TreeMap sorts by label, so the string is the same whatever order the slices come in,
        // e.g. "{Study=3.0, Work=8.0}".
        for (PieEntry e : chart.getData().getDataSet().entries) slices.put(e.label, e.a);
        return slices.toString();
    }

    static Intent chosen(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Fails unless the app started a chooser; the intent wrapped inside the chooser is
        // returned.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Picks a day in the date picker the range text opens (month from 0, as DatePicker gives it). */
    void pick(int year, int month, int day) {
        f.rangeText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button applies the picked date; the following idle lets the fragment reload
        // its range.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    void range(int position) {
        f.timeSpinner.setSelection(position);
        AppRun.idle();
    }

    void step(View arrow, String title) {
        arrow.performClick();
        AppRun.idle();
        // Each arrow click is checked against the range title it should lead to.
        assertEquals(title, text(f.rangeText));
    }

    /**
     * Today holds 3 Work minutes with 2 sessions and 1 Study minute with 0 sessions, so the cards
     * read 4 minutes and 2 sessions. Sessions today and on the two days before give a 3-day
     * streak.
     */
    @Test
    public void reportShowsTodayStreakQuoteAndWeek() {
        save(daysAgo(0), "Work", 2);
        save(daysAgo(0), "Study", 0);
        save(daysAgo(1), "Study", 1);
        save(daysAgo(2), "Work", 3);
        openReport(false);

        assertEquals("4", text(f.card1Value));
        assertEquals("2", text(f.card2Value));
        String quote = text(f.motivationText);
        // The shown quote carries one wrapping character on each side, which is stripped before
        // looking it up among the default quotes.
        assertTrue(quote, MotivationQuotes.getDefaultQuotes().contains(quote.substring(1, quote.length() - 1)));
        assertEquals("3 days", text(f.streakPill));

        // The streak dialog's title and its share text both reuse the 3-day count.
        f.streakPill.performClick();
        assertTrue(f.dialog.isShowing());
        assertEquals("3 days", text(f.dialog.findViewById(com.bytedance.R.id.title)));
        f.dialog.findViewById(R.id.shareButton).performClick();
        assertTrue(chosen(main).getStringExtra(Intent.EXTRA_TEXT).startsWith("I completed focus sessions for 3 days in a row!"));
        // The motivation card shares the quote itself, followed by a newline.
        f.motivationLayout.performClick();
        assertTrue(chosen(main).getStringExtra(Intent.EXTRA_TEXT).startsWith(quote + "\n"));

        // The Week range (the spinner's start) has a point per day of this week, Sunday first.
        java.util.Map<String, float[]> saved = java.util.Map.of(daysAgo(0), new float[]{3, 1}, daysAgo(1), new float[]{0, 2}, daysAgo(2), new float[]{4, 0});
        List<Float> points = new ArrayList<>();
        TreeMap<String, Float> slices = new TreeMap<>();
        // The expected points and slices are rebuilt from weekList because the week depends on
        // today. Days without a row give a 0 point and no slice.
        for (Object day : f.weekList) {
            float[] minutes = saved.getOrDefault(day, new float[2]); // Work, Study
            points.add(minutes[0] + minutes[1]);
            if (minutes[0] > 0) slices.merge("Work", minutes[0], Float::sum);
            if (minutes[1] > 0) slices.merge("Study", minutes[1], Float::sum);
        }
        assertTrue(f.weekList.contains(daysAgo(0)));
        assertEquals(points, line(f));
        assertEquals("Sun Sat", label(f, 0) + " " + label(f, 6));
        assertEquals(slices.toString(), pie(f.pieChart2));
        String sunday = (String) f.weekList.get(0), saturday = (String) f.weekList.get(6);
        // The title is Sunday's month and day, then, when Saturday is in the same month, only
        // Saturday's day and year; otherwise it is Saturday's full key.
        assertEquals(sunday.substring(0, 6) + " - " + (sunday.startsWith(saturday.substring(0, 3)) ? saturday.substring(4) : saturday), text(f.rangeText));
        assertEquals("Focus Time (min)", text(f.chart1Title));
    }

    /** Sessions around a year end, reached with the date picker and the arrows of a premium user. */
    static void saveYearEnd() {
        // By the counts in save, the week spanning the year end holds 2, 4 and 5 minutes on its
        // three stored days, with 8 Work and 3 Study minutes. The old year's December totals 6
        // minutes and the new year's January 5.
        save("Dec 30, 2026", "Work", 1);  // 2 min
        save("Dec 31, 2026", "Study", 2); // 3 min
        save("Dec 31, 2026", "Work", 0);  // 1 min
        save("Jan 01, 2027", "Work", 4);  // 5 min
    }

    @Test
    public void premiumWeeksAndDaysStepAcrossTheYearEnd() {
        saveYearEnd();
        // A stored quote is shown instead of the defaults.
        new app.storage.MotivationDatabase(AppRun.app()).insertMotivation("inapp", "Stored quote");
        openReport(true);
        assertEquals("\"Stored quote\"", text(f.motivationText));

        // Month 11 is December. Picking the year's last day selects its Sunday-to-Saturday week,
        // which runs into the next year, so the title names both months.
        pick(2026, 11, 31);
        assertEquals("Dec 27 - Jan 02, 2027", text(f.rangeText));
        assertEquals(List.of(0f, 0f, 0f, 2f, 4f, 5f, 0f), line(f));
        assertEquals("{Study=3.0, Work=8.0}", pie(f.pieChart2));
        // The week before has no rows, so the first chart title reads No Data Found and the second
        // chart's layout is hidden.
        step(f.dateBack, "Dec 20 - 26, 2026");
        assertEquals("No Data Found", text(f.chart1Title));
        assertEquals(View.GONE, f.subChartLayout2.getVisibility());
        step(f.dateForward, "Dec 27 - Jan 02, 2027");
        step(f.dateForward, "Jan 03 - 09, 2027");

        // Position 0 switches the report to single days, as the following asserts show.
        range(0);
        pick(2027, 0, 1);
        assertEquals("Jan 01, 2027", text(f.rangeText));
        // The new year's first day has only the Work row of five saves: 5 minutes and 4 sessions.
        assertEquals("5", text(f.card1Value));
        assertEquals("4", text(f.card2Value));
        assertEquals("{Work=5.0}", pie(f.pieChart1));
        step(f.dateBack, "Dec 31, 2026");
        assertEquals("Dec 31, 2026", text(f.todayTitle));
        // The day before holds Study 3 and Work 1 minutes. Its sessions are 2, from Study's three
        // saves; Work's single save adds none.
        assertEquals("{Study=3.0, Work=1.0}", pie(f.pieChart1));
        assertEquals("2", text(f.card2Value));
        step(f.dateForward, "Jan 01, 2027");
        step(f.dateForward, "Jan 02, 2027");
        assertEquals("No Data Found", text(f.chart1Title));
    }

    @Test
    public void premiumMonthsAndYearsStepAcrossTheYearEnd() {
        saveYearEnd();
        openReport(true);
        // Position 2 shows whole months, one point per day.
        range(2);
        pick(2026, 11, 31);
        assertEquals("Dec 2026", text(f.rangeText));
        List<Float> december = line(f);
        assertEquals(31, december.size());
        // The last three of December's 31 points carry the 2 and 4 minutes stored on its final two
        // days.
        assertEquals(List.of(0f, 2f, 4f), december.subList(28, 31));
        assertEquals("1 31", label(f, 0) + " " + label(f, 30));
        assertEquals("{Study=3.0, Work=3.0}", pie(f.pieChart2));
        step(f.dateForward, "Jan 2027");
        // January's first point carries the 5 minutes from the new year's first day.
        assertEquals(5f, line(f).get(0), 0);
        assertEquals(31, line(f).size());
        step(f.dateBack, "Dec 2026");
        step(f.dateBack, "Nov 2026");
        // November gives 30 points and has no rows.
        assertEquals(30, line(f).size());
        assertEquals("No Data Found", text(f.chart1Title));

        // Position 3 shows whole years; any picked day selects its year, with one point per month.
        range(3);
        pick(2026, 5, 15);
        assertEquals("2026", text(f.rangeText));
        assertEquals("Jan Dec", label(f, 0) + " " + label(f, 11));
        // December's point is 6, which is 2 + 3 + 1 minutes.
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 6f), line(f));
        step(f.dateForward, "2027");
        assertEquals(List.of(5f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f), line(f));
        assertEquals("{Work=5.0}", pie(f.pieChart2));
        step(f.dateBack, "2026");
        step(f.dateBack, "2025");
        assertEquals("No Data Found", text(f.chart1Title));
    }

    @Test
    public void freeUserWithoutSessionsGetsThePremiumSheetForOtherRanges() {
        openReport(false);
        assertEquals(View.INVISIBLE, f.streakPill.getVisibility());
        assertEquals("0", text(f.card1Value));
        assertEquals("No Data Found", text(f.chart1Title));
        String week = text(f.rangeText);
        for (View v : new View[]{f.dateBack, f.dateForward, f.rangeText}) {
            // The sheet is dismissed first, so isVisible reflects only the click that follows.
            // Both arrows and the range text open the premium sheet and leave the week unchanged.
            if (main.premiumSheet != null) main.premiumSheet.dismiss();
            AppRun.idle();
            v.performClick();
            AppRun.idle();
            assertTrue(main.premiumSheet.isVisible());
            assertEquals(week, text(f.rangeText));
        }
        // None of the three clicks opened a date picker.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof DatePickerDialog));
    }

    @Test
    public void streakStopsAtTheFirstDayWithoutSessions() {
        // The database is opened before the saves; getStreakDays is read through it after each
        // step.
        TimerDatabase db = new TimerDatabase(AppRun.app(), 1);
        save(daysAgo(1), "Work", 1);
        save(daysAgo(2), "Study", 1);
        save(daysAgo(4), "Work", 1);
        assertEquals(2, db.getStreakDays()); // today may be empty; three days ago ends it
        save(daysAgo(3), "Work", 0);         // a row without a finished session is no streak day
        assertEquals(2, db.getStreakDays());
        save(daysAgo(0), "Study", 1);
        save(daysAgo(3), "Work", 0);         // now one finished session three days ago
        // Today and days one to four each now have a finished session, so the streak is 5.
        assertEquals(5, db.getStreakDays());

        // Days five to eleven get one session each, which extends the streak to 12.
        for (int i = 5; i < 12; i++) save(daysAgo(i), "Work", 1);
        openReport(false);
        assertEquals("12 days", text(f.streakPill));
        f.streakPill.performClick();
        TextView title = f.dialog.findViewById(com.bytedance.R.id.title);
        assertTrue(text(title), !text(title).equals("12 days")); // from 10 days on it counts up over two seconds
        // Moves the clock past the two-second count-up, so the title settles on the final count.
        AppRun.idleFor(2500);
        assertEquals("12 days", text(title));
    }

    @Test
    public void rangeListsCrossMonthAndYearEnds() throws Exception {
        // A Saturday key gives its week from the Sunday before, across the year boundary.
        assertEquals(List.of("Dec 27, 2026", "Dec 28, 2026", "Dec 29, 2026", "Dec 30, 2026", "Dec 31, 2026", "Jan 01, 2027", "Jan 02, 2027"),
                DateUtils.getWeekList(DateUtils.parseDayKey("Jan 02, 2027")));
        // A Sunday key starts its own week.
        assertEquals("Jan 03, 2027", DateUtils.getWeekList(DateUtils.parseDayKey("Jan 03, 2027")).get(0));
        assertEquals("Dec 20, 2026", DateUtils.previousWeek("Dec 27, 2026").get(0));
        assertEquals("Jan 03, 2027", DateUtils.nextWeek("Dec 27, 2026").get(0));
        // The month before a leap-year March has 29 keys, the last being its 29th day.
        List<String> february = DateUtils.previousMonth("Mar 01, 2028");
        assertEquals(29, february.size());
        assertEquals("Feb 29, 2028", february.get(28));
        assertEquals("Jan 01, 2027", DateUtils.nextMonth("Dec 31, 2026").get(0));
        assertEquals("Dec 31, 2026", DateUtils.previousMonth("Jan 01, 2027").get(30));
        // The year list has one key per month with the day written as underscores; previousYear
        // and nextYear take such a key.
        List<String> year = DateUtils.getYearList(DateUtils.parseDayKey("Jul 04, 2027"));
        assertEquals(12, year.size());
        assertEquals("Jan __, 2027", year.get(0));
        assertEquals("Dec __, 2026", DateUtils.previousYear(year.get(0)).get(11));
        assertEquals("Jan __, 2028", DateUtils.nextYear(year.get(11)).get(0));
    }
}
