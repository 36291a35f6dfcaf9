/*
 * Builds ShipControl objects from three injected providers. get() asks each provider for a
 * NetworkClient, an AppPreferences and a ShipPreferences on every call and passes them to the
 * static provideCarrierControl, which constructs a new ShipControl each time. The static create
 * and provideCarrierControl let callers build the provider, or the object from dependencies they
 * already hold, without going through get().
 */
package belmevo.app.commonbusinesslayer.factory;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.preferences.AppPreferences;

public final class CarrierControlProvider implements Provider<ShipControl>
{
	private final Provider<NetworkClient> networkProvider;
	private final Provider<AppPreferences> settingsProvider;
	private final Provider<ShipPreferences> dataProvider;

	public CarrierControlProvider(Provider<NetworkClient> networkProvider, Provider<AppPreferences> settingsProvider,
	                              Provider<ShipPreferences> dataProvider)
	{
		this.networkProvider = networkProvider;
		this.settingsProvider = settingsProvider;
		this.dataProvider = dataProvider;
	}

	public static CarrierControlProvider create(Provider<NetworkClient> networkProvider,
	                                            Provider<AppPreferences> settingsProvider,
	                                            Provider<ShipPreferences> dataProvider)
	{
		return new CarrierControlProvider(networkProvider, settingsProvider, dataProvider);
	}

	public static ShipControl provideCarrierControl(NetworkClient network, AppPreferences settings, ShipPreferences preferences)
	{
		return new ShipControl(network, settings, preferences);
	}

	@Override
	public ShipControl get()
	{
		// The argument order is network, then settings, then ship preferences, and it must match
		// the ShipControl constructor.
		return provideCarrierControl(networkProvider.get(), settingsProvider.get(), dataProvider.get());
	}
}
