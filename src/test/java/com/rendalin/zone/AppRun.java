/*
 * Holds the static helpers the tests share for driving a Robolectric run: the application, the
 * main looper, media info, preferences and activated remote-config values. launch and startMain
 * build activities through Robolectric, then idle the looper so posted work settles before the
 * caller asserts. texts and print walk a view tree to log the text an activity shows.
 */
package com.rendalin.zone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import prefs.PreferenceStore;

/** The host's part of a run (looper, media info, launcher) for the start and the tests; creates none of the app's classes. */
public final class AppRun {
    private AppRun() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        // Runs every task already due on the paused main looper without moving its clock; idleFor
        // also advances the clock by ms and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Robolectric's media shadow learns that every sound lasts a minute, so MediaPlayer.create answers. */
    public static void knowSounds() {
        // Every source reports a duration of 60000 ms and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    public static PreferenceStore prefs() {
        // Returns a new PreferenceStore on every call, each built on the same application.
        return new PreferenceStore(app());
    }

    /** Starts the MAIN/LAUNCHER activity, lets the splash hand over, and returns the activity that comes up. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        knowSounds();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first activity that resolves MAIN/LAUNCHER in this package; get(0) throws if
        // none matches.
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        main.setClassName(app(), launcher.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup();
        print(splash.get());
        // Three seconds of looper time let the launcher's hand-over run. If no activity was
        // started, next is null and the component lookup below fails.
        idleFor(3000);
        Intent next = shadowOf(app()).getNextStartedActivity();
        splash.pause().stop().destroy();
        ActivityController<? extends Activity> up = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        idle();
        print(up.get());
        return up;
    }

    /** A returning user's start: onboarding seen, straight to MainActivity. */
    public static ActivityController<MainActivity> startMain() {
        knowSounds();
        // Marking onboarding as seen before setup makes this a returning user's start.
        prefs().setSeenOnboarding(true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main;
    }

    /** Activates remote-config values as a fetch would (RemoteConfig's activated cache); none given clears them. */
    public static void activate(String... keyValues) {
        java.util.Map<String, String> values = new java.util.HashMap<>();
        // Pairs each key with the value after it. The bound i + 1 < length drops a trailing key
        // that has no value: ("K", "1", "X") gives {K=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) values.put(keyValues[i], keyValues[i + 1]);
        // With no arguments a null is stored, which clears the activated values; any argument at
        // all, even a lone key, stores a container.
        app.config.RemoteConfig.getInstance().getHandler.activatedConfigsCache.put(keyValues.length == 0 ? null : new com.google.firebase.remoteconfig.internal.ConfigContainer(values));
    }

    public static List<String> texts(View v, List<String> out) {
        // Views that are not VISIBLE are skipped together with their whole subtree. Empty
        // TextViews add nothing, but the children of a ViewGroup are still visited in order.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    public static void print(Activity a) {
        System.out.println("[start] " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView(), new ArrayList<>()));
    }
}
