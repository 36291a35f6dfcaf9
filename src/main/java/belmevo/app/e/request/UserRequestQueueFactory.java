/*
 * Provider that builds a new UserRequestQueue on every get call from a context and a
 * NetworkConfig, each taken from its provider at that moment. newInstance performs the same
 * construction for callers holding the values directly, and create only wraps the two providers.
 * Nothing is cached, so repeated get calls give separate queues.
 */
package belmevo.app.e.request;

import javax.inject.Provider;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class UserRequestQueueFactory implements Provider<UserRequestQueue> {
  private final Provider<Context> contextProvider;
  private final Provider<NetworkConfig> networkInjectionProvider;

  public UserRequestQueueFactory(
      Provider<Context> contextProvider,
      Provider<NetworkConfig> networkInjectionProvider) {
    this.contextProvider = contextProvider;
    this.networkInjectionProvider = networkInjectionProvider;
  }

  public static UserRequestQueueFactory create(
      Provider<Context> contextProvider,
      Provider<NetworkConfig> networkInjectionProvider) {
    return new UserRequestQueueFactory(contextProvider, networkInjectionProvider);
  }

  public static UserRequestQueue newInstance(Context context, NetworkConfig networkInjection) {
    return new UserRequestQueue(context, networkInjection);
  }

  @Override
  public UserRequestQueue get() {
    return newInstance(contextProvider.get(), networkInjectionProvider.get());
  }
}
