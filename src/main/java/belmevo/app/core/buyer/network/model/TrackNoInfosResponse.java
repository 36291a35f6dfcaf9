/*
 * Gson wrapper that reads the "TrackInfos" array into TrackNoInfo items. TrackInfosResponse reads
 * the same key into full TrackInfo objects.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackNoInfosResponse {
    @SerializedName("TrackInfos")
    private List<TrackNoInfo> trackInfos;

    public List<TrackNoInfo> getTrackInfos() {
        return trackInfos;
    }
}
