/*
 * Provider that wraps the LoginManager2 from the injected provider in a new ContextHolder on each
 * get(). ContextHolder.getInstance() instead returns the one held by the application component.
 */
package belmevo.app.holder;

import javax.inject.Provider;

import belmevo.app.login.LoginManager2;

public final class ContextHolderFactory implements Provider<ContextHolder> {
  private final Provider<LoginManager2> contextLoginProvider;

  public ContextHolderFactory(Provider<LoginManager2> contextLoginProvider) {  
    this.contextLoginProvider = contextLoginProvider;
  }  

  public static ContextHolderFactory create(Provider<LoginManager2> contextLoginProvider) {
    return new ContextHolderFactory(contextLoginProvider);
  }  

  public static ContextHolder createHolder(LoginManager2 contextLogin) {
    return new ContextHolder(contextLogin);
  }  

  @Override  
  public ContextHolder get() {  
    return createHolder(contextLoginProvider.get());
  }

}
