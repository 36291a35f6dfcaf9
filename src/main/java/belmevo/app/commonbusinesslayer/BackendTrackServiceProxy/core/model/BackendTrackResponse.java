/*
 * Gson target for the tracking service reply: a return code, a group string, a message and the
 * list of per-number items; the message has no getter.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BackendTrackResponse {
    @SerializedName("ret")
    private int returnCode;
    @SerializedName("g")
    private String group;
    @SerializedName("msg")
    private String message;
    @SerializedName("dat")
    private List<BackendTrackResponseItem> data;

    public List<BackendTrackResponseItem> getData() {
        return data;
    }

    public String getGroup() {
        return group;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
