/*
 * Runs a focus or break countdown as a foreground service with looping background sound and an
 * ongoing notification carrying pause, resume and stop buttons. onCreate loads the focus length
 * and builds the session record. onStartCommand handles PAUSE, SET_STATE and RESUME, and treats
 * any other intent as a fresh start; RESUME and a fresh start cancel and replace the static
 * countDownTimer. The CountdownTimer, MusicCompletionListener and TransitionTask helpers are built
 * with this instance and share its public fields. handleSessionComplete moves between focus and
 * break phases, advances the stored session count after each regular break, and tells the UI
 * through the "zone.focus.broadcast" intent.
 */
package com.rendalin.zone.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.rendalin.zone.MainActivity;
import com.rendalin.zone.R;
import com.rendalin.zone.receivers.TimerReceiver;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import androidx.core.app.ServiceCompat;

import helper.AnalyticsHelper;

import java.util.ArrayList;

import app.util.DateUtils;

import app.storage.TimerDatabase;

import channels.NotificationChannels;

import model.CategoryItem;
import app.model.FocusSession;

import timer.CountdownTimer;
import timer.MusicCompletionListener;
import timer.TransitionTask;

import analytics.AnalyticsLogger;

import prefs.PreferenceStore;

public class TimerService extends Service {

    private static final String TAG = "Zone Timer";
    private static final int NOTIFICATION_ID = 1;

    /**
     * Static, so one countdown is shared by all instances. Start and resume cancel the current one
     * before assigning a new one.
     */
    public static CountDownTimer countDownTimer;
    /**
     * All in milliseconds: time left in the current phase, the phase's full length (the progress
     * bar maximum) and the tick period.
     */
    public int remainingTime, totalDuration, tickInterval;

    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    public Intent broadcastIntent;
    /**
     * paused is set by pauseTimer and cleared on start or resume. onBreak tells whether the
     * current phase is a break rather than a focus period.
     */
    public boolean paused, onBreak;

    public PreferenceStore settings;
    public FocusSession sessionRecord;

    public AnalyticsLogger analytics;

    public MediaPlayer mediaPlayer;
    /**
     * Queued through setNextMediaPlayer, so playback runs on into a second copy of the track when
     * the first one ends.
     */
    public MediaPlayer nextMediaPlayer;
    public TimerDatabase musicLibrary;

