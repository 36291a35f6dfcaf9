package belmevo.app.network.request.appinfo;

import com.google.gson.annotations.SerializedName;

/**
 * One scope an OAuth app asks for; checked when the account has already granted it.
 */
public class ScopeItem {
    @SerializedName("key")
    public String key;
    /**
     * False when the key is absent, since Gson leaves primitive defaults.
     */
    @SerializedName("checked")
    public boolean checked;
}
