package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * What BackendTrackProxyManager tells its observers after each step of a query.
 */
public class BackendTrackResponse {
    /**
     * 0 started, 1 partial results, 2 finished, -1 error, -2 cancelled.
     */
    private final int type;
    /**
     * The manager's query state after the step: 1 running, 999 done, -100 stopped, an error code
     * (≤ 0) otherwise.
     */
    private final int state;
    /**
     * The stored models of the numbers the step concerns.
     */
    private final List<TrackingDALModel> models;
    private final Exception exception;

    public BackendTrackResponse(int type, int state, List<TrackingDALModel> models, Exception exception) {
        this.type = type;
        this.state = state;
        // The list is kept as passed, not copied.
        this.models = models;
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public List<TrackingDALModel> getModels() {
        return models;
    }

    public Exception getException() {
        return exception;
    }
}
