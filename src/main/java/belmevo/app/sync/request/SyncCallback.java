/*
 * Reports a sync step's filled TrackingCache, or its error; the error is null for non-zero server
 * codes.
 */
package belmevo.app.sync.request;

import com.android.volley.VolleyError;

import belmevo.app.tracking.state.TrackingCache;

public interface SyncCallback {
    /**同步后所得到的信息*/
    void onSuccess(TrackingCache response);

    /**同步过程中发生的error*/
    void onError(VolleyError error);
}
