/*
 * javax.inject Provider that creates a new ChannelHelper from the injected Context on each get().
 * The helper's constructor creates the notification channel when it is missing, so every call also
 * repeats that check.
 */
package belmevo.app.businesslayer.fcm;

import android.content.Context;

import javax.inject.Provider;

public final class ContextProviderFactory implements Provider<ChannelHelper> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static ChannelHelper newInstance(Context context) {
    return new ChannelHelper(context);
  }
}
