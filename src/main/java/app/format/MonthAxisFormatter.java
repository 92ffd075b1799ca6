/*
 * Turns the year chart's x values into month abbreviations.
 */
package app.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * X-axis labels of the year line chart, whose points are the months at x = 1..12: 1 gives "Jan",
 * 12 gives "Dec", any other value "".
 */
public final class MonthAxisFormatter extends ValueFormatter {

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    @Override
    public String getFormattedValue(float value) {
        // Rounding lets near-integer values map to a month: 0.6 gives 1, "Jan", while 12.5 rounds
        // to 13 and so gives "".
        int month = Math.round(value);
        return month >= 1 && month <= 12 ? MONTHS[month - 1] : "";
    }
}
