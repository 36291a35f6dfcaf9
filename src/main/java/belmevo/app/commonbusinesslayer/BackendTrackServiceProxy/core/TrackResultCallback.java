/*
 * Receives the outcome of one tracking query in a single call: the query itself, the result items
 * and an exception.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.BackendTrackResponseItem;

public interface TrackResultCallback {
    void onResult(BackendTrackQuery query,
                  List<? extends BackendTrackResponseItem> results, Exception e);

}
