package belmevo.app.fundamental.Tools.tree;

import android.content.Context;

/**
 * Factory that builds a new NodeCounter on every get call, using the injected Context.
 */
public final class NodeCounterFactory implements e.a.a<NodeCounter> {
  private final e.a.a<Context> providerProvider;

  public NodeCounterFactory(e.a.a<Context> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NodeCounter get() {
    return newInstance(providerProvider.get());
  }

  public static NodeCounterFactory create(e.a.a<Context> providerProvider) {
    return new NodeCounterFactory(providerProvider);
  }

  public static NodeCounter newInstance(Context provider) {
    return new NodeCounter(provider);
  }
}
