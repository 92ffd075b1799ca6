/*
 * Hosts the app's three tab screens and builds the objects they share: preferences, category and
 * quote storage, ads, dialogs and the link to TimerService. onCreate creates these objects and
 * runs the consent flow that decides when ads start. It then reconciles stored categories with
 * remote labels, refreshes quotes when they are due and shows the home tab. onResume re-applies
 * the window and do-not-disturb settings, reschedules the daily motivation alarm and counts
 * same-day opens to decide on upgrade and rating prompts. It also syncs with TimerService and
 * registers the focus broadcast receiver, which onPause unregisters. Tabs are swapped by replacing
 * one container with a fragment instance kept in a field, and the bottom bar selection is set to
 * match.
 */
package com.rendalin.zone;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.IronSource;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import com.ismaeldivita.chipnavigation.view.MenuItemView;
import com.rendalin.zone.receivers.MotivationAlarmReceiver;
import com.rendalin.zone.services.TimerService;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import app.billing.BillingManager;

import analytics.AnalyticsLogger;

import app.chart.HomeFragment;
import app.chart.ReportFragment;
import app.chart.SettingsFragment;

import app.compat.ApiCompat;

import helper.AnalyticsHelper;

import app.listeners.AdsInitListener;
import app.listeners.AlertOptionClickListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.RatingChangeListener;

import app.navigation.NavItemSelectedListener;

import prefs.PreferenceStore;

import app.receivers.FocusReceiver;

import app.sheets.LongTimerSettingsSheet;
import app.sheets.MusicSheet;
import app.sheets.CategorySheet;
import app.sheets.PremiumSheet;
import app.sheets.TimerSettingsSheet;

import app.storage.MotivationDatabase;
import app.storage.QuoteFetchListener;
import app.storage.TimerDatabase;

import app.ui.ClickHandler;

import app.util.DateUtils;

/**
 * Main activity of Zone. This holds HomeFragment, ReportFragment and SettingsFragment and their logic.
 */
public class MainActivity extends AppCompatActivity {
    // Fragments
    public HomeFragment homeFragment;
    /**
     * Each tab fragment is created once in onCreate and reused by every later switch, so a
     * fragment keeps its fields across tab changes.
     */
    public SettingsFragment settingsFragment;
    public ReportFragment statsFragment;

    // Dialogs
    public Dialog tempDialog;
    /**
     * All five dialogs are created once in onCreate; each show method sets a fresh content view
     * before showing, so listeners are rebound each time.
     */
    public Dialog stopSessionDialog;
    public Dialog alertDialog;
    public Dialog spareDialog;
    public Dialog rateAppDialog;

    // Sharedpref, databases
    public TimerDatabase categoryDatabase;
    /**
     * Besides quote storage, its prefs, configHolder and firestore members drive the refresh check
     * in onCreate.
     */
    public MotivationDatabase firestoreRefresher;
    public NotificationManager notificationManager;
    public AnalyticsLogger billingHelper;

    public AnalyticsHelper remoteConfig;
    /**
     * Exposes both the preferences and editor members, which this class reads and writes directly
     * alongside the helper getters and setters.
     */
    public PreferenceStore prefs;

