/*
 * Provider that assembles a BuyerCommunication from two injected providers, one for the Android
 * Context and one for NetworkConfig. get() pulls a fresh value from each and builds a new client
 * on every call. createCommunication builds one from values already held.
 */
package belmevo.app.buyer.network;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.fundamental.NetworkCommunication.NetworkConfig;

public final class BuyerCommunicationFactory implements Provider<BuyerCommunication> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkConfig> configProvider;

  public BuyerCommunicationFactory(Provider<Context> contextProvider, Provider<NetworkConfig> configProvider) {  
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }  

  public static BuyerCommunicationFactory create(Provider<Context> contextProvider, Provider<NetworkConfig> configProvider) {
    return new BuyerCommunicationFactory(contextProvider, configProvider);
  }  

  public static BuyerCommunication createCommunication(Context context, NetworkConfig config) {
    return new BuyerCommunication(context, config);
  }  

  @Override  
  public BuyerCommunication get() {  
    return createCommunication(contextProvider.get(), configProvider.get());
  }

}
