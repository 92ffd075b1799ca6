/*
 * Builds a FirebasePerformance from seven injected providers. Each get call reads every provider
 * once and constructs a new instance, casting each value to the type the FirebasePerformance
 * constructor expects.
 */
package perf.provider;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

public final class PerfProvider implements Provider {
	public final Provider firebaseAppProvider;
	public final Provider firebaseRemoteConfigProvider;
	public final Provider firebaseInstallationsApiProvider;
	public final Provider transportFactoryProvider;
	public final Provider remoteConfigManagerProvider;
	public final Provider configResolverProvider;
	public final Provider sessionManagerProvider;



	/**
	 * Stores the providers without checking them, so a null provider fails only when get reaches
	 * it.
	 */
	public PerfProvider(Provider firebaseAppProvider,
							   Provider firebaseRemoteConfigProvider,
								Provider firebaseInstallationsApiProvider,
								Provider transportFactoryProvider,
								Provider remoteConfigManagerProvider,
								Provider configResolverProvider,
								Provider sessionManagerProvider) {
		this.firebaseAppProvider = firebaseAppProvider;
		this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
		this.firebaseInstallationsApiProvider = firebaseInstallationsApiProvider;
		this.transportFactoryProvider = transportFactoryProvider;
		this.remoteConfigManagerProvider = remoteConfigManagerProvider;
		this.configResolverProvider = configResolverProvider;
		this.sessionManagerProvider = sessionManagerProvider;
	}

	/**
	 * A provider that returns a value of the wrong type raises ClassCastException here rather than
	 * at construction. Nothing is cached, so two calls yield two separate FirebasePerformance
	 * objects built from whatever the providers return at that moment.
	 */
	@Override
	public final Object get() {
		// The argument order must match the constructor. The remote-config and transport
		// providers are both cast to com.google.firebase.inject.Provider, so swapping them still compiles.
		return new FirebasePerformance(
				(FirebaseApp)firebaseAppProvider.get(),
				(com.google.firebase.inject.Provider)firebaseRemoteConfigProvider.get(),
				(FirebaseInstallationsApi)firebaseInstallationsApiProvider.get(),
				(com.google.firebase.inject.Provider)transportFactoryProvider.get(),
				(RemoteConfigManager)remoteConfigManagerProvider.get(),
				(ConfigResolver)configResolverProvider.get(),
				(SessionManager)sessionManagerProvider.get()
		);
	}
}
