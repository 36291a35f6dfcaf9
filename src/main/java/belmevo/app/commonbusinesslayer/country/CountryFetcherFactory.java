/*
 * Provider that builds a CountryFetcher from a NetworkClient and an AppPreferences, resolved from
 * its two providers on every get(). Nothing is cached, and the CountryFetcher constructor queues
 * the country request, so each get() call starts a fresh network fetch. create wraps the
 * constructor, and newCountryFetcher builds directly from values that are already resolved.
 */
package belmevo.app.commonbusinesslayer.country;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.preferences.AppPreferences;

public final class CountryFetcherFactory implements Provider<CountryFetcher> {
  private final Provider<NetworkClient> requesterProvider;

  private final Provider<AppPreferences> settingsProvider;

  public CountryFetcherFactory(Provider<NetworkClient> requesterProvider,
      Provider<AppPreferences> settingsProvider) {
    this.requesterProvider = requesterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CountryFetcherFactory create(Provider<NetworkClient> requesterProvider,
      Provider<AppPreferences> settingsProvider) {
    return new CountryFetcherFactory(requesterProvider, settingsProvider);
  }

  public static CountryFetcher newCountryFetcher(NetworkClient requester, AppPreferences settings) {
    return new CountryFetcher(requester, settings);
  }

  @Override
  public CountryFetcher get() {
    return newCountryFetcher(requesterProvider.get(), settingsProvider.get());
  }
}
