package belmevo.app.commonbusinesslayer.VersionControl;

import com.google.gson.annotations.SerializedName;

/**
 * 闪屏图片: one image of FEATURES.SPLASH_IMAGE in the version check reply.
 */
public class SplashImage {
    @SerializedName("url")
    private String url;

    /**
     * Null when the reply's image carries no "url" field, since Gson leaves the field unset.
     */
    public String getUrl() {
        return url;
    }
}
