/*
 * Gson wrapper that reads the "TrackInfos" array into TrackInfo objects; the list is null when the
 * key is absent.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackInfosResponse {
    @SerializedName("TrackInfos")
    private List<TrackInfo> trackInfos;

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
