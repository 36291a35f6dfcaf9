/*
 * Gson model for one email entry, filling its two read-only fields from the JSON keys "e" and
 * "id".
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

public class EmailItem {
    @SerializedName("e")
    private String emailType;

    @SerializedName("id")
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEmailType() {
        return emailType;
    }
}
