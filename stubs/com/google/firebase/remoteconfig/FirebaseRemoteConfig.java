// Stand-in for Firebase Remote Config FirebaseRemoteConfig: in-app defaults from XML, no server fetch.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

public class FirebaseRemoteConfig {
    /** Reads values from the activated cache, then the defaults cache. */
    public final ConfigGetParameterHandler getHandler;

    /**
     * No fetch, storage or network collaborators are made here; the real class is built by
     * Firebase with them.
     */
    public FirebaseRemoteConfig() {
        this.getHandler = new ConfigGetParameterHandler(new ConfigCacheClient(), new ConfigCacheClient());
    }

    /** The activated value, else the default, else "" (never null). */
    public String getString(String key) {
        String activated = ConfigGetParameterHandler.getStringFromCache(getHandler.activatedConfigsCache, key);
        if (activated != null) {
            getHandler.callListeners(getHandler.activatedConfigsCache.getBlocking(), key);
            return activated;
        }
        String fallback = ConfigGetParameterHandler.getStringFromCache(getHandler.defaultConfigsCache, key);
        if (fallback != null) {
            return fallback;
        }
        ConfigGetParameterHandler.logParameterValueDoesNotExist(key, "String");
        return "";
    }

    /**
     * Loads the defaults from an XML resource of the form
     * {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>}, replacing earlier defaults.
     * The load happens before this returns; the task is already complete.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Context context = com.google.firebase.FirebaseApp.getInstance().applicationContext;
        if (context == null) {
            source.setException(new IllegalStateException("No application context to read defaults from."));
            return source.getTask();
        }
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlResourceParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        } else {
                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has no key or no value.");
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlResourceParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText();
                    } else if (tag.equals("value")) {
                        value = parser.getText();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            source.setException(e);
            return source.getTask();
        }
        getHandler.defaultConfigsCache.put(new ConfigContainer(defaults));
        source.setResult(null);
        return source.getTask();
    }

    /** Fetches from the server and activates: there is no server here, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        // Always false, since nothing is fetched; the library contacts the Remote Config backend
        // and activates what it fetched.
        source.setResult(false);
        return source.getTask();
    }
}
