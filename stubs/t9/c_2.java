// Stand-in for FirebasePerformance: no performance backend exists here; it holds the collaborators it was built from.
package t9;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;

public class c_2 {
    public final FirebaseApp app;
    public final l9.c_2 remoteConfigProvider;
    public final m9.d_2 installations;
    public final l9.c_2 transportProvider;
    public final RemoteConfigManager remoteConfigManager;
    public final v9.a_2 configResolver;
    public final SessionManager sessionManager;

    public c_2(FirebaseApp app, l9.c_2 remoteConfigProvider, m9.d_2 installations, l9.c_2 transportProvider,
               RemoteConfigManager remoteConfigManager, v9.a_2 configResolver, SessionManager sessionManager) {
        this.app = app;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installations = installations;
        this.transportProvider = transportProvider;
        this.remoteConfigManager = remoteConfigManager;
        this.configResolver = configResolver;
        this.sessionManager = sessionManager;
    }
}
