package belmevo.app.network.request.appinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The app that asks for access to the account through OAuth: the session of the authorization,
 * the app's name and the scopes it asks for.
 */
public class AppInfo {
    /**
     * Field names match the JSON keys. A key missing from the answer leaves its field null.
     */
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("name")
    public String name;
    @SerializedName("scopes")
    public List<ScopeItem> scopes;
}
