/*
 * Supplies a new ApiRequestFactory on each get(), pulling preferences and endpoint configuration
 * from the two injected providers at that moment. The static helpers build the provider, or a
 * factory, directly.
 */
package belmevo.app.e.request;

import javax.inject.Provider;

public final class RequestFactoryProvider implements Provider<ApiRequestFactory> {
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<UserModuleConfiguration> endpointsProvider;

    public RequestFactoryProvider(Provider<UserPreferences> preferencesProvider, Provider<UserModuleConfiguration> endpointsProvider) {
        this.userPreferencesProvider = preferencesProvider;
        this.endpointsProvider = endpointsProvider;
    }

    public static RequestFactoryProvider create(Provider<UserPreferences> preferencesProvider, Provider<UserModuleConfiguration> endpointsProvider) {
        return new RequestFactoryProvider(preferencesProvider, endpointsProvider);
    }

    public static ApiRequestFactory provideRequestFactory(UserPreferences preferences, UserModuleConfiguration endpoints) {
        return new ApiRequestFactory(preferences, endpoints);
    }

    @Override
    public ApiRequestFactory get() {
        // Nothing is cached: each call asks both providers again, so any sharing depends on what
        // they return.
        return provideRequestFactory(userPreferencesProvider.get(), endpointsProvider.get());
    }

}
