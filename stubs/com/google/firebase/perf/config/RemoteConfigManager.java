// Stand-in for Firebase Performance's RemoteConfigManager: only the type FirebasePerformance takes.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
}