    // binder is not needed for this simple use case

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent, or one without an action, falls through to the start branch at the end.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("PAUSE")) {

            pauseTimer();

        } else if (intent != null && intent.getAction() != null && intent.getAction().equals("SET_STATE")) {

            // SET_STATE re-reports the state without restarting the countdown. When paused it
            // re-runs pauseTimer, which re-sends the paused state and refreshes the notification.
            if (paused) {
                pauseTimer();
                Log.i(TAG, "Timer State Pause");
            } else {

                Log.i(TAG, "Timer State Resume, is break: " + onBreak);

                Context context = getApplicationContext();
                // The track starts over from the beginning. During a break, restartMusic only
                // stops playback.
                restartMusic();

                paused = false;
                // During a break the UI is told "paused", so the break is shown as not yet
                // running. The paused field stays false, so the next query does not pause it.

                broadcastIntent.putExtra("countdown", remainingTime);
                broadcastIntent.putExtra("countdownPaused", onBreak);
                broadcastIntent.putExtra("countdownBreak", onBreak);
                sendBroadcast(broadcastIntent);

            }

        } else if (intent != null && intent.getAction() != null && intent.getAction().equals("RESUME")) {

            Context context = getApplicationContext();
            restartMusic();

            Log.i(TAG, "Timer RESUMED: is break: " + onBreak);

            try {
                // The old countdown is cancelled so two timers do not tick at once. The catch also
                // covers a timer that was never created in this process.
                countDownTimer.cancel();
            } catch (Exception e) {}

            // Counts down from the saved remainingTime. This branch does not call startForeground
            // again and sends no broadcast, so the new countdownPaused value reaches the UI with
            // the next broadcast.
            countDownTimer = new CountdownTimer(this, remainingTime, tickInterval, 0).start();
            paused = false;
            broadcastIntent.putExtra("countdownPaused", false);

        } else {
            // start timer

            Log.i(TAG, "Timer Started: is break: " + onBreak);

            try {
                countDownTimer.cancel();
            } catch (Exception e) {}

            Context context = getApplicationContext();
            restartMusic();

            // set up countdown timer
            countDownTimer = new CountdownTimer(this, remainingTime, tickInterval, 1).start();
            paused = false;
            broadcastIntent.putExtra("countdownPaused", false);

            // set foreground service notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Id 1 equals NOTIFICATION_ID, so pauseTimer's notify updates this same foreground
                // notification. On Q and later the service type is passed explicitly as media
                // playback.
                ServiceCompat.startForeground(this, 1, buildTimerNotification(DateUtils.formatTime(remainingTime), paused), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, buildTimerNotification(DateUtils.formatTime(remainingTime), paused));
            }

        }

        return START_NOT_STICKY; // not recreated if the system kills the service
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Context context = getApplicationContext();
        this.settings = new PreferenceStore(context);
        // Both fields start at the focus length. E.g. 25 minutes gives 25*60*1000 = 1,500,000 ms.
        // Break lengths are set later by handleSessionComplete.
        this.remainingTime = this.totalDuration = settings.getFocusMinutes() * 60 * 1000;

        // One Intent is reused for every broadcast, so extras from earlier calls stay on it until
        // they are overwritten.
        this.broadcastIntent = new Intent("zone.focus.broadcast");
        paused = false;
        onBreak = false;
        tickInterval = 1000; // 1 second

        // initialize analytics
        Context ctx = getApplicationContext();
        analytics = new AnalyticsLogger(ctx);

        Context context2 = getApplicationContext();
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(context2);

        // Starting objects so the stop and release calls in restartMusic and onDestroy have
        // players to act on before any sound is chosen.
        mediaPlayer = new MediaPlayer();
        nextMediaPlayer = new MediaPlayer();

        Context ctx2 = getApplicationContext();
        musicLibrary = new TimerDatabase(ctx2, 1);

        // create a FocusSession object for this session
        long timeNow = System.currentTimeMillis();
        // The creation time in ms doubles as the session id.
        String id = Long.toString(timeNow);
        String date = DateUtils.formatDate(timeNow);
        Context appContext = (Context) settings.context;
        TimerDatabase timerDb = new TimerDatabase(appContext, 0);
        ArrayList<CategoryItem> categoryItems = timerDb.loadCategoryItems(settings.getCategoryIndex());
        // The stored category index must lie within the list returned for it, or get throws
        // IndexOutOfBoundsException during onCreate.
        CategoryItem selectedItem = categoryItems.get(settings.getCategoryIndex());
        String category = selectedItem.name;
        sessionRecord = new FocusSession(0, 0, id, date, category);

    }

    @Override
    public void onDestroy() {

        // Stopping the service, e.g. from the notification's Stop button through TimerReceiver,
        // ends the countdown here.
        countDownTimer.cancel();

        try {
            // Player failures are ignored so the final broadcast below is still sent.
            mediaPlayer.stop();
            mediaPlayer.release();
            nextMediaPlayer.release();
        } catch (Exception e) {}

        onBreak = false;

        Log.i(TAG, "Timer cancelled");

        // tell the activity that the timer has stopped
        broadcastIntent.putExtra("countdownBreak", onBreak);
        broadcastIntent.putExtra("countdownTimerRunning", false);
        broadcastIntent.putExtra("countdownTimerFinished", true);
        sendBroadcast(broadcastIntent);

        super.onDestroy();

    }

    public final void pauseTimer() {

        Log.i(TAG, "Timer Paused");

        // remainingTime is left as it is, and RESUME later counts down from it.
        countDownTimer.cancel();

        try {
            // Playback is only paused here. RESUME calls restartMusic, which replaces the players
            // and starts the track over.
            mediaPlayer.pause();
        } catch (Exception e) {}
        paused = true;

        // update activity timer display
        broadcastIntent.putExtra("countdownPaused", true);
        broadcastIntent.putExtra("countdown", remainingTime);
        broadcastIntent.putExtra("countdownBreak", onBreak);

        // update timer display to show timer is paused
        Notification updatedNotification = buildTimerNotification(DateUtils.formatTime(remainingTime), paused);
        notificationManager.notify(NOTIFICATION_ID, updatedNotification);

        sendBroadcast(broadcastIntent);

    }

    public final int getMusicResId()
    {
        SharedPreferences sharedPreferences = (SharedPreferences) this.settings.preferences;
        // Index 0 and any value outside 1 to 10 map to white noise, e.g. 3 gives sound_stream.
        // restartMusic plays nothing for 0, so the default case plays only for out-of-range
        // indexes.
        int musicIndex = sharedPreferences.getInt("music_index", 0);

        int resId;
        switch (musicIndex) {
            case 1:
                resId = R.raw.sound_cafe;
                break;
            case 2:
                resId = R.raw.sound_rain;
                break;
            case 3:
                resId = R.raw.sound_stream;
                break;
            case 4:
                resId = R.raw.sound_night;
                break;
            case 5:
                resId = R.raw.sound_office;
                break;
            case 6:
                resId = R.raw.sound_forest;
                break;
            case 7:
                resId = R.raw.sound_thunder;
                break;
            case 8:
                resId = R.raw.sound_writing;
                break;
            case 9:
                resId = R.raw.sound_leafs;
                break;
            case 10:
                resId = R.raw.sound_city;
                break;
            default:
                resId = R.raw.sound_white_noise;
                break;
        }
        return resId;
    }

    public final void restartMusic() {

        // stop the current music and its chained player and, when not on a break, start the
        // selected sound
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            nextMediaPlayer.release();
        } catch (Exception e) {
        }

        // During a break the players stay released, so breaks run without sound.
        if (!onBreak) {

            SharedPreferences sharedPreferences = (SharedPreferences) this.settings.preferences;
            int musicIndex = sharedPreferences.getInt("music_index", 0);

            if (musicIndex != 0) {

                // Both players get the same track. Chaining them makes the second start as the
                // first finishes, and completionListener is attached to the first.
                mediaPlayer = MediaPlayer.create(getApplicationContext(), getMusicResId());
                mediaPlayer.start();

                nextMediaPlayer = MediaPlayer.create(getApplicationContext(), getMusicResId());

                mediaPlayer.setNextMediaPlayer(nextMediaPlayer);

                mediaPlayer.setOnCompletionListener(completionListener);

            } else {
                // With index 0 no sound plays; a fresh player object is assigned so later stop and
                // release calls have a non-null target.
                mediaPlayer = new MediaPlayer();

                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                }
            }

        }

    }

    /**
     * Created together with the service instance, and restartMusic attaches it to each new first
     * player.
     */
    public final MusicCompletionListener completionListener = new MusicCompletionListener(this);

    /**
     * Makes a new notificationBuilder on every call, so no actions or fields carry over from the
     * last build. value is the formatted time text, and paused chooses which buttons appear.
     */
    public final Notification buildTimerNotification(String value, boolean paused) {

        // Also stores the manager in the field that pauseTimer and handleSessionComplete use.
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        int countdownBackgroundColor = ContextCompat.getColor(getApplicationContext(), R.color.main_yellow);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = NotificationChannels.createTimerChannel();
            NotificationChannels.configureTimerChannel(channel);
            NotificationChannels.applyChannelDefaults(channel);
            // A single 0 entry means the countdown notification never vibrates.
            channel.setVibrationPattern(new long[]{0});

            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this, channel.getId());

        } else {
            // Below O the channel id is not used, so an empty string is enough.
            notificationBuilder = new NotificationCompat.Builder(this, "");
        }

        Intent notificationIntent = new Intent (getApplicationContext(), MainActivity.class);

        // Request code 2 with FLAG_UPDATE_CURRENT reuses one tap intent across rebuilds. It is an
        // activity PendingIntent, so it does not clash with the resume broadcast that also uses
        // code 2.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 2,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.notification.icon = R.drawable.ic_notify;
        notificationBuilder.color = countdownBackgroundColor;
        notificationBuilder.contentText = NotificationCompat.Builder.limitCharSequenceLength(value);
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        // ONLY_ALERT_ONCE together with silent keeps each rebuild from alerting again as the time
        // text changes.
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.silent = true;
        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        notificationBuilder.notification.vibrate = new long[] {0};
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.visibility = Notification.VISIBILITY_PUBLIC;
        notificationBuilder.priority = Notification.PRIORITY_MAX;

        // totalDuration is recomputed from settings on every build, overwriting the field for the
        // current phase.
        if (onBreak) {
            // The long break applies when the completed count equals the total. E.g. with 4
            // sessions, a count of 4 gives the long break and 1 to 3 a short one.
            if (settings.getCompletedSessions() == settings.getTotalSessions()) {
                totalDuration = settings.getLongBreakMinutes() * 60 * 1000;
                notificationBuilder.setTicker("Long Break Timer");
            } else {
                totalDuration = settings.getShortBreakMinutes() * 60 * 1000;
                notificationBuilder.setTicker("Break Timer");
            }
        } else {
            totalDuration = settings.getFocusMinutes() * 60 * 1000;
            notificationBuilder.setTicker("Focus Timer");
        }

        // The bar shows remaining over total in ms and shrinks as time runs down. E.g. 600,000
        // left of 1,500,000 fills 40%.
        notificationBuilder.progressMax = totalDuration;
        notificationBuilder.progress = remainingTime;
        notificationBuilder.progressIndeterminate = false;

        notificationBuilder.actions.clear();

        // Request codes 2, -2 and 0 give each button its own PendingIntent, because PendingIntent
        // matching ignores extras and the extras alone would not tell them apart.
        if (paused) {
            // 'Resume' and 'Stop' actions

            Intent resumeIntent = new Intent(this, TimerReceiver.class);
            resumeIntent.putExtra("timer_action", 2);
            PendingIntent pendingResumeIntent =
                PendingIntent.getBroadcast(this, 2, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Intent stopIntent = new Intent(this, TimerReceiver.class);
            // -2 is neither 0 nor 2, so TimerReceiver treats it as stop.
            stopIntent.putExtra("timer_action", -2);
            PendingIntent pendingStopIntent =
                PendingIntent.getBroadcast(this, -2, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.actions.add(new NotificationCompat.Action(
                R.drawable.ic_notify, "Resume", pendingResumeIntent));
            notificationBuilder.actions.add(new NotificationCompat.Action(
                R.drawable.ic_notify, "Stop", pendingStopIntent));
        } else {
            // 'Pause' action

            Intent pauseIntent = new Intent(this, TimerReceiver.class);
            pauseIntent.putExtra("timer_action", 0);
            PendingIntent pendingPauseIntent =
                PendingIntent.getBroadcast(this, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.actions.add(new NotificationCompat.Action(
                R.drawable.ic_notify, "Pause", pendingPauseIntent));

        }

        return notificationBuilder.build();
    }

    /**
     * Moves the given service from its current phase to the next one. It builds the completion
     * notification, sets the next phase's length and onBreak, updates the session count and the UI
     * broadcast, and returns the notification for the caller to post.
     */
    public static Notification handleSessionComplete(TimerService context) {

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getApplicationContext().getResources(),R.drawable.zone_icon);

        context.notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        int backgroundColor = ContextCompat.getColor(context.getApplicationContext(), R.color.main_yellow);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = NotificationChannels.createSessionChannel();
            NotificationChannels.configureTimerChannel(channel);
            NotificationChannels.applyChannelDefaults(channel);
            // Three 500 ms buzzes mark the end of a phase, unlike the countdown notification,
            // which never vibrates.
            channel.setVibrationPattern(new long[]{0, 500, 100, 500, 100, 500});

            context.notificationManager.createNotificationChannel(channel);
            context.notificationBuilder = new NotificationCompat.Builder(context, channel.getId());

        } else {
            context.notificationBuilder = new NotificationCompat.Builder(context, "");
        }

        Intent notificationIntent = new Intent(context.getApplicationContext(), MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 300,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The default notification tone and its audio attributes are set on the builder's
        // Notification object directly.
        Notification notification = context.notificationBuilder.notification;
        notification.sound = alarmSound;
        notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
        notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

        context.notificationBuilder.notification.icon = R.drawable.ic_notify;
        context.notificationBuilder.color = backgroundColor;
        context.notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        context.notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
        context.notificationBuilder.notification.vibrate = new long[]{0, 500, 100, 500, 100, 500};
        // ONLY_ALERT_ONCE is off, so this notification alerts each time it is built and posted.
        context.notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, false);
        context.notificationBuilder.setLargeIcon(largeIcon);
        context.notificationBuilder.contentIntent = pendingIntent;
        context.notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        context.notificationBuilder.visibility = Notification.VISIBILITY_PUBLIC;
        context.notificationBuilder.priority = Notification.PRIORITY_MAX;

        if (!context.onBreak) {
            // main session is complete
            context.notificationBuilder.setTicker("Session Complete!");

            // log a successful full session completion
            context.analytics.logEvent("SESSION_COMPLETE", "user completed a full session");

            // Manual start and the final else branch set the break and wait for the user. Auto run
            // also queues TransitionTask to start the break itself.
            if (context.settings.isManualStart()) {

                // The short break is the default and is replaced by the long one when completed
                // equals total. E.g. 4 of 4 with a 15-minute long break gives 900,000 ms.
                context.remainingTime = context.settings.getShortBreakMinutes() * 60 * 1000;

                if (context.settings.getCompletedSessions() == context.settings.getTotalSessions()) {
                    Log.i(TAG, "Long Break Set");
                    context.remainingTime = context.settings.getLongBreakMinutes() * 60 * 1000;
                    context.notificationBuilder.setSubText("Begin " + context.settings.getLongBreakMinutes() + " minute break");
                } else {
                    context.notificationBuilder.setSubText("Begin " + context.settings.getShortBreakMinutes() + " minute break");
                }

                // start the next break
                context.onBreak = true;
                // finished true with running false tells the UI the focus phase ended, and
                // countdownBreak now true marks the next phase as a break.
                context.broadcastIntent.putExtra("countdownTimerRunning", false);
                context.broadcastIntent.putExtra("countdownTimerFinished", true);
                context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                context.sendBroadcast(context.broadcastIntent);

                Log.i(TAG, "Session Complete: is break: " + context.onBreak);

            } else if (context.settings.isAutoRun()) {
                // auto run
                context.notificationBuilder.setSubText("Starting Break Shortly (Auto Run)...");

                context.remainingTime = context.settings.getShortBreakMinutes() * 60 * 1000;
                if (context.settings.getCompletedSessions() == context.settings.getTotalSessions()) {
                    context.remainingTime = context.settings.getLongBreakMinutes() * 60 * 1000;
                }

                // start the next break
                context.onBreak = true;
                context.broadcastIntent.putExtra("countdownTimerRunning", false);
                context.broadcastIntent.putExtra("countdownTimerFinished", true);
                context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                context.sendBroadcast(context.broadcastIntent);

                // start the break timer after a short delay
                new Handler().postDelayed(new TransitionTask(context, 0), 2000);   // 2 seconds

            } else {
                // set the next break duration

                context.remainingTime = context.settings.getShortBreakMinutes() * 60 * 1000;
                if (context.settings.getCompletedSessions() == context.settings.getTotalSessions()) {
                    context.remainingTime = context.settings.getLongBreakMinutes() * 60 * 1000;
                    context.notificationBuilder.setSubText("Begin " + context.settings.getLongBreakMinutes() + " minute break");
                } else {
                    context.notificationBuilder.setSubText("Begin " + context.settings.getShortBreakMinutes() + " minute break");
                }

                // start the next break
                context.onBreak = true;
                context.broadcastIntent.putExtra("countdownTimerRunning", false);
                context.broadcastIntent.putExtra("countdownTimerFinished", true);
                context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                context.sendBroadcast(context.broadcastIntent);
            }

        } else {
            // break is complete

            // only if less than the number of sessions set in preferences
            if (context.settings.getCompletedSessions() < context.settings.getTotalSessions() ) {

                // increment number of completed sessions (break must be complete to record a full totalSessions)
                context.settings.setCompletedSessions(context.settings.getCompletedSessions()+1);

                // log a successful full session completion (break must be complete to record a full session)
                context.analytics.logEvent("SESSION_AND_BREAK_COMPLETE", "user completed session and break");

                context.notificationBuilder.setTicker("Break Complete!");

                if (context.settings.isManualStart()) {
                    // start the next focus session

                    context.notificationBuilder.setSubText("Begin next focus session (" + context.settings.getCompletedSessions() + " of " + context.settings.getTotalSessions() + ")");
                    // The next focus period gets the full focus length again.
                    context.remainingTime = context.settings.getFocusMinutes() * 60 * 1000;

                    // start the next focus session (but doesn't immediately start the timer and music)
                    context.onBreak = false;
                    context.broadcastIntent.putExtra("countdownTimerRunning", false);
                    context.broadcastIntent.putExtra("countdownTimerFinished", true);
                    context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                    context.sendBroadcast(context.broadcastIntent);

                } else if (context.settings.isAutoRun()) {
                    // auto run

                    context.notificationBuilder.setSubText("Starting Next Session (Auto Run)...");

                    context.remainingTime = context.settings.getFocusMinutes() * 60 * 1000;

                    // start the next focus session
                    context.onBreak = false;
                    context.broadcastIntent.putExtra("countdownTimerRunning", false);
                    context.broadcastIntent.putExtra("countdownTimerFinished", true);
                    context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                    context.sendBroadcast(context.broadcastIntent);

                    // start the focus timer after a short delay
                    new Handler().postDelayed(new TransitionTask(context, 1), 2000);   // 2 seconds

                } else {
                    // start the next focus session (but doesn't immediately start the timer and music)

                    context.notificationBuilder.setSubText("Begin next focus session (" + context.settings.getCompletedSessions() + " of " + context.settings.getTotalSessions() + ")");
                    context.remainingTime = context.settings.getFocusMinutes() * 60 * 1000;

                    context.onBreak = false;
                    context.broadcastIntent.putExtra("countdownTimerRunning", false);
                    context.broadcastIntent.putExtra("countdownTimerFinished", true);
                    context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                    context.sendBroadcast(context.broadcastIntent);
                }

            } else {
                // all sessions are complete

                Log.i(TAG, "Long Break Complete");

                // log a successful full session (long break must be complete to record totalSessions)
                context.analytics.logEvent("ALL_SESSIONS_COMPLETE", context.settings.getTotalSessions() + " full sessions complete (long break)");

                // The count restarts at 1, the first session of a new cycle, which matches the
                // equality check for the long break.
                context.settings.setCompletedSessions(1);

                context.notificationBuilder.setTicker("Zone Session Complete!");
                context.notificationBuilder.setSubText("Congrats! You completed a full Zone session!");
                // remainingTime is ready for a new focus period, but nothing starts it here.
                context.remainingTime = context.settings.getFocusMinutes() * 60 * 1000;

                // end of all sessions (no more sessions to run)
                context.onBreak = false;
                context.broadcastIntent.putExtra("countdownTimerRunning", false);
                context.broadcastIntent.putExtra("countdownTimerFinished", true);
                context.broadcastIntent.putExtra("countdownBreak", context.onBreak);
                context.sendBroadcast(context.broadcastIntent);
            }
            Log.i(TAG, "Session Count Progress: " + context.settings.getCompletedSessions() + " of " + context.settings.getTotalSessions());

        }

        // Only the built notification is returned; posting it is left to the caller.
        return context.notificationBuilder.build();
    }
}
