/*
 * Provider that makes a BuyerApiRequests from the configuration the injected provider supplies.
 * Every get() fetches the configuration again and returns a new builder; createRequests does the
 * same from a configuration already held.
 */
package belmevo.app.buyer.network;

import javax.inject.Provider;

import belmevo.app.buyer.BuyerConfiguration;

public final class BuyerApiRequestsFactory implements Provider<BuyerApiRequests> {
  private final Provider<BuyerConfiguration> configProvider;

  public BuyerApiRequestsFactory(Provider<BuyerConfiguration> configProvider) {  
    this.configProvider = configProvider;
  }  

  public static BuyerApiRequestsFactory create(Provider<BuyerConfiguration> configProvider) {
    return new BuyerApiRequestsFactory(configProvider);
  }  

  public static BuyerApiRequests createRequests(BuyerConfiguration config) {
    return new BuyerApiRequests(config);
  }  

  @Override  
  public BuyerApiRequests get() {  
    return createRequests(configProvider.get());
  }

}
