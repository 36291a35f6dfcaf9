/*
 * Holds the six services this module needs and exposes two of them. INSTANCE is fetched once, when
 * the class is initialized, by casting ApplicationComponentHolder.getComponent() to
 * CooperateComponentProvider and calling provideComponent. That call must return a
 * CooperateComponentProvider by the first use of getInstance, or class initialization throws.
 * Every later call returns the same object.
 */
package belmevo.app.ui.cooperate.di.component;

import belmevo.app.e.request.UserSessionManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.tree.NodeCounter;
import belmevo.app.fundamental.contextutil.ApplicationComponentHolder;
import belmevo.app.resource.ErrorMessage;
import belmevo.app.resource.ResourceManager;
import belmevo.app.uikit.preferences.SearchHistoryStore;

public class CooperateDeps {
    private final ResourceManager resourceManager;
    private final ErrorMessage errorMessage;
    private final UserSessionManager userSessionManager;
    private final SearchHistoryStore searchHistoryStore;
    private final NodeCounter nodeCounter;
    private final NetworkClient networkClient;


    static  private final CooperateDeps INSTANCE = ((CooperateComponentProvider) ApplicationComponentHolder.getComponent()).provideComponent();


    /**
     * Built by CooperateDepsFactory from its providers; no field is reassigned afterwards.
     */
    public CooperateDeps(ResourceManager resourceManager, ErrorMessage errorMessage, UserSessionManager userSessionManager, SearchHistoryStore searchHistoryStore, NodeCounter nodeCounter, NetworkClient networkClient) {
        this.resourceManager = resourceManager;
        this.errorMessage = errorMessage;
        this.userSessionManager = userSessionManager;
        this.searchHistoryStore = searchHistoryStore;
        this.nodeCounter = nodeCounter;
        this.networkClient = networkClient;
    }

    static public CooperateDeps getInstance(){
        return INSTANCE;
    }



    public SearchHistoryStore getPetalRepository() {
        return searchHistoryStore;
    }

    public NetworkClient getNetworkCommunication() {
        return networkClient;
    }
}
