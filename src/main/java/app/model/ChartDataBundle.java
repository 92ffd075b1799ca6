/*
 * Carries the bar entries and the loaded sessions of one chart range as a single return value.
 * Both lists are stored as given, not copied, and neither reference can be reassigned.
 */
package app.model;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * What ChartLoadTask hands from its worker thread to onPostExecute: one entry per period of the
 * range (x its label index: from 0 for a week or month, 1..12 for a year; y the focused minutes) and every session loaded for the range.
 */
public final class ChartDataBundle {
    public final ArrayList<BarEntry> barEntries;
    public final ArrayList<FocusSession> sessions;

    public ChartDataBundle(ArrayList<BarEntry> barEntries, ArrayList<FocusSession> sessions) {
        this.barEntries = barEntries;
        this.sessions = sessions;
    }
}
