/*
 * Injection provider that builds a NodeCounter from a Context supplied by another provider.
 */
package belmevo.app.fundamental.Tools.tree;

import android.content.Context;

import javax.inject.Provider;

public final class NodeCounterFactory implements Provider<NodeCounter> {
  private final Provider<Context> providerProvider;

  public NodeCounterFactory(Provider<Context> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public NodeCounter get() {
    // Resolves the Context on each call and returns a new counter every time, so sharing one
    // instance is left to whoever calls get.
    return newInstance(providerProvider.get());
  }

  public static NodeCounterFactory create(Provider<Context> providerProvider) {
    return new NodeCounterFactory(providerProvider);
  }

  public static NodeCounter newInstance(Context provider) {
    return new NodeCounter(provider);
  }
}
