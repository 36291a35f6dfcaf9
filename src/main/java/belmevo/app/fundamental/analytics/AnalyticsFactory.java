package belmevo.app.fundamental.analytics;

import belmevo.app.fundamental.preferences.AppPreferences;

/**
 * Factory that builds a new Bucket on every get call from the injected preferences.
 */
public final class AnalyticsFactory implements e.a.a<Bucket> {
  private final e.a.a<AppPreferences> provider;

  public AnalyticsFactory(e.a.a<AppPreferences> provider) {
    this.provider = provider;
  }

  @Override
  public Bucket get() {
    return newBucket(provider.get());
  }

  public static AnalyticsFactory create(e.a.a<AppPreferences> provider) {
    return new AnalyticsFactory(provider);
  }

  public static Bucket newBucket(AppPreferences provider) {
    return new Bucket(provider);
  }
}
