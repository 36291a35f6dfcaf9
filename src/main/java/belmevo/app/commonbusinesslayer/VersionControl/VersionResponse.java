/*
 * Gson target for the version check body, with keys MIN_VERSION, NEW_VERSION and FEATURES. An
 * absent FEATURES key leaves features null, and VersionChecker checks for that.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import com.google.gson.annotations.SerializedName;

/**
 * 版本控制 响应数据
 */

public class VersionResponse {
    @SerializedName("MIN_VERSION")
    private int minVersion; // 需要更新的最低版本

    @SerializedName("NEW_VERSION")
    private int newVersion; // 新的版本号

    @SerializedName("FEATURES")
    private FeatureConfig features;


    public FeatureConfig getFeatures() {
        return features;
    }

    public int getMinVersion() {
        return minVersion;
    }

    public int getNewVersion() {
        return newVersion;
    }
}
