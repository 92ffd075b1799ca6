package com.rendalin.zone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The start (README): launches the app the way a phone's launcher does and prints what comes up. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Host part: tells Robolectric's media shadow that the app's raw sounds last a minute. */
    static void knowSounds(Application app) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    /** Starts the MAIN/LAUNCHER activity, lets the splash hand over, and returns the activity that comes up. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        knowSounds(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        Class<?> launcher = Class.forName(found.get(0).activityInfo.name);
        main.setClassName(app, launcher.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), main).setup();
        print(splash.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(app).getNextStartedActivity();
        splash.pause().stop().destroy();
        Activity up = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(up);
        return up;
    }

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static void print(Activity a) {
        System.out.println("[start] " + a.getClass().getSimpleName() + ": " + texts(a.getWindow().getDecorView(), new ArrayList<>()));
    }

    @Test
    public void firstRunOpensOnboardingThenMainActivity() throws Exception {
        Activity first = launch();
        assertEquals(Onboarding.class, first.getClass());
        first.findViewById(R.id.nextArrow).performClick();
        first.findViewById(R.id.nextArrow).performClick();
        first.findViewById(R.id.nextArrow).performClick();
        first.findViewById(R.id.doneText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity again = launch();
        assertEquals(MainActivity.class, again.getClass());
    }
}
