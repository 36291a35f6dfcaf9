package belmevo.app.businesslayer.fcm;

import android.content.Context;

import e.a.a;

/**
 * Provider that builds a new ChannelHelper on each get; the channel is only created if absent, so
 * repeats add none.
 */
public final class ContextProviderFactory implements a<ChannelHelper> {
  private final a<Context> contextProvider;

  public ContextProviderFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ContextProviderFactory create(a<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  /**
   * Creating the helper also creates the channel.
   */
  public static ChannelHelper newInstance(Context context) {
    return new ChannelHelper(context);
  }
}
