/*
 * Tracks the foreground activity and decides, each time the whole process returns to the
 * foreground, whether to show a preloaded app-open ad. onCreate builds the preference, analytics
 * and remote-config helpers and starts the Mobile Ads SDK. It also registers the application for
 * per-activity callbacks and as a process lifecycle observer. onActivityStarted records the latest
 * activity, and onStart then reads it with the ad manager's isShowingAd, appOpenAd and loadTime
 * fields to show, block or load an ad. The ad manager reads this application's state back through
 * its application field.
 */
package com.rendalin.zone;

import analytics.AnalyticsLogger;
import analytics.MessagePayload;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;

import compat.Support;

import helper.AnalyticsHelper;

import core.AppOpenAdManager;
import core.FullScreenCallback;
import app.listeners.AdsInitListener;

import prefs.PreferenceStore;


public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;
    public PreferenceStore appState;
    public AnalyticsLogger eventLogger;
    public AnalyticsHelper remoteConfig;

    @Override
    public final void onCreate() {
      super.onCreate();
      registerActivityLifecycleCallbacks(this);
      appState = new PreferenceStore(getApplicationContext());
      eventLogger = new AnalyticsLogger(getApplicationContext());
      remoteConfig = new AnalyticsHelper(getApplicationContext());
      MobileAds.initialize(MyApplication.this, new AdsInitListener(MyApplication.this, 1));
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      // Created last, yet both onActivityStarted and onStart dereference it, so it must exist
      // before any activity starts.
      appOpenAdManager = new AppOpenAdManager(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
      // Activities started while isShowingAd is set are not recorded, so currentActivity keeps the
      // last activity seen before the ad.
      if (!appOpenAdManager.isShowingAd) {
        currentActivity = activity;
      }
    }

   @Override
    public final void onStart(LifecycleOwner owner) {
      AppOpenAdManager adManager = appOpenAdManager;
      Activity activity = currentActivity;
      MessagePayload payload = new MessagePayload(adManager);
      if (adManager.isShowingAd) {
        Log.d("AppOpenAdManager", "The app open ad is already showed.");
      } else if (adManager.appOpenAd != null && Support.currentTime() - adManager.loadTime < 14400000L) {
        // A loaded ad is only used within four hours of loading
        Log.d("AppOpenAdManager", "Will show ad.");
        // The callback is attached before the decision, so it is also set on an ad that ends up
        // not being shown.
        adManager.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(adManager, payload, activity));
        // Splash and onboarding screens never get the ad, and neither do users who are not free
        // users; both cases fall through to the NOT show branch below.
        if (!(activity instanceof SplashScreen) && !(activity instanceof Onboarding)) {
          MyApplication application = adManager.application;
          if (application.appState.isFreeUser()) {
            try {
              // With APP_OPEN_AD_CHANCE "0.3", a random value in [0, 1) up to 0.3 shows the ad,
              // about 30% of the time. A value of "1" always shows it.
              if (Math.random() <= Double.parseDouble(application.remoteConfig.config.getString("APP_OPEN_AD_CHANCE"))) {
                application.eventLogger.logEvent("APP_OPEN_AD_SHOWN", "app open ad show attempt");
                // Set before show so that the ad's own start does not replace currentActivity.
                adManager.isShowingAd = true;
                adManager.appOpenAd.show(activity);
                return;
              }
              application.eventLogger.logEvent("APP_OPEN_AD_BLOCKED", "app open ad blocked from showing");
              adManager.isShowingAd = false;
              Log.d("AppOpenAdManager", "Will NOT show ad.");
              return;
            } catch (Exception e) {
              // Without a usable chance value the ad is shown anyway
              adManager.isShowingAd = true;
              adManager.appOpenAd.show(activity);
              return;
            }
          }
        }
        adManager.isShowingAd = false;
        Log.d("AppOpenAdManager", "Will NOT show ad.");
      } else {
        Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
        // No ad is shown on this start; the load is only requested here.
        adManager.loadAd(activity);
      }
    }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {}

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}
  
  @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}
}
