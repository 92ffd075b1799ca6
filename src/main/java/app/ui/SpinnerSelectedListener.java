/*
 * Reloads the report chart when the range spinner changes, choosing a day load on this thread or a
 * background ChartLoadTask by position.
 */
package app.ui;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import app.chart.ChartLoadTask;
import app.chart.ReportFragment;

/**
 * The report screen's range spinner: position 0 loads the day view on this thread, positions 1-3
 * (week, month, year) load through a ChartLoadTask. It also does the first load, since the
 * spinner reports its initial selection once it is laid out.
 */
public final class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

    public final int code;
    public final ReportFragment fragment;

    public SpinnerSelectedListener(ReportFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            // The day view always opens on todayKey, whatever day was shown before.
            fragment.loadChartForDate(fragment.todayKey);
        } else {
            // THREAD_POOL_EXECUTOR runs tasks in parallel, so quick range changes can start loads
            // that overlap.
            new ChartLoadTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
