package belmevo.app.e.request;

import android.content.Context;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class UserRequestQueueFactory implements e.a.a {
  private final e.a.a<Context> contextProvider;
  private final e.a.a<NetworkConfig> networkInjectionProvider;

  public UserRequestQueueFactory(
      e.a.a<Context> contextProvider,
      e.a.a<NetworkConfig> networkInjectionProvider) {
    this.contextProvider = contextProvider;
    this.networkInjectionProvider = networkInjectionProvider;
  }

  public static UserRequestQueueFactory create(
      e.a.a<Context> contextProvider,
      e.a.a<NetworkConfig> networkInjectionProvider) {
    return new UserRequestQueueFactory(contextProvider, networkInjectionProvider);
  }

  public static UserRequestQueue newInstance(Context context, NetworkConfig networkInjection) {
    return new UserRequestQueue(context, networkInjection);
  }

  @Override
  public UserRequestQueue get() {
    // Builds a new queue on every call, so sharing depends on how the provider is used.
    return newInstance(contextProvider.get(), networkInjectionProvider.get());
  }
}
