package perf.provider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

/**
 * Each get() builds a new instance from the seven providers' current values; nothing is cached.
 */
public final class PerfProvider implements Provider {
	public final Provider containerProvider;
	public final Provider traceRegistryProvider;
	public final Provider tracerProvider;
	public final Provider networkRegistryProvider;
	public final Provider remoteConfigProvider;
	public final Provider settingsProvider;
	public final Provider sessionProvider;



	public PerfProvider(Provider containerProvider,
							   Provider traceRegistryProvider,
								Provider tracerProvider,
								Provider networkRegistryProvider,
								Provider remoteConfigProvider,
								Provider settingsProvider,
								Provider sessionProvider) {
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
