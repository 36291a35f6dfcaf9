package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import java.util.Set;

/**
 * Implementations return the subset of query entries that may be sent for tracking.
 */
public interface BackendTrackFilter {

    /**
     * 过滤查询，只允许通过查询列表中的查询单号单号
     *
     * @param query 所有要查询的单号
     * @return 过滤后，允许通过的单号
     */
    Set<TrackingEntry> filter(Set<TrackingEntry> query);
}
