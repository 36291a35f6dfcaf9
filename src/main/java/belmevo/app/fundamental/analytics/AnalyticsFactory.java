/*
 * Injection provider that builds a Bucket from AppPreferences supplied by another provider.
 */
package belmevo.app.fundamental.analytics;

import belmevo.app.fundamental.preferences.AppPreferences;

import javax.inject.Provider;

public final class AnalyticsFactory implements Provider<Bucket> {
  private final Provider<AppPreferences> provider;

  public AnalyticsFactory(Provider<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public Bucket get() {
    // Resolves the preferences and creates a new Bucket on every call.
    return newBucket(provider.get());
  }

  public static AnalyticsFactory create(Provider<AppPreferences> provider) {
    return new AnalyticsFactory(provider);
  }

  public static Bucket newBucket(AppPreferences provider) {
    return new Bucket(provider);
  }
}
