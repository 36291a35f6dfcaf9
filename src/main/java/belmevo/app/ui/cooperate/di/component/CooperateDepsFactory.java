package belmevo.app.ui.cooperate.di.component;

import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceManager;
import belmevo.app.uikit.preferences.SearchHistoryStore;

/**
 * Builds CooperateDeps from six providers, one per constructor argument.
 */
public final class CooperateDepsFactory implements e.a.a<CooperateDeps> {
    private final e.a.a<ResourceManager> resourceManagerProvider;

    private final e.a.a<ErrorMessage> errorMessageProvider;

    private final e.a.a<UserSessionManager> userSessionManagerProvider;

    private final e.a.a<SearchHistoryStore> searchHistoryStoreProvider;

    private final e.a.a<NodeCounter> nodeCounterProvider;

    private final e.a.a<NetworkClient> networkClientProvider;

    public CooperateDepsFactory(
            e.a.a<ResourceManager> resourceManagerProvider,
            e.a.a<ErrorMessage> errorMessageProvider,
            e.a.a<UserSessionManager> userSessionManagerProvider,
            e.a.a<SearchHistoryStore> searchHistoryStoreProvider,
            e.a.a<NodeCounter> nodeCounterProvider,
            e.a.a<NetworkClient> networkClientProvider) {
        this.resourceManagerProvider = resourceManagerProvider;
        this.errorMessageProvider = errorMessageProvider;
        this.userSessionManagerProvider = userSessionManagerProvider;
        this.searchHistoryStoreProvider = searchHistoryStoreProvider;
        this.nodeCounterProvider = nodeCounterProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public CooperateDeps get() {
        return newInstance(
                resourceManagerProvider.get(),
                errorMessageProvider.get(),
                userSessionManagerProvider.get(),
                searchHistoryStoreProvider.get(),
                nodeCounterProvider.get(),
                networkClientProvider.get());
    }

    /**
     * Static creator matching the constructor, so callers need not name the class directly.
     */
    public static CooperateDepsFactory create(
            e.a.a<ResourceManager> resourceManagerProvider,
            e.a.a<ErrorMessage> errorMessageProvider,
            e.a.a<UserSessionManager> userSessionManagerProvider,
            e.a.a<SearchHistoryStore> searchHistoryStoreProvider,
            e.a.a<NodeCounter> nodeCounterProvider,
            e.a.a<NetworkClient> networkClientProvider) {
        return new CooperateDepsFactory(
                resourceManagerProvider,
                errorMessageProvider,
                userSessionManagerProvider,
                searchHistoryStoreProvider,
                nodeCounterProvider,
                networkClientProvider);
    }

    /**
     * Argument order must match the CooperateDeps constructor exactly, since several have no
     * compile-time check against swapping if types ever coincide.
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
