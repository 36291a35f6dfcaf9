/*
 * Builds OAuthConfig from a NetworkClient and a SharedPreferences taken anew from their providers.
 * The OAuthConfig constructor sends a network request, so every get() or provideOAuthConfig call
 * starts a new fetch and returns a separate disabled set. Sharing one config means reusing the
 * returned instance.
 */
package belmevo.app.login;

import android.content.SharedPreferences;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

public final class OAuthConfigProvider implements Provider<OAuthConfig>
{
	private final Provider<NetworkClient> networkProvider;
	private final Provider<SharedPreferences> preferencesProvider;

	public OAuthConfigProvider(Provider<NetworkClient> networkProvider,
	                           Provider<SharedPreferences> preferencesProvider)
	{
		this.networkProvider = networkProvider;
		this.preferencesProvider = preferencesProvider;
	}

	public static OAuthConfigProvider create(Provider<NetworkClient> networkProvider, Provider<SharedPreferences> preferencesProvider){
		return new OAuthConfigProvider(networkProvider, preferencesProvider);
	}

	public static OAuthConfig provideOAuthConfig(NetworkClient network, SharedPreferences preferences)
	{
		return new OAuthConfig(network, preferences);
	}

	@Override
	public OAuthConfig get()
	{
		return provideOAuthConfig(networkProvider.get(), preferencesProvider.get());
	}
}
