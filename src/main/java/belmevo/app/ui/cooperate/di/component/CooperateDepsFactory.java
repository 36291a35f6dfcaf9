/*
 * A Provider that builds a new CooperateDeps on each get call, taking one value from each of six
 * injected providers in constructor order. create wraps the providers in a factory, and
 * newInstance calls the constructor directly, so code that already has the service objects can
 * skip the providers.
 */
package belmevo.app.ui.cooperate.di.component;

import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceManager;
import belmevo.app.uikit.preferences.SearchHistoryStore;

import javax.inject.Provider;

public final class CooperateDepsFactory implements Provider<CooperateDeps> {
    /**
     * Each provider is asked again on every get, so whether services are shared depends on how
     * these providers scope them.
     */
    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<ErrorMessage> errorMessageProvider;

    private final Provider<UserSessionManager> userSessionManagerProvider;

    private final Provider<SearchHistoryStore> searchHistoryStoreProvider;

    private final Provider<NodeCounter> nodeCounterProvider;

    private final Provider<NetworkClient> networkClientProvider;

    public CooperateDepsFactory(
            Provider<ResourceManager> resourceManagerProvider,
            Provider<ErrorMessage> errorMessageProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<SearchHistoryStore> searchHistoryStoreProvider,
            Provider<NodeCounter> nodeCounterProvider,
            Provider<NetworkClient> networkClientProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.errorMessageProvider = errorMessageProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.searchHistoryStoreProvider = searchHistoryStoreProvider;
        this.nodeCounterProvider = nodeCounterProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public CooperateDeps get() {
        // There is no caching: two get calls give two CooperateDeps objects, though they may share
        // the services the providers return.
        return newInstance(
                resourceManagerProvider.get(),
                errorMessageProvider.get(),
                userSessionManagerProvider.get(),
                searchHistoryStoreProvider.get(),
                nodeCounterProvider.get(),
                networkClientProvider.get());
    }

    /**
     * A static entry point equivalent to the constructor. It stores the providers without calling
     * them, so no service is created until get runs.
     */
    public static CooperateDepsFactory create(
            Provider<ResourceManager> resourceManagerProvider,
            Provider<ErrorMessage> errorMessageProvider,
            Provider<UserSessionManager> userSessionManagerProvider,
            Provider<SearchHistoryStore> searchHistoryStoreProvider,
            Provider<NodeCounter> nodeCounterProvider,
            Provider<NetworkClient> networkClientProvider) {
        return new CooperateDepsFactory(
                resourceManagerProvider,
                errorMessageProvider,
                userSessionManagerProvider,
                searchHistoryStoreProvider,
                nodeCounterProvider,
                networkClientProvider);
    }

    /**
     * The argument order must match the CooperateDeps constructor: resource manager, error
     * message, session manager, search history store, node counter, network client.
     */
    public static CooperateDeps newInstance(
            ResourceManager resourceManager,
            ErrorMessage errorMessage,
            UserSessionManager userSessionManager,
            SearchHistoryStore searchHistoryStore,
            NodeCounter nodeCounter,
            NetworkClient networkClient) {
        return new CooperateDeps(
                resourceManager, errorMessage, userSessionManager, searchHistoryStore, nodeCounter, networkClient);
    }
}
