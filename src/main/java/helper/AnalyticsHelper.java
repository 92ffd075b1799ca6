/*
 * Gets the shared RemoteConfig, installs its defaults and requests a fetch each time a helper is
 * built, then exposes it under three field names.
 */
package helper;

import android.content.Context;

import com.rendalin.zone.R;

import app.config.RemoteConfig;

/**
 * Holds the app's remote config. config, remoteConfig and instance are the same object: the
 * process-wide RemoteConfig with the in-app defaults installed and a fetch requested.
 */
public class AnalyticsHelper {
    public final RemoteConfig config;
    public final RemoteConfig remoteConfig;
    public final RemoteConfig instance;

    public AnalyticsHelper(Context context) {
        config = remoteConfig = instance = RemoteConfig.getInstance();
        // Defaults go in before the fetch, so values read before fetched ones are active come from
        // the XML; neither call is waited on here.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        config.fetchAndActivate();
    }
}
