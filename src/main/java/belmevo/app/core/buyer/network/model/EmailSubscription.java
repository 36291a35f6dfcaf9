/*
 * Gson model pairing a maximum count with a list of EmailItem entries, both read only through
 * getters.
 */
package belmevo.app.core.buyer.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailSubscription {

    @SerializedName("maxcount")
    private int maxCount;

    @SerializedName("emails")
    private List<EmailItem> emails;

    /**
     * Returns null when the JSON has no "emails" key, because Gson leaves an absent field at its
     * default.
     */
    public List<EmailItem> getEmails() {
        return emails;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
