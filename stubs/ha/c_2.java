// Stand-in for Firebase Remote Config FirebaseRemoteConfig (obfuscated ha.c_2): in-app defaults from XML, no server fetch.
package ha;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import ia.d_2;
import ia.h_2;

public class c_2 {
    /** Reads values from the activated cache, then the defaults cache. */
    public final h_2 h;

    public c_2() {
        this.h = new h_2(new ia.c_2(), new ia.c_2());
    }

    /** getString(key): the activated value, else the default, else "" (never null). */
    public String f(String key) {
        String activated = h_2.d(h.c, key);
        if (activated != null) {
            h.b(h.c.c(), key);
            return activated;
        }
        String fallback = h_2.d(h.d, key);
        if (fallback != null) {
            return fallback;
        }
        h_2.e(key, "String");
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
        h.d.d(new d_2(defaults));
        source.setResult(null);
        return source.getTask();
    }

    /** Fetches from the server and activates: there is no server here, so nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        source.setResult(false);
        return source.getTask();
    }
}