    // Ads
    public BillingManager billingManager;
    /**
     * Assigned only when onCreate finds a free user, so it stays null for other users.
     */
    public AdView bannerAd;
    public FrameLayout adFrame;
    public ConsentInformation consentInfo;
    /**
     * Guards initAds so that its body runs at most once, even though up to three consent paths may
     * call it.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    // Constants
    public final static int defaultValue = 0;

    // Bottom nav bar
    public ChipNavigationBar bottomNav;

    /**
     * Scans the running services for TimerService by class name; on Android O and later the list
     * is limited to the caller's own services, which still includes TimerService.
     */
    public static boolean isTimerServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (TimerService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * On Android O and later, the channel's importance must not be IMPORTANCE_NONE and the check
     * of NotificationManagerCompat must also pass. Below O, only the NotificationManagerCompat check decides.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Daily Motivation";
            NotificationManager manager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            if (!TextUtils.isEmpty(channelId)) {
                NotificationChannel channel = ApiCompat.getNotificationChannel(manager);
                return channel.getImportance() != NotificationManager.IMPORTANCE_NONE && NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Does nothing when the stored motivation time is "OFF"; otherwise it sets a repeating wake-up
     * alarm every 24 hours that fires MotivationAlarmReceiver.
     */
    public static void scheduleMotivationAlarm(Context context) {
        final PreferenceStore store = new PreferenceStore(context);

        final AlarmManager motivationAlarm = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        Intent motivationAlarmIntent = new Intent(context, MotivationAlarmReceiver.class);
        // Request code 0 and the same intent identify one alarm, so each call replaces the alarm
        // set before instead of adding a second one.
        final PendingIntent motivationAlarmPendingIntent = PendingIntent.getBroadcast(context, 0, motivationAlarmIntent, PendingIntent.FLAG_IMMUTABLE);

        if (!store.getMotivationTime().equals("OFF")) {
            // 9:00 is used when the stored time cannot be parsed, because the exception is
            // swallowed and the default survives.
            int[] hourMin = new int[]{9, 0};

            try {
                hourMin = DateUtils.parseTime(store.getMotivationTime());
            } catch (Exception ignored) {
            }

            // Set the alarm time for today, or for the next day if it has already passed
            Calendar calendar = Calendar.getInstance();
            // Only the hour and minute are replaced, so the seconds and milliseconds of the
            // current moment carry into the trigger time.
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, hourMin[0]);
            calendar.set(Calendar.MINUTE, hourMin[1]);

            long timeToSet;

            // Example: at 10:30 with a 9:00 setting, today's 9:00 has passed, so 24 hours are
            // added and the first alarm is tomorrow at 9:00.
            if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
                timeToSet = calendar.getTimeInMillis() + 1000 * 60 * 60 * 24;
            } else {
                timeToSet = calendar.getTimeInMillis();
            }

            // A stored alarm time that is still in the future and earlier than the computed one is
            // kept, so repeated calls do not push an upcoming alarm forward; otherwise the new
            // time is stored and used.
            if (store.getLastAlarmTime() < timeToSet && store.getLastAlarmTime() > System.currentTimeMillis()) {
                motivationAlarm.setRepeating(AlarmManager.RTC_WAKEUP, store.getLastAlarmTime(), 1000 * 60 * 60 * 24, motivationAlarmPendingIntent);
            } else {
                store.setLastAlarmTime(timeToSet);
                motivationAlarm.setRepeating(AlarmManager.RTC_WAKEUP, timeToSet, 1000 * 60 * 60 * 24, motivationAlarmPendingIntent);
            }
        }
    }

    /**
     * Requires bannerAd to be set, which onCreate does only for free users.
     */
    public static void loadBanner(MainActivity activity) {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the Display object from the default display
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Create a DisplayMetrics object and get the width of the display
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Convert pixels to dp
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

        // The adaptive size is computed from that width for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);

        activity.bannerAd.setAdSize(adSize);
        activity.bannerAd.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        billingManager = new BillingManager(this, this);
        billingHelper = new AnalyticsLogger(this);
        remoteConfig = new AnalyticsHelper(this);
        prefs = new PreferenceStore(this);

        // Link UI componenets
        ConstraintLayout mainLayout = findViewById(R.id.mainLayout);
        bottomNav = findViewById(R.id.bottom_nav_bar);
        // The home tab is selected before any fragment is shown, so the bar matches the fragment
        // committed at the end of onCreate.
        bottomNav.setItemSelected(R.id.nav_home, true, true);

        adFrame = findViewById(R.id.homeAdFrame);

        // Creation of dialogs
        tempDialog = new Dialog(this);
        stopSessionDialog = new Dialog(this);
        alertDialog = new Dialog(this);
        spareDialog = new Dialog(this);
        rateAppDialog = new Dialog(this);

        //creation of databases
        categoryDatabase = new TimerDatabase(this, 0);
        firestoreRefresher = new MotivationDatabase(this);

        // Create notification manager object
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Create fragment objects
        homeFragment = new HomeFragment();
        settingsFragment = new SettingsFragment();
        statsFragment = new ReportFragment();

        // A free user who is not on first launch gets the upgrade sheet here, and a first-launch
        // free user gets it in the banner branch below. A non-free user who is not on first launch
        // is marked as having seen the welcome.
        if (!prefs.isFirstLaunch() && prefs.isFreeUser()) {
            showPremiumSheet();
        } else if (!prefs.isFirstLaunch() && !prefs.isFreeUser()) {
            prefs.editor.putBoolean("seen_welcome", true);
            prefs.editor.apply();
        }

        // The notification permission only exists as a runtime permission from Android 13, so it
        // is requested only there, and only on first launch.
        if (prefs.isFirstLaunch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1022);
        }

