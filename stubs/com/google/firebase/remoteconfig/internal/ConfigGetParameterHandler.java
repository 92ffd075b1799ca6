// Stand-in for Firebase Remote Config ConfigGetParameterHandler: reads values from the activated and default caches.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

public final class ConfigGetParameterHandler {
    /** Values a boolean parameter reads as true / as false. */
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    /** Activated (fetched) values. */
    public final ConfigCacheClient activatedConfigsCache;
    /** In-app defaults. */
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.activatedConfigsCache = activated;
        this.defaultConfigsCache = defaults;
    }

    /** The cache's value for key, or null when the cache or the key is missing. */
    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache == null ? null : cache.getBlocking();
        return container == null ? null : container.configs.get(key);
    }

    /** Warns that the key has no value of that type. */
    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    /** Tells personalization listeners an activated value was read; none are registered here. */
    public void callListeners(ConfigContainer container, String key) {
        if (container != null) {
            Log.d("FirebaseRemoteConfig", "Activated value read: " + key);
        }
    }
}
