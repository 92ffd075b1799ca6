/*
 * Builds the report screen's focus charts for the period chosen in the host fragment's time
 * spinner: position 1 is a week, 2 a month, and any other position takes the year path when
 * loading. As an AsyncTask, onPreExecute shows the loading animations on the UI thread,
 * doInBackground queries the repository once per date string in the host's week, month or year
 * list, and onPostExecute turns the returned ChartDataBundle into a line chart of minutes per
 * period and a pie chart of minutes per category. All state lives in the host fragment, which the
 * task reads on both threads and writes only from the UI-thread callbacks.
 */
package app.chart;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.rendalin.zone.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.format.MonthAxisFormatter;
import app.model.ChartDataBundle;
import app.model.FocusSession;
import app.util.DateUtils;
import androidx.core.content.ContextCompat;

/**
 * One-shot loader bound to a single fragment; AsyncTask allows each instance to be executed only
 * once, so every refresh of the report needs a new ChartLoadTask.
 */
public final class ChartLoadTask extends AsyncTask<Void, String, ChartDataBundle> {
    /**
     * Every view, date list and the repository are reached through this reference; doInBackground
     * reads the spinner, date lists and repository from the worker thread, while the two UI
     * callbacks change the views.
     */
    public final ReportFragment host;

    public ChartLoadTask(ReportFragment host) {
        this.host = host;
    }

    /**
     * Produces one bar entry per date string in the selected list, holding that period's total
     * minutes, plus the flat list of every session loaded; the pie chart later regroups that flat
     * list by category, so sessions are kept rather than just their totals.
     */
    @Override
    public final ChartDataBundle doInBackground(Void... voids) {
        ChartDataBundle dataBundle;
        // Position 1 is the week range; its list is expected to hold seven date strings, since
        // onPostExecute reads entries 0 and 6 for the title.
        if (host.timeSpinner.getSelectedItemPosition() == 1) {
            ArrayList<String> weekList = host.weekList;
            ArrayList<BarEntry> oneWeekData = new ArrayList<>();
            ArrayList<Integer> roundedValues = new ArrayList<>();
            ArrayList<FocusSession> allSessions = new ArrayList<>();
            int i = 0;
            int timeSum = 0;
            while (i < weekList.size()) {
                // One repository query per date string, so a week costs seven queries and a month
                // about thirty; the sessions returned for each date are also appended to
                // allSessions in list order.
                ArrayList<FocusSession> sessions = host.statsRepository.loadTimerRecords(weekList.get(i));
                allSessions.addAll(sessions);
                // Minutes are summed as a float because the bar entry takes floats; for example
                // sessions of 25, 10 and 15 minutes give a bar of height 50.
                float sum = 0;
                for (int j = 0; j < sessions.size(); j++) {
                    sum += (float) sessions.get(j).minutes;
                    int count = sessions.get(j).sessionCount;
                }
                // x is the period's index from 0, the index of its axis label (Sun..Sat). The line
                // chart later reuses these x values unchanged.
                oneWeekData.add(new BarEntry(i++, sum));
                roundedValues.add(Math.round(sum));
                timeSum = (int) (timeSum + sum);
            }
            // determine average focus time
            Math.round((double) timeSum / weekList.size());
            // Both the per-period totals and the combined sessions go back to the UI thread in one
            // bundle, so onPostExecute makes no further per-period queries.
            dataBundle = new ChartDataBundle(oneWeekData, allSessions);
        }
        else if (host.timeSpinner.getSelectedItemPosition() == 2) {
            ArrayList<String> monthList = host.monthList;
            ArrayList<BarEntry> oneMonthData = new ArrayList<>();
            ArrayList<Integer> roundedValues = new ArrayList<>();
            ArrayList<FocusSession> allSessions = new ArrayList<>();
            int i = 0;
            int timeSum = 0;
            while (i < monthList.size()) {
                ArrayList<FocusSession> sessions = host.statsRepository.loadTimerRecords(monthList.get(i));
                allSessions.addAll(sessions);
                float sum = 0;
                for (int j = 0; j < sessions.size(); j++) {
                    sum += (float) sessions.get(j).minutes;
                    int count = sessions.get(j).sessionCount;
                }
                oneMonthData.add(new BarEntry(i++, sum));
                roundedValues.add(Math.round(sum));
                timeSum = (int) (timeSum + sum);
            }
            // determine average focus time
            Math.round((double) timeSum / monthList.size());
            dataBundle = new ChartDataBundle(oneMonthData, allSessions);
        }
        else {
            ArrayList<String> yearList = host.yearList;
            ArrayList<BarEntry> oneYearData = new ArrayList<>();
            new ArrayList<Integer>();
            ArrayList<FocusSession> allSessions = new ArrayList<>();
            int i = 0;
            while (i < yearList.size()) {
                ArrayList<FocusSession> sessions = host.statsRepository.loadTimerRecords(yearList.get(i));
                allSessions.addAll(sessions);
                float sum = 0;
                for (int j = 0; j < sessions.size(); j++) {
                    sum += (float) sessions.get(j).minutes;
                    int count = sessions.get(j).sessionCount;
                }
                // The pre-increment numbers year entries from 1, so the first period sits at x =
                // 1, while the week and month entries start at x = 0.
                oneYearData.add(new BarEntry(++i, sum));
            }
            // determine average focus time
            Math.round((double) 0 / yearList.size());
            dataBundle = new ChartDataBundle(oneYearData, allSessions);
        }
        return dataBundle;
    }