        // Free users with a stored music index of 4 or more are reset to index 0.
        if (prefs.isFreeUser() && prefs.preferences.getInt("music_index", 0) >= 4) {
            prefs.editor.putInt("music_index", 0);
            prefs.editor.apply();
        }

        // Setup ads
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        // The update runs asynchronously; on success either the consent form is loaded and shown,
        // and ads start once it is dismissed if they may be requested, or ads start at once when
        // no form is needed.
        consentInfo.requestConsentInfoUpdate(this, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                // The consent information state was updated.
                // You are now ready to check if a form is available.
                if (consentInfo.isConsentFormAvailable()) {
                    UserMessagingPlatform.loadConsentForm(MainActivity.this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                        @Override
                        public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                            consentForm.show(MainActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(@Nullable FormError formError) {
                                    // The dismissal error is not inspected; canRequestAds alone
                                    // decides whether ads start.
                                    if (consentInfo.canRequestAds()) {
                                        initAds();
                                    }
                                }
                            });
                        }
                    }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                        @Override
                        public void onConsentFormLoadFailure(FormError formError) {
                        }
                    });
                } else if (consentInfo.canRequestAds()) {
                    initAds();
                }
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(FormError formError) {
            }
        });

        // This checks consent stored from an earlier session, so ads can start before the
        // asynchronous update above returns; adsInitialized keeps a later call from initializing
        // twice.
        if (consentInfo.canRequestAds()) {
            initAds();
        }

        if (prefs.isFreeUser()) {
            // DISPLAY BANNER ADS FOR NON-SUBSCRIBED USERS ONLY
            adFrame.setVisibility(View.VISIBLE);

            bannerAd = new AdView(getApplicationContext());
            bannerAd.setAdUnitId(getString(R.string.homeBanner));
            // The banner view is only attached here; its ad is requested separately through
            // loadBanner.
            adFrame.addView(bannerAd);

            if (prefs.isFreeUser() && prefs.isFirstLaunch()) {
                showPremiumSheet();
            }
        } else {
            adFrame.setVisibility(View.GONE);
        }

        // The remote value is split on exactly a comma and a space, so "Work, Study" gives two
        // labels while "Work,Study" stays one.
        List<String> labels = Arrays.asList(remoteConfig.config.getValue("CATEGORY_LABELS").split(", "));
        // The copy is needed because the list from Arrays.asList has a fixed size and its remove
        // would throw UnsupportedOperationException.
        ArrayList<String> allLabels = new ArrayList<>(labels);
        // An empty value splits into one empty label, which is no label.
        allLabels.remove("");

        // Free users with more than 7 stored categories lose them all and the index goes back to
        // 0; the empty-table branch below then refills the table.
        if (categoryDatabase.loadCategoryNames().size() > 7 && prefs.isFreeUser()) {
            categoryDatabase.getWritableDatabase().execSQL("DELETE FROM category_table");
            prefs.setCategoryIndex(0);
        } else if (categoryDatabase.loadCategoryNames().size() + 1 > Integer.parseInt(remoteConfig.config.getValue("MAX_LABELS")) && !prefs.isFreeUser()) {
            categoryDatabase.getWritableDatabase().execSQL("DELETE FROM category_table");
            prefs.setCategoryIndex(0);
        }

        // Add default data to category database
        if (categoryDatabase.loadCategoryNames().size() == 0) {
            // Add remote labels

            if (allLabels.size() > 0) {
                // Remote labels are inserted in list order, so their positions match the ones the
                // rename loop below compares against.
                for (int i = 0; i < allLabels.size(); i++) {
                    categoryDatabase.insertCategory(allLabels.get(i));
                }
            } else {
                categoryDatabase.insertCategory("Work");
                categoryDatabase.insertCategory("Study");
                categoryDatabase.insertCategory("Reading");
                categoryDatabase.insertCategory("Writing");
                categoryDatabase.insertCategory("Workout");
                categoryDatabase.insertCategory("Meditation");
                categoryDatabase.insertCategory("Other");
            }
        } else { // If category database is already filled replace with new labels
            // Compares stored and remote labels by position, as far as both lists go.
            ArrayList<String> categoryNames = categoryDatabase.loadCategoryNames();
            // Extra stored categories past the end of the remote list keep their names, and extra
            // remote labels are not added.
            for (int i = 0; i < allLabels.size() && i < categoryNames.size(); i++) {
                if (!categoryNames.get(i).equals(allLabels.get(i))) {
                    // Only rows named exactly like the old label are renamed.
                    String replaceQuery = "UPDATE category_table SET category=? WHERE category=?";
                    categoryDatabase.getWritableDatabase().execSQL(replaceQuery,
                            new Object[]{allLabels.get(i), categoryNames.get(i)});
                }
            }
        }

        // Refresh quotes from firestore once the refresh interval has passed
        long currentTime = System.currentTimeMillis();
        // With no stored read time, the default makes the gap 2592016890 ms less the few ms
        // between the two clock reads. Because 30 × 86400563 is exactly 2592016890, a first run
        // passes when REFRESH_DATA_AFTER is below 30 and is blocked at 30 or more. The int config
        // value is multiplied by a long, so the product cannot overflow int.
        if (currentTime - firestoreRefresher.prefs.preferences.getLong("database_read_time", System.currentTimeMillis() - 2592016890L)
                > Integer.parseInt(firestoreRefresher.configHolder.config.getValue("REFRESH_DATA_AFTER")) * 86400563L) {
            Log.i("FIRESTORE_REFRESH", "PASSED");
            // The same listener class handles success and failure, and both receive the time read
            // above rather than the time the fetch ends.
            firestoreRefresher.firestore.collection("Motivation").document("quotes").get()
                    .addOnSuccessListener(new QuoteFetchListener(firestoreRefresher, currentTime))
                    .addOnFailureListener(new QuoteFetchListener(firestoreRefresher, currentTime));
        } else {
            Log.i("FIRESTORE_REFRESH", "BLOCKED");
        }

        // Reset premium-only settings for free users
        if (prefs.isFreeUser()) {
            // Do-not-disturb and the hidden status bar are cleared for free users before the
            // window settings below are applied, so those settings take effect only for other
            // users.
            prefs.setDoNotDisturb(false);
            prefs.editor.putBoolean("hide_status_bar", false);
            prefs.editor.apply();
        }

        // Window flags and the interruption filter are applied here and again in every onResume,
        // so changes made elsewhere show up when the activity returns.
        applyKeepScreenOn();
        updateStatusBar();
        updateDoNotDisturb();

        // Launch home fragment at start
        FragmentManager transaction = getSupportFragmentManager();
        // The transaction is built as a BackStackRecord on the fragment manager and committed with
        // commitInternal(false), the path commit() takes, so it is not added to the back stack.
        BackStackRecord fragmentTransaction = new BackStackRecord(transaction);
        fragmentTransaction.replace(R.id.fragment_container, homeFragment);
        fragmentTransaction.commitInternal(false);

        // Set nav bar click listener
        bottomNav.setOnItemSelectedListener(new NavItemSelectedListener(this, 1));
    }

    /**
     * Reads the do-not-disturb preference and applies it to the system interruption filter on
     * Android M and later; below M the preference has no effect.
     */
    public void updateDoNotDisturb() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (prefs.preferences.getBoolean("is_DND", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Without policy access, setting a filter throws SecurityException, so the
                // preference is switched off instead, leaving the filter untouched.
                if (!notificationManager.isNotificationPolicyAccessGranted()) {
                    prefs.setDoNotDisturb(false);
                } else {
                    notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY);
                }
            }
        } else {
            // The reset to the unfiltered state runs even without policy access, so the
            // SecurityException it may throw is swallowed.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Built with this activity at field initialization; onResume registers it for
     * "zone.focus.broadcast" and onPause unregisters it.
     */
    public final FocusReceiver focusReceiver = new FocusReceiver(this, 5);

    @Override
    public void onDestroy() {
        // Stop the service only when no timer is active
        if (homeFragment.timerState == 0) {
            Intent serviceIntent = new Intent(getApplicationContext(), TimerService.class);
            stopService(serviceIntent);
            notificationManager.cancelAll();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
        // Pairs with the registration at the end of onResume, so the receiver only listens while
        // the activity is in the foreground.
        unregisterReceiver(focusReceiver);
        Log.i("Zone State", "Unregistered broadcast receiver");
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);

        // The intent and its extras are read but not used by the code below.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        updateDoNotDisturb();
        applyKeepScreenOn();
        updateStatusBar();

        try {
            // Any exception from rescheduling the alarm, such as a failing alarm manager call, is
            // swallowed so that resuming goes on.
            scheduleMotivationAlarm(getApplicationContext());

        } catch (Exception ignored) {
        }

        // Opens are counted per calendar day: the first open of a new day stores that day and sets
        // the count to 1, and each later open that day adds 1.
        if (
                !DateUtils.formatDate(System.currentTimeMillis()).equals(prefs.preferences.getString("last_open_day", "Jan 01, 2023"))
        ) {
            String lastOpenDay;
            try {
                // If formatting fails, the stored day is written back unchanged, so the count is
                // still reset to 1.
                lastOpenDay = DateUtils.formatDate(System.currentTimeMillis());
            } catch (Exception e) {
                lastOpenDay = prefs.preferences.getString("last_open_day", "Jan 01, 2023");
            }
            prefs.editor.putString("last_open_day", lastOpenDay);
            prefs.editor.apply();
            prefs.editor.putInt("app_open_count", 1);
            prefs.editor.apply();
        } else {
            int count = prefs.getAppOpenCount();
            count++;
            // The count wraps to 1 when it would reach 100, so it stays between 1 and 99.
            if (count >= 100) {
                count = 1;
            }

            prefs.editor.putInt("app_open_count", count);
            prefs.editor.apply();

            // The modulo is taken on a double, so a SHOW_UPGRADE_EVERY_X_TIMES of 0 gives NaN and
            // shows nothing instead of throwing. With a value of 3, free users see the sheet on
            // the 3rd, 6th and 9th open of a day.
            if ((double) prefs.getAppOpenCount() % Integer.parseInt(remoteConfig.config.getValue("SHOW_UPGRADE_EVERY_X_TIMES")) == 0.0 && prefs.isFreeUser()) {
                showPremiumSheet();
            }

            Log.i("Zone Timer", "App Open Counter: " + prefs.getAppOpenCount());
        }

        // Switch fragment by activity resume or normal open
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SettingsFragment) {
            bottomNav.setItemSelected(R.id.nav_settings, true, true);

            showSettingsFragment();
        } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ReportFragment) {
            bottomNav.setItemSelected(R.id.nav_stats, true, true);
            showStatsFragment();
        } else {
            bottomNav.setItemSelected(R.id.nav_home, true, true);
            showHomeFragment();
        }

        // Update service state if timer service is active
        if (isTimerServiceRunning(getApplicationContext())) {
            Intent serviceIntent = new Intent(getApplicationContext(), TimerService.class);
            serviceIntent.setAction("SET_STATE");
            startService(serviceIntent);
        } else {
            homeFragment.setTimerActive(false);

            try {
                // A count of 0 is excluded. The int modulo throws ArithmeticException when
                // SHOW_RATE_APP_EVERY is 0, and a non-numeric value throws NumberFormatException;
                // both end in the catch, so the dialog is skipped. Users marked as rated are never
                // asked.
                if (prefs.getAppOpenCount() != 0 &&
                        prefs.getAppOpenCount() % Integer.parseInt(remoteConfig.config.getValue("SHOW_RATE_APP_EVERY")) == 0 &&
                        !prefs.preferences.getBoolean("user_rated", false)
                ) {
                    showRateAppDialog();
                }
            } catch (Exception ignored) {
            }
        }

        // The service is started and then sent PAUSE, in that order, so the paused command reaches
        // a service that has been started.
        if (homeFragment.timerState == 0) {
            startTimerService();
            pauseTimerService();
        }

        // Register receivers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the registration goes through ApiCompat; earlier versions use the
            // plain registerReceiver.
            ApiCompat.registerReceiver(this, focusReceiver, new IntentFilter("zone.focus.broadcast"));
        } else {
            registerReceiver(focusReceiver, new IntentFilter("zone.focus.broadcast"));
        }
        Log.i("Zone State", "Registered broadcast receiver");
    }

    @Override
    public void onStop() {
        try {
            // onPause has normally unregistered the receiver already, so this second call throws
            // IllegalArgumentException, which is swallowed.
            unregisterReceiver(focusReceiver);
        } catch (Exception ignored) {
        }

        super.onStop();
    }

    /**
     * The sheet is created on first use and reused afterwards; isVisible keeps an already shown
     * instance from being shown a second time.
     */
    public void showPremiumSheet() {
        if (premiumSheet == null) {
            usePremiumSheet();
        } else {
            if (!premiumSheet.isVisible()) {
                premiumSheet.show(getSupportFragmentManager(), "Premium Sheet");
            }
        }
    }

    private void usePremiumSheet() {
        premiumSheet = new PremiumSheet();
        premiumSheet.show(getSupportFragmentManager(), "Premium Sheet");
    }

    /**
     * Null until showPremiumSheet first runs.
     */
    public PremiumSheet premiumSheet;

    public void showRateAppDialog() {
        rateAppDialog.setContentView(R.layout.dialog_rate_app);
        // The transparent window background lets the layout's own shape show, and the fade style
        // animates opening and closing.
        Objects.requireNonNull(rateAppDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Objects.requireNonNull(rateAppDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogFadeAnimation;

        ImageView close = rateAppDialog.findViewById(R.id.close);
        TextView title = rateAppDialog.findViewById(R.id.title);
        TextView description = rateAppDialog.findViewById(R.id.description);
        Button rateButton = rateAppDialog.findViewById(R.id.rateButton);
        RatingBar ratingBar = rateAppDialog.findViewById(R.id.ratingBar);

        title.setText(remoteConfig.config.getValue("RATE_APP_TITLE"));

        // The rating listener receives the rate button, and the button's handler receives the
        // rating bar, so the rating links the two.
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(rateButton));

        // Caches the stored rated flag in userRated each time the dialog opens.
        userRated = prefs.preferences.getBoolean("user_rated", false);

        rateButton.setOnClickListener(new ClickHandler(3, this, ratingBar));
        close.setOnClickListener(new DialogClickListener(this, 3));
        rateAppDialog.setOnDismissListener(new DialogDismissListener(this, 1));

        rateAppDialog.show();
    }

    /**
     * The analyticsTitle argument fills the description view. currentDialogPurpose goes to both
     * option listeners, with 0 for the positive option and 1 for the negative one, so the listener
     * decides what each choice does.
     */
    public void showAlertDialog(String title, String analyticsTitle, String positiveOption, String negativeOption, String currentDialogPurpose) {
        alertDialog.setContentView(R.layout.dialog_alert);
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogFadeAnimation;

        ImageView close = alertDialog.findViewById(R.id.close);
        TextView dialogTitle = alertDialog.findViewById(R.id.title);
        TextView dialogDescription = alertDialog.findViewById(R.id.description);
        TextView dialogPositive = alertDialog.findViewById(R.id.positiveOption);
        TextView dialogNegative = alertDialog.findViewById(R.id.negativeOption);

        dialogTitle.setText(title);
        dialogDescription.setText(analyticsTitle);
        dialogPositive.setText(positiveOption);
        dialogNegative.setText(negativeOption);

        dialogPositive.setOnClickListener(new AlertOptionClickListener(this, currentDialogPurpose, 0));
        dialogNegative.setOnClickListener(new AlertOptionClickListener(this, currentDialogPurpose, 1));
        close.setOnClickListener(new DialogClickListener(this, 7));

        alertDialog.show();
    }

    public void showTimerSettings() {
        // Settings can only change while TimerService is not running; otherwise an alert offers to
        // end the session, tagged "END_SESSION" for the option listener.
        if (!isTimerServiceRunning(getApplicationContext())) {
            if (timerSettingsSheet == null) {
                useTimerSettings();
            } else {
                if (!timerSettingsSheet.isVisible()) {
                    timerSettingsSheet.show(getSupportFragmentManager(), "Timer Setting Sheet");
                }
            }
        } else {
            showAlertDialog("Timer Settings", "Changing timer settings is disabled while zone session is active. Stop active timer to enable.", "Cancel", "Force Stop", "END_SESSION");
        }
    }

    /**
     * Creates the sheet once; later calls to showTimerSettings reuse this instance.
     */
    private void useTimerSettings() {
        timerSettingsSheet = new TimerSettingsSheet();
        timerSettingsSheet.show(getSupportFragmentManager(), "Timer Setting Sheet");
    }

    public TimerSettingsSheet timerSettingsSheet;

    public LongTimerSettingsSheet unusedSheet;

    public CategorySheet optionsSheet;

    public MusicSheet musicSheet;

    /**
     * Set from preferences each time showRateAppDialog runs; false until then.
     */
    public boolean userRated;

    public void showSettingsFragment() {
        // Update nav bar
        bottomNav.setItemSelected(R.id.nav_settings, true, true);

        // SettingsFragment transition logic
        FragmentManager mFragmentManager = getSupportFragmentManager();
        BackStackRecord mFragmentTransaction = new BackStackRecord(mFragmentManager);
        // Set animation
        mFragmentTransaction.mEnterAnim = R.anim.fade_in_fast;
        // Only the entering fragment fades in; the exit and pop animations are 0, which means
        // none.
        mFragmentTransaction.mExitAnim = 0;
        mFragmentTransaction.mPopEnterAnim = 0;
        mFragmentTransaction.mPopExitAnim = 0;

        // Replacing with the same kept instance each time means the settings fragment is
        // reattached, not recreated.
        mFragmentTransaction.replace(R.id.fragment_container, settingsFragment);
        mFragmentTransaction.commitInternal(false);
    }

    /**
     * A plain start with no action; pauseTimerService sends the PAUSE action through the same
     * startService path.
     */
    public void startTimerService() {
        Intent serviceIntent = new Intent(getApplicationContext(), TimerService.class);
        // Start the timer service
        startService(serviceIntent);
    }

    public void showHomeFragment() {
        // Update nav bar
        bottomNav.setItemSelected(R.id.nav_home, true, true);

        // HomeFragment transition logic
        FragmentManager mFragmentManager = getSupportFragmentManager();
        BackStackRecord mFragmentTransaction = new BackStackRecord(mFragmentManager);
        // Set animation
        mFragmentTransaction.mEnterAnim = R.anim.fade_in_fast;
        mFragmentTransaction.mExitAnim = 0;
        mFragmentTransaction.mPopEnterAnim = 0;
        mFragmentTransaction.mPopExitAnim = 0;

        mFragmentTransaction.replace(R.id.fragment_container, homeFragment);
        mFragmentTransaction.commitInternal(false);
    }

    public void clearData() {
        try {
            homeFragment.updateTimer();
            settingsFragment.clearData();
        } catch (Exception ignored) {
        }
    }

    public String getCurrentCategory() {
        // Loads the items for the stored category index and then takes that same index from the
        // result, so the list must be longer than the index or get throws
        // IndexOutOfBoundsException.
        return categoryDatabase.loadCategoryItems(prefs.getCategoryIndex()).get(prefs.getCategoryIndex()).name;
    }

    public void showStatsFragment() {
        // Update nav bar and dismiss the stats badge
        bottomNav.setItemSelected(R.id.nav_stats, true, true);
        // Removes the stats tab from the bar's badge state and dismisses the badge view when the
        // bar finds that item, so the badge stays gone after the tab is opened.
        bottomNav.badgesState.remove(Integer.valueOf(R.id.nav_stats));
        MenuItemView badge = bottomNav.getItemById(R.id.nav_stats);
        if (badge != null) {
            badge.dismissBadge();
        }

        // StatsFragment transition logic
        FragmentManager mFragmentManager = getSupportFragmentManager();
        BackStackRecord mFragmentTransaction = new BackStackRecord(mFragmentManager);
        // Set animation
        mFragmentTransaction.mEnterAnim = R.anim.fade_in_fast;
        mFragmentTransaction.mExitAnim = 0;
        mFragmentTransaction.mPopEnterAnim = 0;
        mFragmentTransaction.mPopExitAnim = 0;

        mFragmentTransaction.replace(R.id.fragment_container, statsFragment);
        mFragmentTransaction.commitInternal(false);
    }

    public void updateStatusBar() {
        // Defaults to showing the status bar when the preference was never written.
        if (prefs.preferences.getBoolean("hide_status_bar", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void applyKeepScreenOn() {
        // Defaults to keeping the screen on when the preference was never written.
        if (prefs.preferences.getBoolean("is_always_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void pauseTimerService() {
        Intent serviceIntent = new Intent(getApplicationContext(), TimerService.class);
        serviceIntent.setAction("PAUSE");

        startService(serviceIntent);
    }

    public void showStopSessionDialog() {
        stopSessionDialog.setContentView(R.layout.dialog_stop_session);
        Objects.requireNonNull(stopSessionDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // This dialog uses the float animation style, while the other dialogs use the fade style.
        Objects.requireNonNull(stopSessionDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogFloatAnimation;

        ImageView close = stopSessionDialog.findViewById(R.id.close);
        TextView title = stopSessionDialog.findViewById(R.id.title);
        TextView description = stopSessionDialog.findViewById(R.id.description);
        TextView stay = stopSessionDialog.findViewById(R.id.positiveOption);
        TextView end = stopSessionDialog.findViewById(R.id.negativeOption);

        // Title and description come from remote config, so their text changes without an app
        // update.
        title.setText(remoteConfig.config.getValue("STOP_SESSION_TITLE"));
        description.setText(remoteConfig.config.getValue("STOP_SESSION_DESCRIPTION"));

        // The stay, close and end options each pass their own code to DialogClickListener, which
        // decides what each does.
        stay.setOnClickListener(new DialogClickListener(this, 8));
        close.setOnClickListener(new DialogClickListener(this, 0));
        end.setOnClickListener(new DialogClickListener(this, 1));

        stopSessionDialog.show();
    }

    public void initAds() {
        // getAndSet returns the previous value, so only the first caller gets past this check and
        // later calls return at once.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        // The consent and do-not-sell flags for AppLovin and IronSource are set before
        // MobileAds.initialize, so they are in place when initialization starts.
        AppLovinPrivacySettings.setHasUserConsent(true, this);
        AppLovinPrivacySettings.setDoNotSell(true, this);

        IronSource.setConsent(true);
        IronSource.setMetaData("do_not_sell", "true");

        MobileAds.initialize(this, new AdsInitListener(this, 0));
    }
}
