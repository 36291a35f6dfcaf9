/*
 * Builds BackendTrackQuery objects that share one NetworkClient, one Handler and one
 * configuration, so callers supply only a batch id and a result callback for each request.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import android.os.Handler;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackConfiguration;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackQuery;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultCallback;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;

public class CoreRequestFactory {
    private final NetworkClient networkClient;
    /**
     * Passed unchanged to every query this factory creates.
     */
    private final Handler m_mainHandler;
    private final BackendTrackConfiguration coreConfig;

    public CoreRequestFactory(
            NetworkClient networkClient,
            Handler mainHandler,
            BackendTrackConfiguration coreConfig) {
        this.networkClient = networkClient;
        m_mainHandler = mainHandler;
        this.coreConfig = coreConfig;
    }

    /**
     * Returns a new query on each call with nothing cached, so two calls with the same batchId
     * give two independent queries.
     */
    public BackendTrackQuery createRequest(
            String batchId,
            TrackResultCallback query) {
        return new BackendTrackQuery(
                batchId,
                m_mainHandler,
                networkClient,
                query,
                coreConfig
                );
    }

}
