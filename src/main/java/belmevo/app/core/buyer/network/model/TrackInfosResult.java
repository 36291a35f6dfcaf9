/*
 * Gson model that splits a batch result into the TrackInfo entries reported under
 * SuccessTrackInfos and those under FailedTrackInfos. Either list is null when its key is missing.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackInfosResult {

    @SerializedName("SuccessTrackInfos")
    private List<TrackInfo> successTrackInfos;

    @SerializedName("FailedTrackInfos")
    private List<TrackInfo> failedTrackInfos;


    public List<TrackInfo> getFailedTrackInfos() {
        return failedTrackInfos;
    }

    public List<TrackInfo> getSuccessTrackInfos() {
        return successTrackInfos;
    }
}