    /**
     * Runs on the UI thread with the bundle from doInBackground, but reads the spinner again to
     * pick the branch, so the layout follows whatever is selected at this moment.
     */
    @Override
    public final void onPostExecute(ChartDataBundle dataBundle) {
        // Both loading animations are stopped and hidden before any branch runs, so for a position
        // outside 1 to 3 this is all the method does.
        host.loadAnimation.cancelAnimation();
        host.loadAnimation.setVisibility(View.INVISIBLE);
        host.loadAnimation2.cancelAnimation();
        host.loadAnimation2.setVisibility(View.INVISIBLE);

        // Week range: a line of daily minutes labelled Sun to Sat, the category pie, and a title
        // spanning the first and seventh date strings.
        if (host.timeSpinner.getSelectedItemPosition() == 1) {

            ////////////////////////////////////////////////////
            /// WEEK LINE
            ////////////////////////////////////////////////////

            ArrayList<String> weekList = host.weekList;

            // The same chart views are reused for every range, so old data is cleared before new
            // data is set.
            host.lineChart.clear();
            host.pieChart2.clear();
            host.pieChart1.clear();
            host.lineChart.setVisibility(View.VISIBLE);
            host.pieChart2.setVisibility(View.VISIBLE);
            // pieChart1 is cleared and kept invisible in every branch; only pieChart2 shows the
            // category split.
            host.pieChart1.setVisibility(View.INVISIBLE);

            // The two summary cards always show today's minutes and session count, taken from the
            // repository for the formatted current time, whatever range is selected.
            String q = DateUtils.formatDate(System.currentTimeMillis());
            long minutes = host.statsRepository.sumMinutes(q);
            int total = host.statsRepository.sumSessionCount(q);

            host.card1Value.setText(minutes+"");
            host.card2Value.setText(total+"");

            ArrayList<Entry> values2 = new ArrayList<>();
            // Each bar entry from doInBackground is copied into a line Entry, with its c field as
            // x and its a field as y, so x positions carry over unchanged from the background
            // pass.
            for (int i = 0; i < dataBundle.barEntries.size(); i++) {
                float val = (float) dataBundle.barEntries.get(i).a;
                float xAxis = (float) dataBundle.barEntries.get(i).c;
                values2.add(new Entry(xAxis, val));
            }
            //add entries to dataset
            LineDataSet set1 = new LineDataSet(values2);
            set1.setHighlightEnabled(false);

            set1.setDrawCircles(false);
            set1.setColor(ContextCompat.getColor(host.context, R.color.main_yellow));
            set1.setDrawCircleHole(false);
            set1.setCircleColor(ContextCompat.getColor(host.context, R.color.dark_yellow));

            set1.setHighLightColor(ContextCompat.getColor(host.context, R.color.dark_yellow));
            set1.setDrawValues(false);
            set1.B = 3;
            // Cubic intensity 0.1 gives only a slight curve between points, and a fill alpha of 30
            // out of 255 leaves the area under the line faint.
            set1.setCubicIntensity(0.1f);
            set1.setDrawFilled(true);
            set1.setFillColor(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            set1.setFillAlpha(30);


            LineData data = new LineData(set1);
            host.lineChart.setData(data);
            ArrayList<String> existingDatesList_graph = new ArrayList<>();
            existingDatesList_graph.add("Sun");
            existingDatesList_graph.add("Mon");
            existingDatesList_graph.add("Tue");
            existingDatesList_graph.add("Wed");
            existingDatesList_graph.add("Thu");
            existingDatesList_graph.add("Fri");
            existingDatesList_graph.add("Sat");

            // IndexAxisValueFormatter maps x to the label at that index, so x = 0 prints "Sun" and
            // x = 6 prints "Sat"; the labels are fixed and are not read from weekList, so they
            // match the data only by position.
            host.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(existingDatesList_graph));
            // Granularity 1 limits the axis to whole x values, so each label prints once instead
            // of repeating at fractional positions.
            host.lineChart.getXAxis().setGranularity(1f);
            host.lineChart.getXAxis().setGranularityEnabled(true);
            host.lineChart.getXAxis().setLabelCount(existingDatesList_graph.size());
            host.lineChart.getXAxis().e = -1;
            host.lineChart.getAxisLeft().e = -1;
            host.lineChart.getXAxis().z = 2;
            host.lineChart.getXAxis().setDrawGridLines(false);
            host.lineChart.getAxisLeft().setDrawGridLines(true);
            host.lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);

            host.lineChart.getAxisRight().setDrawGridLines(false);
            host.lineChart.getAxisRight().a = (false);
            host.lineChart.getXAxis().setDrawAxisLine(false);
            host.lineChart.getLegend().a = (false);
            host.lineChart.getDescription().a = (false);
            // Touch, drag and every form of scaling are turned off, so the chart is a static image
            // of the data.
            host.lineChart.setTouchEnabled(false);
            host.lineChart.setDragEnabled(false);
            host.lineChart.setScaleEnabled(false);
            host.lineChart.setScaleXEnabled(false);
            host.lineChart.setScaleYEnabled(false);
            host.lineChart.setPinchZoom(false);
            host.lineChart.invalidate();


            ////////////////////////////////////////////////////
            /// WEEK PIE
            ////////////////////////////////////////////////////

            ArrayList<PieEntry> yValues2 = new ArrayList<PieEntry>();
            ArrayList<String> labels = new ArrayList<String>();
            ArrayList<FocusSession> sessionList = dataBundle.sessions;

            // Collects each distinct category once, in the order it first appears; labels.contains
            // makes this quadratic in the number of sessions.
            for (int i = 0; i < sessionList.size(); i++) {
                String currentLabel = sessionList.get(i).category;
                if (!labels.contains(currentLabel)) {
                    labels.add(currentLabel);
                }
            }
            // For each category, the minutes of all sessions with that category are added up;
            // sessions (Work, 25), (Read, 10), (Work, 15) give the slices Work = 40 and Read = 10.
            // A session with a null category would throw at equals.
            for (int i = 0; i < labels.size(); i++) {
                String currentLabel = labels.get(i);
                float sum = 0;
                for (int j = 0; j < sessionList.size(); j++) {
                    String label = sessionList.get(j).category;
                    if (label.equals(currentLabel)) {
                        sum+= sessionList.get(j).minutes;
                    }
                }
                yValues2.add(new PieEntry(currentLabel, sum));
            }
            new DecimalFormat("0.0");

            // Five colours are provided and the data set reuses them cyclically, so a sixth slice
            // gets the first colour again.
            ArrayList<Integer> colors2 = new ArrayList<>();
            colors2.add(ContextCompat.getColor(host.context, R.color.main_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.dark_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark_light));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark));

            PieDataSet set = new PieDataSet(yValues2);
            set.setColors(colors2);
            set.setDrawValues(true);
            set.u = true;

            // With more than five categories, so more slices than distinct colours, the set's i()
            // is called as well.
            if (labels.size() > 5) {
                set.i();
            }
            PieData data2 = new PieData(set);
            data2.calcMinMax();
            data2.getEntryCount();
            host.pieChart2.setEntryLabelTextSize(8);
            host.pieChart2.setEntryLabelColor(Color.WHITE);
            host.pieChart2.setDrawHoleEnabled(false);
            host.pieChart2.setHoleRadius(3f);
            host.pieChart2.setHoleColor(Color.WHITE);
            host.pieChart2.setUsePercentValues(false);
            host.pieChart2.setDrawEntryLabels(true);
            host.pieChart2.setCenterTextSize(8f);
            host.pieChart2.getDescription().a = false;
            host.pieChart2.getLegend().e = ContextCompat.getColor(host.context, R.color.white);
            host.pieChart2.getLegend().h = 1;
            host.pieChart2.getLegend().g = 1;
            host.pieChart2.getLegend().i = 2;
            host.pieChart2.notifyDataSetChanged();
            host.pieChart2.invalidate();
            // setData comes after the styling calls and is the last call made on pieChart2 in this
            // branch.
            host.pieChart2.setData(data2);

            // The title compares the first three characters of the first and seventh date strings;
            // each string must contain a comma, since indexOf returning -1 would make substring
            // throw.
            String startDay = weekList.get(0).substring(0, 3);
            String endDay = weekList.get(6).substring(0, 3);
            String startYear = weekList.get(0).substring(weekList.get(0).indexOf(",") + 1);
            String endYear = weekList.get(6).substring(weekList.get(6).indexOf(",") + 1);
            String weekTitle = null;
            // When those prefixes match, the end of the range keeps only the seventh string from
            // index 4 up to its comma, followed by a comma and the text after its comma; otherwise
            // the whole seventh string is appended after " - ".
            if (startDay.equals(endDay)) {
                weekTitle = weekList.get(0).substring(0, weekList.get(0).indexOf(",")) + " - " +
                        weekList.get(6).substring(4, weekList.get(6).indexOf(",")) + "," + endYear;
            } else {
                weekTitle = weekList.get(0).substring(0, weekList.get(0).indexOf(",")) + " - " +
                        weekList.get(6);
            }
            host.rangeText.setText(weekTitle);

            // No sessions in the whole period: the charts built above are hidden, the
            // nothing_found animation plays, and subChartLayout2 is set to GONE so it also gives
            // up its space.
            if (dataBundle.sessions.size() == 0) {
                host.loadAnimation.setVisibility(View.VISIBLE);
                host.loadAnimation.setAnimation(R.raw.nothing_found);
                host.loadAnimation.playAnimation();
                host.subChartLayout2.setVisibility(View.GONE);
                host.lineChart.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("No Data Found");
            } else {
                // This branch must restore visibility explicitly, because an earlier empty result
                // in any range may have left these views hidden.
                host.subChartLayout2.setVisibility(View.VISIBLE);
                host.lineChart.setVisibility(View.VISIBLE);
                host.loadAnimation.cancelAnimation();
                host.loadAnimation.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("Focus Time (min)");
            }
        }
        else if (host.timeSpinner.getSelectedItemPosition() == 2) {

            ////////////////////////////////////////////////////
            /// MONTH LINE
            ////////////////////////////////////////////////////

            ArrayList<String> monthList = host.monthList;

            host.lineChart.clear();
            host.pieChart2.clear();
            host.pieChart1.clear();
            host.lineChart.setVisibility(View.VISIBLE);
            host.pieChart2.setVisibility(View.VISIBLE);
            host.pieChart1.setVisibility(View.INVISIBLE);

            String q = DateUtils.formatDate(System.currentTimeMillis());
            long minutes = host.statsRepository.sumMinutes(q);
            int total = host.statsRepository.sumSessionCount(q);

            host.card1Value.setText(minutes+"");
            host.card2Value.setText(total+"");

            ArrayList<Entry> values2 = new ArrayList<>();
            for (int i = 0; i < dataBundle.barEntries.size(); i++) {
                float val = (float) dataBundle.barEntries.get(i).a;
                float xAxis = (float) dataBundle.barEntries.get(i).c;
                values2.add(new Entry(xAxis, val));
            }
            //add entries to dataset
            LineDataSet set1 = new LineDataSet(values2);
            set1.setHighlightEnabled(false);

            set1.setDrawCircles(false);
            set1.setColor(ContextCompat.getColor(host.context, R.color.main_yellow));
            set1.setDrawCircleHole(false);
            set1.setCircleColor(ContextCompat.getColor(host.context, R.color.dark_yellow));

            set1.setHighLightColor(ContextCompat.getColor(host.context, R.color.dark_yellow));
            set1.setDrawValues(false);
            set1.B = 3;
            set1.setCubicIntensity(0.1f);
            set1.setDrawFilled(true);
            set1.setFillColor(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            set1.setFillAlpha(30);


            LineData data = new LineData(set1);
            host.lineChart.setData(data);
            ArrayList<String> existingDatesList_graph = new ArrayList<>();
            // Labels run from "1" to the entry count, so x = 0 is labelled "1"; for a 30-day
            // month, x = 29 prints "30".
            for (int i = 1; i <= values2.size(); i++) {
                existingDatesList_graph.add((i) + "");
            }

            host.lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(existingDatesList_graph));
            host.lineChart.getXAxis().setGranularity(1f);
            host.lineChart.getXAxis().setGranularityEnabled(true);
            // Integer division spaces the labels out: 30 or 31 entries give 6 labels, while fewer
            // than 5 entries give a label count of 0.
            int d = (existingDatesList_graph.size()/ 5);
            host.lineChart.getXAxis().setLabelCount(d);
            host.lineChart.getXAxis().z = 2;
            host.lineChart.getXAxis().e = -1;
            host.lineChart.getAxisLeft().e = -1;
            host.lineChart.getXAxis().setDrawGridLines(false);
            host.lineChart.getAxisLeft().setDrawGridLines(true);
            host.lineChart.getAxisRight().setDrawGridLines(false);
            host.lineChart.getAxisRight().a = (false);
            host.lineChart.getXAxis().setDrawAxisLine(false);
            host.lineChart.getLegend().a = (false);
            host.lineChart.getDescription().a = (false);
            host.lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            host.lineChart.setTouchEnabled(false);
            host.lineChart.setDragEnabled(false);
            host.lineChart.setScaleEnabled(false);
            host.lineChart.setScaleXEnabled(false);
            host.lineChart.setScaleYEnabled(false);
            host.lineChart.setPinchZoom(false);
            // fitScreen resets any zoom or offset left on the shared chart, so the new data fills
            // the view.
            host.lineChart.fitScreen();
            host.lineChart.invalidate();


            ////////////////////////////////////////////////////
            /// MONTH PIE
            ////////////////////////////////////////////////////

            ArrayList<PieEntry> yValues2 = new ArrayList<PieEntry>();
            ArrayList<String> labels = new ArrayList<String>();
            ArrayList<FocusSession> sessionList = dataBundle.sessions;

            for (int i = 0; i < sessionList.size(); i++) {
                String currentLabel = sessionList.get(i).category;
                if (!labels.contains(currentLabel)) {
                    labels.add(currentLabel);
                }
            }
            for (int i = 0; i < labels.size(); i++) {
                String currentLabel = labels.get(i);
                float sum = 0;
                for (int j = 0; j < sessionList.size(); j++) {
                    String label = sessionList.get(j).category;
                    if (label.equals(currentLabel)) {
                        sum+= sessionList.get(j).minutes;
                    }
                }
                yValues2.add(new PieEntry(currentLabel, sum));
            }
            new DecimalFormat("0.0");

            ArrayList<Integer> colors2 = new ArrayList<>();
            colors2.add(ContextCompat.getColor(host.context, R.color.main_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.dark_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark_light));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark));

            PieDataSet set = new PieDataSet(yValues2);
            set.setColors(colors2);
            set.setDrawValues(true);
            set.u = true;

            if (labels.size() > 5) {
                set.i();
            }
            PieData data2 = new PieData(set);
            data2.calcMinMax();
            data2.getEntryCount();
            host.pieChart2.setEntryLabelTextSize(8);
            host.pieChart2.setEntryLabelColor(Color.WHITE);
            host.pieChart2.setDrawHoleEnabled(false);
            host.pieChart2.setHoleRadius(3f);
            host.pieChart2.setHoleColor(Color.WHITE);
            host.pieChart2.setUsePercentValues(false);
            host.pieChart2.setDrawEntryLabels(true);
            host.pieChart2.setCenterTextSize(8f);
            host.pieChart2.getDescription().a = false;
            host.pieChart2.getLegend().e = ContextCompat.getColor(host.context, R.color.white);
            host.pieChart2.getLegend().h = 1;
            host.pieChart2.getLegend().g = 1;
            host.pieChart2.getLegend().i = 2;
            host.pieChart2.notifyDataSetChanged();
            host.pieChart2.invalidate();
            host.pieChart2.setData(data2);
            // The month title is the first three characters of the first date string followed by
            // everything from index 7 on, which requires that string to be at least seven
            // characters long.
            String monthTitle = monthList.get(0).substring(0, 3) +
                    monthList.get(0).substring(7);
            host.rangeText.setText(monthTitle);

            if (dataBundle.sessions.size() == 0) {
                host.loadAnimation.setVisibility(View.VISIBLE);
                host.loadAnimation.setAnimation(R.raw.nothing_found);
                host.loadAnimation.playAnimation();
                host.subChartLayout2.setVisibility(View.GONE);
                host.lineChart.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("No Data Found");
            } else {
                host.subChartLayout2.setVisibility(View.VISIBLE);
                host.lineChart.setVisibility(View.VISIBLE);
                host.loadAnimation.cancelAnimation();
                host.loadAnimation.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("Focus Time (min)");
            }
        }
        else if (host.timeSpinner.getSelectedItemPosition() == 3) {

            ////////////////////////////////////////////////////
            /// YEAR LINE
            ////////////////////////////////////////////////////

            ArrayList<String> yearList = host.yearList;

            host.lineChart.clear();
            host.pieChart2.clear();
            host.pieChart1.clear();
            host.lineChart.setVisibility(View.VISIBLE);
            host.pieChart2.setVisibility(View.VISIBLE);
            host.pieChart1.setVisibility(View.INVISIBLE);

            String q = DateUtils.formatDate(System.currentTimeMillis());
            long minutes = host.statsRepository.sumMinutes(q);
            int total = host.statsRepository.sumSessionCount(q);

            host.card1Value.setText(minutes+"");
            host.card2Value.setText(total+"");

            ArrayList<Entry> values2 = new ArrayList<>();
            for (int i = 0; i < dataBundle.barEntries.size(); i++) {
                float val = (float) dataBundle.barEntries.get(i).a;
                float xAxis = (float) dataBundle.barEntries.get(i).c;
                values2.add(new Entry(xAxis, val));
            }
            //add entries to dataset
            LineDataSet set1 = new LineDataSet(values2);
            set1.setHighlightEnabled(false);

            set1.setDrawCircles(false);
            set1.setColor(ContextCompat.getColor(host.context, R.color.main_yellow));
            set1.setDrawCircleHole(false);
            set1.setCircleColor(ContextCompat.getColor(host.context, R.color.dark_yellow));

            set1.setHighLightColor(ContextCompat.getColor(host.context, R.color.dark_yellow));
            set1.setDrawValues(false);
            set1.B = 3;
            set1.setCubicIntensity(0.1f);
            set1.setDrawFilled(true);
            set1.setFillColor(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            set1.setFillAlpha(30);


            LineData data = new LineData(set1);
            host.lineChart.setData(data);


            // The year axis uses MonthAxisFormatter instead of a label list. It is passed a
            // fixed 4 rather than a value derived from the entry count.
            host.lineChart.getXAxis().setValueFormatter(new MonthAxisFormatter());

            DecimalFormat decimalFormat = new DecimalFormat("###,###,##0");

            host.lineChart.getXAxis().setLabelCount(4);
            host.lineChart.getXAxis().z = 2;
            host.lineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
            host.lineChart.getXAxis().e = -1;
            host.lineChart.getAxisLeft().e = -1;
            host.lineChart.getXAxis().setDrawGridLines(false);
            host.lineChart.getAxisLeft().setDrawGridLines(true);
            host.lineChart.getAxisRight().setDrawGridLines(false);
            host.lineChart.getAxisRight().a = (false);
            host.lineChart.getXAxis().setDrawAxisLine(false);
            host.lineChart.getLegend().a = (false);
            host.lineChart.getDescription().a = (false);

            host.lineChart.setTouchEnabled(false);
            host.lineChart.setDragEnabled(false);
            host.lineChart.setScaleEnabled(false);
            host.lineChart.setScaleXEnabled(false);
            host.lineChart.setScaleYEnabled(false);
            host.lineChart.setPinchZoom(false);
            host.lineChart.fitScreen();
            host.lineChart.invalidate();


            ////////////////////////////////////////////////////
            /// YEAR PIE
            ////////////////////////////////////////////////////

            ArrayList<PieEntry> yValues2 = new ArrayList<PieEntry>();
            ArrayList<String> labels = new ArrayList<String>();
            ArrayList<FocusSession> sessionList = dataBundle.sessions;

            for (int i = 0; i < sessionList.size(); i++) {
                String currentLabel = sessionList.get(i).category;
                if (!labels.contains(currentLabel)) {
                    labels.add(currentLabel);
                }
            }
            for (int i = 0; i < labels.size(); i++) {
                String currentLabel = labels.get(i);
                float sum = 0;
                for (int j = 0; j < sessionList.size(); j++) {
                    String label = sessionList.get(j).category;
                    if (label.equals(currentLabel)) {
                        sum+= sessionList.get(j).minutes;
                    }
                }
                yValues2.add(new PieEntry(currentLabel, sum));
            }
            new DecimalFormat("0.0");

            ArrayList<Integer> colors2 = new ArrayList<>();
            colors2.add(ContextCompat.getColor(host.context, R.color.main_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.dark_yellow));
            colors2.add(ContextCompat.getColor(host.context, R.color.yellow_tint_solid));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark_light));
            colors2.add(ContextCompat.getColor(host.context, R.color.main_dark));

            PieDataSet set = new PieDataSet(yValues2);
            set.setColors(colors2);
            set.setDrawValues(true);
            set.u = true;

            if (labels.size() > 5) {
                set.i();
            }
            PieData data2 = new PieData(set);
            data2.calcMinMax();
            data2.getEntryCount();
            host.pieChart2.setEntryLabelTextSize(8);
            host.pieChart2.setEntryLabelColor(Color.WHITE);
            host.pieChart2.setDrawHoleEnabled(false);
            host.pieChart2.setHoleRadius(3f);
            host.pieChart2.setHoleColor(Color.WHITE);
            host.pieChart2.setUsePercentValues(false);
            host.pieChart2.setDrawEntryLabels(true);
            host.pieChart2.setCenterTextSize(8f);
            host.pieChart2.getDescription().a = false;
            host.pieChart2.getLegend().e = ContextCompat.getColor(host.context, R.color.white);
            host.pieChart2.getLegend().h = 1;
            host.pieChart2.getLegend().g = 1;
            host.pieChart2.getLegend().i = 2;
            host.pieChart2.notifyDataSetChanged();
            host.pieChart2.invalidate();
            host.pieChart2.setData(data2);

            String weekTitle = null;
            // The year title is the first date string from index 8 onward, so that string must be
            // at least eight characters long.
            weekTitle = yearList.get(0).substring(8);

            host.rangeText.setText(weekTitle);

            if (dataBundle.sessions.size() == 0) {
                host.loadAnimation.setVisibility(View.VISIBLE);
                host.loadAnimation.setAnimation(R.raw.nothing_found);
                host.loadAnimation.playAnimation();
                host.subChartLayout2.setVisibility(View.GONE);
                host.lineChart.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("No Data Found");
            } else {
                host.subChartLayout2.setVisibility(View.VISIBLE);
                host.lineChart.setVisibility(View.VISIBLE);
                host.loadAnimation.cancelAnimation();
                host.loadAnimation.setVisibility(View.INVISIBLE);
                host.chart1Title.setText("Focus Time (min)");
            }
        }

        super.onPostExecute(dataBundle);
    }

    /**
     * Runs on the UI thread before doInBackground starts: all three charts are hidden and both
     * views play the loading animation until onPostExecute stops them.
     */
    @Override
    public final void onPreExecute() {
        host.loadAnimation.setVisibility(View.VISIBLE);
        host.loadAnimation2.setVisibility(View.VISIBLE);
        // The charts stay hidden while loading, so stale data from the previous range is not shown
        // next to the spinner.
        host.lineChart.setVisibility(View.INVISIBLE);
        host.pieChart1.setVisibility(View.INVISIBLE);
        host.pieChart2.setVisibility(View.INVISIBLE);
        host.loadAnimation.setAnimation(R.raw.loading);
        host.loadAnimation2.setAnimation(R.raw.loading);
        host.loadAnimation.setVisibility(View.VISIBLE);
        host.loadAnimation2.setVisibility(View.VISIBLE);
        host.loadAnimation.playAnimation();
        host.loadAnimation2.playAnimation();
        super.onPreExecute();
    }
}
