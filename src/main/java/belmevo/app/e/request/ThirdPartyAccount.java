/*
 * Gson-mapped record of one linked third-party sign-in; JSON keys come from the SerializedName
 * annotations, and only the platform type is readable from outside.
 */
package belmevo.app.e.request;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyAccount {
    public ThirdPartyAccount() {
    }

    @SerializedName("FUserId")
    private String userId;
    @SerializedName("FPlatformType")
    private int platformType;
    @SerializedName("FPlatformUID")
    private String platformUid;
    @SerializedName("FPlatformEmail")
    private String platformEmail;
    @SerializedName("FLastSignIn")
    private String lastSignIn;


    public int getPlatformType() {
        return platformType;
    }


}
