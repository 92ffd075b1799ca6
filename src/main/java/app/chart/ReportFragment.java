/*
 * Builds the report screen: onCreate opens the timer and motivation databases and works out
 * today's key and the week, month and year key lists, and onCreateView shows a random quote,
 * today's focus minutes, session count and streak, then hands each control to StreakClickListener
 * or SpinnerSelectedListener with an action code. A picked date reaches onDateSet, which forms a
 * "Mon DD, YYYY" key and, by spinner position, either redraws the day pie chart through
 * loadChartForDate or rebuilds one range list and starts ChartLoadTask. The public view and list
 * fields are the state those helpers share, and the views are only assigned in onCreateView.
 */
package app.chart;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import app.storage.MotivationDatabase;
import app.storage.TimerDatabase;
import app.ui.SpinnerSelectedListener;

import app.data.MotivationQuotes;

import prefs.PreferenceStore;
import analytics.AnalyticsLogger;
import helper.AnalyticsHelper;
import app.util.DateUtils;
import app.model.FocusSession;

/**
 * Acts as its own DatePickerDialog callback, so any date dialog given this fragment as listener
 * ends up in onDateSet.
 */
public class ReportFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    public MainActivity mainActivity;
    public Context context;
    public TimerDatabase statsRepository;
    public MotivationDatabase dbHelper;
    public AnalyticsLogger appConfig;
    public LottieAnimationView loadAnimation, loadAnimation2;
    public Dialog dialog;
    public ImageView homeIcon, dropIcon, dateBack, dateForward;
    public Button streakPill;
    public TextView todayTitle;
    public TextView card1Value, card2Value, chart1Title, rangeText;
    public Spinner timeSpinner;
    public PreferenceStore preferences;
    public ConstraintLayout motivationLayout, subChartLayout2;
    public PieChart pieChart1, pieChart2;
    public LineChart lineChart;
    public long streakDays;
    /**
     * Day-key lists for the week, month and year containing a reference time; onCreate fills them
     * for now, and onDateSet replaces the one matching the spinner before ChartLoadTask runs.
     */
    public ArrayList weekList, monthList, yearList;
    /**
     * Key of the day being viewed, first today's, then replaced by onDateSet when a date is picked
     * while the spinner is on position 0.
     */
    public String todayKey;

    public TextView motivationText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        mainActivity = (MainActivity) getActivity();
        AnalyticsHelper analytics = new AnalyticsHelper(context);
        appConfig = new AnalyticsLogger(context);
        preferences = new PreferenceStore(context);
        dbHelper = new MotivationDatabase(context);
        statsRepository = new TimerDatabase(context, 1);
        dialog = new Dialog(context);
        // One timestamp feeds every derived value, so the key and the three lists all describe the
        // same instant; if a DateUtils call throws, the fields not yet assigned stay null.
        long today = System.currentTimeMillis();
        try {
            todayKey = DateUtils.formatDate(today);
            weekList = DateUtils.getWeekList(today);
            monthList = DateUtils.getMonthList(today);
            yearList = DateUtils.getYearList(today);
        }
        catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mainActivity.setTitle("Report");
        View view = inflater.inflate(R.layout.fragment_report, null);

        motivationLayout = view.findViewById(R.id.motivationLayout);
        motivationText = view.findViewById(R.id.motivationText);
        homeIcon = view.findViewById(R.id.homeIcon);
        streakPill = view.findViewById(R.id.streakPill);
        ConstraintLayout focusTimeLayout = view.findViewById(R.id.focusTimeLayout);
        subChartLayout2 = view.findViewById(R.id.subChartLayout2);
        lineChart = view.findViewById(R.id.lineChart1);
        pieChart1 = view.findViewById(R.id.pieChart1);
        pieChart2 = view.findViewById(R.id.pieChart2);
        todayTitle = view.findViewById(R.id.todayTitle);
        loadAnimation = view.findViewById(R.id.loadAnimation);
        loadAnimation2 = view.findViewById(R.id.loadAnimation2);

        card1Value = view.findViewById(R.id.card1Value);
        card2Value = view.findViewById(R.id.card2Value);

        chart1Title = view.findViewById(R.id.chart1Title);
        TextView chart2Title = view.findViewById(R.id.chart2Title);
        timeSpinner = view.findViewById(R.id.timeSpinner);
        dropIcon = view.findViewById(R.id.dropIcon);
        dateBack = view.findViewById(R.id.dateBack);
        dateForward = view.findViewById(R.id.dateForward);
        rangeText = view.findViewById(R.id.rangeText);


        // Each chart shows this white placeholder text until it is given data.
        lineChart.setNoDataTextColor(ContextCompat.getColor(context, R.color.white));
        lineChart.setNoDataText("No Data Found");

        pieChart1.setNoDataTextColor(ContextCompat.getColor(context, R.color.white));
        pieChart1.setNoDataText("No Data Found");

        pieChart2.setNoDataTextColor(ContextCompat.getColor(context, R.color.white));
        pieChart2.setNoDataText("No Data Found");

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // Every row of motivation_table is read, and the third column of each row is taken as the
        // quote text.
        String query = "SELECT * FROM motivation_table";
        Cursor cursor = db.rawQuery(query, null);
        ArrayList quotesList = new ArrayList();
        while (cursor.moveToNext()) {
            String quoteText = cursor.getString(2);
            quotesList.add(quoteText);
        }
        cursor.close();
        // Falls back to the built-in quotes when none are stored, because Random.nextInt below
        // needs a positive bound.
        if (quotesList.size() == 0) {
            quotesList = MotivationQuotes.getDefaultQuotes();
        }
        Random rand = new Random();
        // Picks an index from 0 to size minus 1 and wraps that quote in double quotes; with 4
        // quotes the index is one of 0, 1, 2 or 3.
        String quote = "\"" + quotesList.get(rand.nextInt(quotesList.size())) + "\"";

        motivationText.setText(quote);

        DateUtils.animateAfterDelay(context, motivationLayout, R.anim.fade_in, 0);

        // The cards start on the current day's totals: summed minutes and number of sessions for
        // this key.
        String timeKey = DateUtils.formatDate(System.currentTimeMillis());


        card1Value.setText("" + statsRepository.sumMinutes(timeKey));
        card2Value.setText("" + statsRepository.sumSessionCount(timeKey));


        streakDays = statsRepository.getStreakDays();
        // The pill appears only for a streak longer than one day: 1 hides it, 3 shows "3 days".
        // INVISIBLE keeps its layout space, so nearby views do not shift.
        if (streakDays > 1) {
            streakPill.setVisibility(View.VISIBLE);
            streakPill.setText(streakDays + " days");
        } else {
            streakPill.setVisibility(View.INVISIBLE);
        }

        // Each click target gets its own action code; StreakClickListener chooses its behaviour
        // from that number, so these codes must match its branches.
        streakPill.setOnClickListener(new StreakClickListener(this, 1));

        homeIcon.setOnClickListener(new StreakClickListener(this, 2));

        motivationLayout.setOnClickListener(new StreakClickListener(this, 3));


        ArrayAdapter<String> rangeAdapter = new ArrayAdapter<String>
                (context, R.layout.spinner_range_item, this.getResources().getStringArray(R.array.ranges));

        timeSpinner.setAdapter(rangeAdapter);

        // Position 1 is the range onDateSet treats as a week, so the report opens on the week
        // range.
        timeSpinner.setSelection(1);

        dropIcon.setOnClickListener(new StreakClickListener(this, 4));

        timeSpinner.setOnItemSelectedListener(new SpinnerSelectedListener(this, 2));

        rangeText.setOnClickListener(new StreakClickListener(this, 5));

        dateBack.setOnClickListener(new StreakClickListener(this, 6));

        dateForward.setOnClickListener(new StreakClickListener(this, 7));

        return view;
    }

    /*
    Loads the category pie chart and the summary cards for the given day
     */
    public void loadChartForDate(String dateKey) {

        // Day mode shows only the category pie, so both charts are cleared of earlier data and the
        // line chart is hidden.
        pieChart1.clear();
        lineChart.clear();
        lineChart.setVisibility(View.INVISIBLE);

        pieChart1.setVisibility(View.VISIBLE);


        // The cards are refreshed for the picked day before the chart is built.
        card1Value.setText(statsRepository.sumMinutes(dateKey) + "");
        card2Value.setText(statsRepository.sumSessionCount(dateKey) + "");

        ArrayList<PieEntry> pieEntries = new ArrayList();

        TimerDatabase db = statsRepository;

        /*
        Sums the total focus time of the day
         */
        ArrayList<BarEntry> barList = new ArrayList<>();
        ArrayList tagList = new ArrayList();
        // dayFocus sums minutes over every session of the day. For example, sessions of 25 and
        // 50 give 75, and Math.round makes the text "75".
        float dayFocus = 0f;
        ArrayList<FocusSession> sessionList = db.loadTimerRecords(dateKey);
        for (int i = 0; i < sessionList.size(); i++) {
            dayFocus += sessionList.get(i).minutes;
            int tagId = sessionList.get(i).sessionCount;
        }
        barList.add(new BarEntry(0, dayFocus));
        tagList.add(Math.round(dayFocus));
        String time = Math.round(dayFocus) + "";

        /*
        Builds the category chart entries
         */
        for (int i = 0; i < sessionList.size(); i++) {
            // Each session becomes its own slice, labelled with its category and sized by its
            // minutes; two sessions in the same category give two slices.
            float catFocus = sessionList.get(i).minutes;
            String catName = sessionList.get(i).category;
            pieEntries.add(new PieEntry(catName, catFocus));
        }
        DecimalFormat formatter = new DecimalFormat("0.0");


        // Slice colours are taken from this five-colour list in order and cycle when there are
        // more entries, so with six sessions the sixth slice reuses the first colour.
        ArrayList colorsList = new ArrayList();
        colorsList.add(ContextCompat.getColor(context, R.color.main_yellow));
        colorsList.add(ContextCompat.getColor(context, R.color.dark_yellow));
        colorsList.add(ContextCompat.getColor(context, R.color.yellow_tint_solid));
        colorsList.add(ContextCompat.getColor(context, R.color.main_dark_light));
        colorsList.add(ContextCompat.getColor(context, R.color.main_dark));
        PieDataSet dataSet = new PieDataSet(pieEntries);
        dataSet.setColors(colorsList);
        dataSet.setDrawValues(true);
        dataSet.u = true;
        dataSet.i();


        PieData data = new PieData(dataSet);
        data.calcMinMax();
        data.getEntryCount();
        pieChart1.setEntryLabelTextSize(8f);
        pieChart1.setEntryLabelColor(Color.WHITE);
        pieChart1.setDrawHoleEnabled(false);
        pieChart1.setHoleRadius(3f);
        pieChart1.setHoleColor(Color.WHITE);
        pieChart1.setUsePercentValues(false);
        pieChart1.setDrawEntryLabels(true);
        pieChart1.setCenterTextSize(8f);
        pieChart1.getDescription().a = false;
        pieChart1.getLegend().e = ContextCompat.getColor(context, R.color.white);
        pieChart1.getLegend().h = 1;
        pieChart1.getLegend().g = 1;
        pieChart1.getLegend().i = 2;
        pieChart1.notifyDataSetChanged();
        pieChart1.invalidate();
        pieChart1.setData(data);

        rangeText.setText(dateKey);
        // With no sessions the pie has no entries, so the nothing-found animation plays and the
        // title says so; otherwise the animation is stopped and hidden.
        if (sessionList.size() == 0) {
            loadAnimation.setVisibility(View.VISIBLE);
            loadAnimation.setAnimation(R.raw.nothing_found);
            loadAnimation.playAnimation();

            chart1Title.setText("No Data Found");

        } else {
            loadAnimation.cancelAnimation();
            loadAnimation.setVisibility(View.INVISIBLE);
            chart1Title.setText("Focus Categories");
        }


    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        String timeKey;
        // DatePicker months run 0 to 11; adding 1 gives the 1 to 12 numbers tested below, so a
        // picked month of 2 becomes 3 and reads Mar.
        month = month + 1;

        String yearString = year + "";
        String monthString = "";
        String dayString = dayOfMonth + "";

        // Days below 10 gain a leading zero, so day 5 becomes "05".
        if (dayOfMonth < 10) {
            dayString = "0" + dayString;
        }


        // Any month not matched earlier, which from a date picker can only be 12, falls through to
        // Dec.
        if (month == 1)
            monthString = "Jan";
        else if (month == 2)
            monthString = "Feb";
        else if (month == 3)
            monthString = "Mar";
        else if (month == 4)
            monthString = "Apr";
        else if (month == 5)
            monthString = "May";
        else if (month == 6)
            monthString = "Jun";
        else if (month == 7)
            monthString = "Jul";
        else if (month == 8)
            monthString = "Aug";
        else if (month == 9)
            monthString = "Sep";
        else if (month == 10)
            monthString = "Oct";
        else if (month == 11)
            monthString = "Nov";
        else
            monthString = "Dec";

        // Forms the key as month abbreviation, two-digit day, a comma and the year, the same
        // string loadChartForDate passes to the database and shows in rangeText.
        timeKey = monthString + " " + dayString + ", " + yearString;

        try {

            // Spinner positions map to ranges: 0 day, 1 week, 2 month, 3 year. The day view is
            // drawn right here, while the others rebuild their list from the picked day and draw
            // in ChartLoadTask.
            if (timeSpinner.getSelectedItemPosition() == 0) {

                todayKey = timeKey;

                loadChartForDate(timeKey);

            } else if (timeSpinner.getSelectedItemPosition() == 1) {

                // The key is parsed back into milliseconds because the list builders take a
                // timestamp.
                long time = DateUtils.parseDayKey(timeKey);
                weekList = DateUtils.getWeekList(time);

                Activity activity = getActivity();
                // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of
                // waiting in the default serial queue.
                new ChartLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (timeSpinner.getSelectedItemPosition() == 2) {
                long time = DateUtils.parseDayKey(timeKey);
                monthList = DateUtils.getMonthList(time);

                Activity activity = getActivity();
                new ChartLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (timeSpinner.getSelectedItemPosition() == 3) {
                long time = DateUtils.parseDayKey(timeKey);
                yearList = DateUtils.getYearList(time);

                Activity activity = getActivity();
                new ChartLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }


        } catch (Exception e) {
            // A parse or load failure is caught here and nothing is shown to the user.
            e.toString();
        }

    }

}
