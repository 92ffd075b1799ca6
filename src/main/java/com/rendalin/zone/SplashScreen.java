/*
 * Shows the logo, app title and a remote-config description with animations, then hands over after
 * a delay through SplashHandOverTask. Users who have not yet seen onboarding get a longer delay
 * (2800 ms instead of 2000 ms) and a later logo fade-in (600 ms instead of 200 ms). The screen
 * finishes as soon as it is paused or stopped.
 */
package com.rendalin.zone;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import androidx.appcompat.app.AppCompatActivity;

import helper.AnalyticsHelper;


import app.util.DateUtils;

import prefs.PreferenceStore;

public class SplashScreen extends AppCompatActivity {
    public PreferenceStore onboardingPrefs;
    public ImageView logoImage;
    public TextView titleText;
    public TextView descriptionText;
    public AnalyticsHelper remoteConfig;

    /**
     * Default wait in milliseconds, raised in onCreate before it is read for the delayed post.
     */
    public int splashDelay = 2000;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);
        FirebaseApp.initializeApp(this);

        logoImage = (ImageView) findViewById(R.id.splash_img);
        titleText = (TextView) findViewById(R.id.app_title);
        descriptionText = (TextView) findViewById(R.id.app_description);

        FirebaseAnalytics.getInstance(this);
        remoteConfig = new AnalyticsHelper(this);
        onboardingPrefs = new PreferenceStore(this);

        descriptionText.setText(remoteConfig.config.getString("SPLASH_SCREEN_TEXT"));

        // An empty remote value, for example when the key has no value yet, falls back to the
        // built-in text.
        if (descriptionText.getText().toString().length() == 0) {
            descriptionText.setText("Stay focused, be productive");
        }

        if (!onboardingPrefs.hasSeenOnboarding()) {
            splashDelay = 2800;
            DateUtils.animateAfterDelay(this, logoImage, R.anim.fade_in, 600);
        } else {
            DateUtils.animateAfterDelay(this, logoImage, R.anim.fade_in, 200);
        }

        DateUtils.animateAfterDelay(this, titleText, R.anim.float_down, 0);
        DateUtils.animateAfterDelay(this, descriptionText, R.anim.float_down, 0);

        // splashDelay must already be final here, because it is read once when the task is posted.
        new Handler().postDelayed(new SplashHandOverTask(this, 25), splashDelay);
    }

    @Override
    public final void onPause() {
        // Finishing whenever the splash leaves the screen means it is not shown again when the
        // user comes back.
        finish();
        super.onPause();
    }

    @Override
    public final void onStop() {
        finish();
        super.onStop();
    }
}
