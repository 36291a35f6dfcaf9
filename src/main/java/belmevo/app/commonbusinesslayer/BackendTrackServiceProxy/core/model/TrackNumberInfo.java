/*
 * Describes one number to track with its first and second carrier codes, fixed at construction and
 * serialized as num, fc and sc. BackendTrackRequest reads the three getters when it builds its
 * signature source.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class TrackNumberInfo {
    @SerializedName("num")
    private String number;
    @SerializedName("fc")
    private String firstCarrierCode;
    @SerializedName("sc")
    private String secondCarrierCode;

    public TrackNumberInfo(String number, String firstCarrierCode, String secondCarrierCode) {
        this.number = number;
        this.firstCarrierCode = firstCarrierCode;
        this.secondCarrierCode = secondCarrierCode;
    }

    public String getFirstCarrierCode() {
        return firstCarrierCode;
    }

    public String getSecondCarrierCode() {
        return secondCarrierCode;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the format independent of the device locale; nulls print as "null",
        // giving the full class name followed by [A1,5,null].
        return String.format(Locale.ENGLISH, "%s[%s,%s,%s]", TrackNumberInfo.class.getName(), number, firstCarrierCode, secondCarrierCode);
    }
}
