package perf.provider;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;

/**
 * Each get() builds a new instance from the seven providers' current values; nothing is cached.
 */
public final class PerfProvider implements jd.a_2 {
	public final jd.a_2 containerProvider;
	public final jd.a_2 traceRegistryProvider;
	public final jd.a_2 tracerProvider;
	public final jd.a_2 networkRegistryProvider;
	public final jd.a_2 remoteConfigProvider;
	public final jd.a_2 settingsProvider;
	public final jd.a_2 sessionProvider;



	public PerfProvider(jd.a_2 containerProvider,
							   jd.a_2 traceRegistryProvider,
								jd.a_2 tracerProvider,
								jd.a_2 networkRegistryProvider,
								jd.a_2 remoteConfigProvider,
								jd.a_2 settingsProvider,
								jd.a_2 sessionProvider) {
		this.containerProvider = containerProvider;
		this.traceRegistryProvider = traceRegistryProvider;
		this.tracerProvider = tracerProvider;
		this.networkRegistryProvider = networkRegistryProvider;
		this.remoteConfigProvider = remoteConfigProvider;
		this.settingsProvider = settingsProvider;
		this.sessionProvider = sessionProvider;
	}

	@Override
	public final Object get() {
		// The argument order must match the constructor. Both registry providers are cast to
		// com.google.firebase.inject.Provider, so swapping them still compiles.
		return new FirebasePerformance(
				(FirebaseApp)containerProvider.get(),
				(com.google.firebase.inject.Provider)traceRegistryProvider.get(),
				(FirebaseInstallationsApi)tracerProvider.get(),
				(com.google.firebase.inject.Provider)networkRegistryProvider.get(),
				(RemoteConfigManager)remoteConfigProvider.get(),
				(ConfigResolver)settingsProvider.get(),
				(SessionManager)sessionProvider.get()
		);
	}
}
