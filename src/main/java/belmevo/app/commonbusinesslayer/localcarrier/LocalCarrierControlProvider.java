/*
 * Assembles LocalCarrierControl objects. get() pulls a NetworkClient, a CarrierPreferences and an
 * AppPreferences from their providers on every call and passes them to provideLocalCarrierControl,
 * which constructs a new LocalCarrierControl. The static create and provideLocalCarrierControl
 * allow building the provider, or the object from dependencies already resolved, without calling
 * get().
 */
package belmevo.app.commonbusinesslayer.localcarrier;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.preferences.AppPreferences;

public final class LocalCarrierControlProvider implements Provider<LocalCarrierControl>
{
	private final Provider<NetworkClient> networkProvider;
	private final Provider<CarrierPreferences> carrierProvider;
	private final Provider<AppPreferences> settingsProvider;

	public LocalCarrierControlProvider(Provider<NetworkClient> networkProvider,
	                                   Provider<CarrierPreferences> carrierProvider,
	                                   Provider<AppPreferences> settingsProvider)
	{
		this.networkProvider = networkProvider;
		this.carrierProvider = carrierProvider;
		this.settingsProvider = settingsProvider;
	}

	public static LocalCarrierControlProvider create(Provider<NetworkClient> networkProvider,
	                                                 Provider<CarrierPreferences> carrierProvider,
	                                                 Provider<AppPreferences> settingsProvider)
	{
		return new LocalCarrierControlProvider(networkProvider, carrierProvider, settingsProvider);
	}

	/**
	 * Unlike CarrierControlProvider, the carrier preferences come second and the app settings
	 * last; this order must match the LocalCarrierControl constructor, or the arguments will not
	 * line up.
	 */
	public static LocalCarrierControl provideLocalCarrierControl(NetworkClient network, CarrierPreferences carrier, AppPreferences settings)
	{
		return new LocalCarrierControl(network, carrier, settings);
	}

	@Override
	public LocalCarrierControl get()
	{
		return provideLocalCarrierControl(networkProvider.get(), carrierProvider.get(), settingsProvider.get());
	}
}
