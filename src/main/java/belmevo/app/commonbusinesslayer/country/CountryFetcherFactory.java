package belmevo.app.commonbusinesslayer.country;

import e.a.a;

import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.preferences.AppPreferences;

/**
 * Each get creates a new CountryFetcher, so each call also fires a fresh country request.
 */
public final class CountryFetcherFactory implements a<CountryFetcher> {
  private final a<NetworkClient> requesterProvider;

  private final a<AppPreferences> settingsProvider;

  public CountryFetcherFactory(a<NetworkClient> requesterProvider,
      a<AppPreferences> settingsProvider) {
    this.requesterProvider = requesterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CountryFetcherFactory create(a<NetworkClient> requesterProvider,
      a<AppPreferences> settingsProvider) {
    return new CountryFetcherFactory(requesterProvider, settingsProvider);
  }

  /**
   * Calling this directly also starts the network request right away.
   */
  public static CountryFetcher newCountryFetcher(NetworkClient requester, AppPreferences settings) {
    return new CountryFetcher(requester, settings);
  }

  @Override
  public CountryFetcher get() {
    return newCountryFetcher(requesterProvider.get(), settingsProvider.get());
  }
}
