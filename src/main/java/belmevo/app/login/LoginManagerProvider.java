/*
 * Builds a LoginManager2 from a SharedPreferences fetched anew from its provider. Each get()
 * constructs a separate manager with its own six login items, yet every such manager posts to the
 * same default EventBus.
 */
package belmevo.app.login;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LoginManagerProvider implements Provider<LoginManager2>
{
	private final Provider<SharedPreferences> preferencesProvider;

	public LoginManagerProvider(Provider<SharedPreferences> preferencesProvider)
	{
		this.preferencesProvider = preferencesProvider;
	}

	public static LoginManagerProvider create(Provider<SharedPreferences> preferencesProvider){
		return new LoginManagerProvider(preferencesProvider);
	}

	public static LoginManager2 provideLoginManager(SharedPreferences preferences){
		return new LoginManager2(preferences);
	}

	@Override
	public LoginManager2 get()
	{
		return provideLoginManager(preferencesProvider.get());
	}
}
