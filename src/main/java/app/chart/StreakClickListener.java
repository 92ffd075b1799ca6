/*
 * Handles clicks on the report screen, with each instance fixed to one action code and reading and
 * writing ReportFragment's public fields directly. The codes cover the streak dialog (open, close,
 * share), going back home, sharing the motivation text, opening the time spinner, the date picker,
 * and stepping the report's date range backward or forward. The step depends on the spinner
 * position: the day view rewrites todayKey and reloads the chart on the calling thread, while the
 * week, month and year views replace the fragment's date list and start a ChartLoadTask on the
 * thread pool. Date features are for paid users only, and free users get the premium sheet and a
 * logged event.
 */
package app.chart;

import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.stats.CountUpUpdateListener;
import app.util.DateUtils;
import com.rendalin.zone.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StreakClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. The dialog's share button uses 8, which, like any value
     * outside 0 to 7, reaches the default streak share.
     */
    public final int action;
    public final ReportFragment reportFragment;

    public StreakClickListener(ReportFragment reportFragment, int action) {
        this.action = action;
        this.reportFragment = reportFragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // close dialog
                reportFragment.dialog.dismiss();
                break;
            }

            case 1: { // open dialog
                // The streak is read from the repository again on each open, so the pill and
                // dialog show current data.
                reportFragment.streakDays = reportFragment.statsRepository.getStreakDays();
                // Above one day the pill shows the count, such as "5 days"; otherwise it is
                // hidden. The dialog below is built and shown in both cases.
                if (reportFragment.streakDays > 1) {
                    reportFragment.streakPill.setVisibility(View.VISIBLE);
                    reportFragment.streakPill.setText(reportFragment.streakDays + " days");
                } else {
                    reportFragment.streakPill.setVisibility(View.INVISIBLE);
                    reportFragment.dialog.dismiss();
                }

                // The fragment's dialog gets the streak layout on each open, so its child views
                // are looked up again after setContentView.
                reportFragment.dialog.setContentView(R.layout.dialog_streak);
                reportFragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                reportFragment.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogFadeAnimation;
                ImageView close = reportFragment.dialog.findViewById(R.id.close);
                TextView title = reportFragment.dialog.findViewById(com.bytedance.R.id.title);
                TextView description = reportFragment.dialog.findViewById(R.id.description);
                Button shareButton = reportFragment.dialog.findViewById(R.id.shareButton);

                title.setText("");
                // Streaks under 10 days appear at once with a bounce. Longer streaks count up from
                // 0 over 2000 ms on a decelerating curve, formatted with grouping, so 1234 appears
                // as 1,234 in an English locale.
                if (reportFragment.streakDays < 10) {
                    title.setText(reportFragment.streakDays + " days");
                    DateUtils.animateAfterDelay(reportFragment.context, title, R.anim.bounce, 0);
                } else {
                    int end = (int) reportFragment.streakDays;
                    int begin = 0;
                    String fmt = "###,###,###";
                    DecimalFormat formatter = new DecimalFormat(fmt);
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(begin, end);
                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                    valueAnimator.setDuration(2000);
                    valueAnimator.addUpdateListener(new CountUpUpdateListener(formatter, title));
                    valueAnimator.start();
                }

                // The day count sits in a bold gold span inside white text. The description floats
                // in after a 1000 ms delay, while the title is still animating.
                description.setText(Html.fromHtml("<font color=\"#FFFFFF\">You have completed at least 1 focus session for </font><font color=\"#DFB810\"><b> " + reportFragment.streakDays + " days</b></font> in a row! Keep it up!"));
                DateUtils.animateAfterDelay(reportFragment.context, description, R.anim.float_down, 1000);

                // The share button gets code 8 and the close icon gets code 0, each as a new
                // listener bound to the same fragment.
                shareButton.setOnClickListener(new StreakClickListener(reportFragment, 8));
                close.setOnClickListener(new StreakClickListener(reportFragment, 0));

                reportFragment.dialog.show();

                break;
            }

            case 2: {
                // Navigation back home goes through the activity, which owns the fragment
                // switching.
                reportFragment.mainActivity.showHomeFragment();
                break;
            }

            case 3: { // clicked share
                reportFragment.appConfig.logEvent("MOTIVATION_CLICK_SHARE", "user clicked on motivation to share");
                // Shares whatever motivation text is currently displayed, followed by the store
                // link, through the system chooser.
                final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Zone - Focus Timer");
                sendIntent.putExtra(Intent.EXTRA_TEXT, reportFragment.motivationText.getText().toString() + "\n\nZone - Focus Timer\nhttps://play.google.com/store/apps/details?id=com.example.focustimer");
                reportFragment.mainActivity.startActivity(Intent.createChooser(sendIntent, "Zone"));
                break;
            }

            case 4: { // clicked report time spinner
                // Forwards the tap to the spinner so its dropdown opens as if the spinner itself
                // had been tapped.
                reportFragment.timeSpinner.performClick();
                break;
            }

            case 5: { // view date picker
                reportFragment.appConfig.logEvent("REPORT_DATE_PICKER", "user changed date via calendar");
                if (!reportFragment.preferences.isFreeUser()) {
                    final Context context = reportFragment.context;
                    // The picker opens on today's date, with Calendar's zero-based month as
                    // DatePickerDialog expects, and ReportFragment itself receives the chosen date
                    // as the listener.
                    final int year = Calendar.getInstance().get(Calendar.YEAR);
                    final int month = Calendar.getInstance().get(Calendar.MONTH);
                    final int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    final DatePickerDialog picker = new DatePickerDialog(context, reportFragment, year, month, day);
                    picker.show();
                } else {
                    reportFragment.appConfig.logEvent("LAUNCH_PREMIUM_OFFER", "Premium offer from view date picker");
                    reportFragment.mainActivity.showPremiumSheet();
                }
                break;
            }

            case 6: { // backward date
                if (!reportFragment.preferences.isFreeUser()) {
                    try {
                        if (reportFragment.timeSpinner.getSelectedItemPosition() == 0) {
                            // In the day view (position 0) todayKey, the title and the chart are
                            // all updated synchronously on this thread.
                            String dt = reportFragment.todayKey;
                            // The new key must stay in the form DateUtils.parseDayKey reads on the
                            // next step. Calendar.add rolls over month and year ends, so the first
                            // of a month steps back to the last day of the month before.
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date(DateUtils.parseDayKey(dt)));
                            c.add(Calendar.DATE, -1);
                            dt = sdf.format(c.getTime());  // day before
                            reportFragment.todayKey = dt;
                            reportFragment.todayTitle.setText(dt);
                            reportFragment.loadChartForDate(reportFragment.todayKey);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 1) {
                            // Every range view resets the title to "Today" and leaves the stepped
                            // range in the fragment's list.
                            reportFragment.todayTitle.setText("Today");
                            // A backward step always anchors on the first entry of the current
                            // list, and the rebuilt list is stored on the fragment before the load
                            // task is created.
                            String dt = (String) reportFragment.weekList.get(0);
                            reportFragment.weekList = DateUtils.previousWeek(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 2) {
                            reportFragment.todayTitle.setText("Today");
                            String dt = (String) reportFragment.monthList.get(0);
                            reportFragment.monthList = DateUtils.previousMonth(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 3) {
                            reportFragment.todayTitle.setText("Today");
                            String dt = (String) reportFragment.yearList.get(0);
                            reportFragment.yearList = DateUtils.previousYear(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } catch (final Exception e) {
                        // Any failure in parsing, stepping or loading is printed, and the click
                        // ends without further change.
                        e.printStackTrace();
                    }
                } else {
                    reportFragment.appConfig.logEvent("LAUNCH_PREMIUM_OFFER", "Premium offer from view date switch");
                    reportFragment.mainActivity.showPremiumSheet();
                }
                break;
            }

            case 7: { // forward date
                if (!reportFragment.preferences.isFreeUser()) {
                    try {
                        if (reportFragment.timeSpinner.getSelectedItemPosition() == 0) {
                            // Mirrors the backward day step with +1, keeping the same key pattern.
                            String dt = reportFragment.todayKey;
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
                            Calendar c = Calendar.getInstance();
                            c.setTime(new Date(DateUtils.parseDayKey(dt)));
                            c.add(Calendar.DATE, 1);
                            dt = sdf.format(c.getTime());  // day after
                            reportFragment.todayKey = dt;
                            reportFragment.todayTitle.setText(dt);
                            reportFragment.loadChartForDate(reportFragment.todayKey);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 1) {
                            reportFragment.todayTitle.setText("Today");
                            // A forward week step still anchors on the first entry, while the
                            // month and year steps below anchor on the last entry of their lists.
                            String dt = (String) reportFragment.weekList.get(0);
                            reportFragment.weekList = DateUtils.nextWeek(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 2) {
                            reportFragment.todayTitle.setText("Today");
                            String dt = (String) reportFragment.monthList.get(reportFragment.monthList.size() - 1);
                            reportFragment.monthList = DateUtils.nextMonth(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else if (reportFragment.timeSpinner.getSelectedItemPosition() == 3) {
                            reportFragment.todayTitle.setText("Today");
                            String dt = (String) reportFragment.yearList.get(reportFragment.yearList.size() - 1);
                            reportFragment.yearList = DateUtils.nextYear(dt);
                            reportFragment.getActivity();
                            ChartLoadTask chartLoadTask = new ChartLoadTask(reportFragment);
                            // Execute the load task on a thread pool.
                            chartLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The event text is the same one the backward step logs for free users.
                    reportFragment.appConfig.logEvent("LAUNCH_PREMIUM_OFFER", "Premium offer from view date switch");
                    reportFragment.mainActivity.showPremiumSheet();
                }

                break;
            }

            default: { // streak dialog share
                reportFragment.appConfig.logEvent("SHARE_STREAK", "Share Zone Streak");
                // The chooser launch is wrapped so that any failure while building or starting the
                // share is swallowed instead of propagating.
                try {
                    final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Zone - Focus Timer");
                    // The message embeds the streakDays value read when the dialog was opened.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "I completed focus sessions for " + reportFragment.streakDays + " days in a row!\n\nDownload Zone and increase your productivity today!\nhttps://play.google.com/store/apps/details?id=com.example.focustimer");
                    reportFragment.mainActivity.startActivity(Intent.createChooser(sendIntent, "Zone"));
                } catch (final Exception ignored) {
                }
                break;
            }
        }
    }
}
