/*
 * Keeps one lazily built RemoteConfig for the process and reads string values from it by key.
 */
package app.config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's remote config: one object for the process, read by key. Its values are the in-app
 * defaults (res/xml/remote_config_defaults.xml) unless a fetch activated newer ones.
 */
public class RemoteConfig extends FirebaseRemoteConfig {
    private static RemoteConfig instance;

    public static synchronized RemoteConfig getInstance() {
        // getInstance is synchronized, so two threads calling it first cannot build two instances.
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public String getValue(String key) {
        return getString(key);
    }
}
