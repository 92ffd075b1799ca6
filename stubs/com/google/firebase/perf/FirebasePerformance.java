// Stand-in for FirebasePerformance: no performance backend exists here; it holds the collaborators it was built from.
package com.google.firebase.perf;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

/**
 * Only stores its collaborators; the real FirebasePerformance also sets up collection and tracing
 * from them.
 */
public class FirebasePerformance {
    public final FirebaseApp app;
    public final Provider remoteConfigProvider;
    public final FirebaseInstallationsApi installations;
    public final Provider transportProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final ConfigResolver configResolver;
    public final SessionManager sessionManager;

    public FirebasePerformance(FirebaseApp app, Provider remoteConfigProvider, FirebaseInstallationsApi installations, Provider transportProvider,
               RemoteConfigManager remoteConfigManager, ConfigResolver configResolver, SessionManager sessionManager) {
        this.app = app;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
