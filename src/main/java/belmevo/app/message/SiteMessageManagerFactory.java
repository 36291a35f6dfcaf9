/*
 * Provider that builds a SiteMessageManager when get() is called, taking each dependency from its
 * own Provider at that moment. create wraps four providers into a factory. newInstance passes
 * dependencies it is given straight to the constructor.
 */
package belmevo.app.message;

import android.content.Context;

import javax.inject.Provider;

import belmevo.app.e.request.UserSessionManager;

public final class SiteMessageManagerFactory implements Provider<SiteMessageManager> {
  private final Provider<MsgRequestBuilder> requestBuilderProvider;

  private final Provider<MsgCommunication> communicationProvider;

  private final Provider<UserSessionManager> loginManagerProvider;

  private final Provider<Context> contextProvider;

  public SiteMessageManagerFactory(
          Provider<MsgRequestBuilder> requestBuilderProvider,
          Provider<MsgCommunication> communicationProvider,
          Provider<UserSessionManager> loginManagerProvider,
          Provider<Context> contextProvider) {
    this.requestBuilderProvider = requestBuilderProvider;
    this.communicationProvider = communicationProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SiteMessageManager get() {
    return newInstance(
            requestBuilderProvider.get(),
            communicationProvider.get(),
            loginManagerProvider.get(),
            contextProvider.get());
  }

  public static SiteMessageManagerFactory create(
          Provider<MsgRequestBuilder> requestBuilderProvider,
          Provider<MsgCommunication> communicationProvider,
          Provider<UserSessionManager> loginManagerProvider,
          Provider<Context> contextProvider) {
    return new SiteMessageManagerFactory(requestBuilderProvider, communicationProvider, loginManagerProvider, contextProvider);
  }

  public static SiteMessageManager newInstance(
          MsgRequestBuilder siteMessageApi,
          MsgCommunication volleyQueue,
          UserSessionManager loginManager,
          Context context) {
    return new SiteMessageManager(siteMessageApi, volleyQueue, loginManager, context);
  }
}
